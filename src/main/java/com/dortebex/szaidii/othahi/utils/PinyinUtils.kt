/*
 * Pinyin lists and small helpers shared by the screens: the initials, finals and whole syllables
 * as PinyinModel lists, the tone forms of each vowel, the radicals and common characters to write,
 * the network check and the mm:ss duration text.
 */
package com.dortebex.szaidii.othahi.utils

import android.content.Context
import android.net.ConnectivityManager
import com.dortebex.szaidii.othahi.entity.PinyinModel

object PinyinUtils {

    /** The 23 initials; each plays its own clip, pinyin/<initial>.MP3. */
    @JvmStatic
    val initialModels: ArrayList<PinyinModel> = arrayListOf(
        PinyinModel("b", "b", "双唇音，右下半圆 b b b", "双唇紧闭，突然放开，读得轻短"),
        PinyinModel("p", "p", "双唇音，右上半圆 p p p", "同b的口形，用力送气"),
        PinyinModel("m", "m", "双唇音，两个门洞 m m m", "双唇闭紧，气流从鼻腔出来"),
        PinyinModel("f", "f", "唇齿音，一根拐棍 f f f", "上齿轻咬下唇，气流摩擦而出"),
        PinyinModel("d", "d", "舌尖中音，左下半圆 d d d", "舌尖抵住上牙床，突然放开"),
        PinyinModel("t", "t", "舌尖中音，伞把朝上 t t t", "同d的口形，用力送气"),
        PinyinModel("n", "n", "舌尖中音，一个门洞 n n n", "舌尖抵住上牙床，气流从鼻腔出来"),
        PinyinModel("l", "l", "舌尖中音，一根小棍 l l l", "舌尖抵住上牙床，气流从舌两边出来"),
        PinyinModel("g", "g", "舌根音，9字加弯 g g g", "舌根抵住软腭，突然放开"),
        PinyinModel("k", "k", "舌根音，机枪机枪 k k k", "同g的口形，用力送气"),
        PinyinModel("h", "h", "舌根音，一把椅子 h h h", "舌根接近软腭，气流摩擦而出"),
        PinyinModel("j", "j", "舌面音，竖弯加点 j j j", "舌面抵住硬腭，轻轻放开"),
        PinyinModel("q", "q", "舌面音，左上半圆 q q q", "同j的口形，用力送气"),
        PinyinModel("x", "x", "舌面音，一把剪刀 x x x", "舌面接近硬腭，气流摩擦而出"),
        PinyinModel("zh", "zh", "翘舌音，z加h是zh", "舌尖翘起抵住硬腭前部，轻轻放开"),
        PinyinModel("ch", "ch", "翘舌音，c加h是ch", "同zh的口形，用力送气"),
        PinyinModel("sh", "sh", "翘舌音，s加h是sh", "舌尖翘起接近硬腭，气流摩擦而出"),
        PinyinModel("r", "r", "翘舌音，小苗发芽 r r r", "同sh的口形，声带振动"),
        PinyinModel("z", "z", "平舌音，像个2字 z z z", "舌尖抵住上齿背，轻轻放开"),
        PinyinModel("c", "c", "平舌音，半个圆圈 c c c", "同z的口形，用力送气"),
        PinyinModel("s", "s", "平舌音，半个8字 s s s", "舌尖接近上齿背，气流摩擦而出"),
        PinyinModel("y", "y", "像个树杈 y y y", "读i的音，轻而短"),
        PinyinModel("w", "w", "像个屋顶 w w w", "读u的音，轻而短")
    )

    /** The 24 finals; each plays its four tones in order (ü is spelled v in clip names). */
    @JvmStatic
    val finalModels: ArrayList<PinyinModel> = arrayListOf(
        PinyinModel("a", "a1,a2,a3,a4", "单韵母，圆圈加竖弯 a a a", "嘴巴张大，舌头放低"),
        PinyinModel("o", "o1,o2,o3,o4", "单韵母，圆圆脸蛋 o o o", "嘴唇拢圆"),
        PinyinModel("e", "e1,e2,e3,e4", "单韵母，白鹅倒影 e e e", "嘴角向两边展开"),
        PinyinModel("i", "i1,i2,i3,i4", "单韵母，竖上加点 i i i", "上下齿对齐，嘴角展开"),
        PinyinModel("u", "u1,u2,u3,u4", "单韵母，乌鸦筑巢 u u u", "嘴唇拢圆，向前突出"),
        PinyinModel("ü", "v1,v2,v3,v4", "单韵母，小鱼吐泡 ü ü ü", "嘴唇撮成小圆孔"),
        PinyinModel("ai", "ai1,ai2,ai3,ai4", "复韵母，a和i", "先读a，再滑向i"),
        PinyinModel("ei", "ei1,ei2,ei3,ei4", "复韵母，e和i", "先读e，再滑向i"),
        PinyinModel("ui", "ui1,ui2,ui3,ui4", "复韵母，u和i", "先读u，再滑向i"),
        PinyinModel("ao", "ao1,ao2,ao3,ao4", "复韵母，a和o", "先读a，再滑向o"),
        PinyinModel("ou", "ou1,ou2,ou3,ou4", "复韵母，o和u", "先读o，再滑向u"),
        PinyinModel("iu", "iu1,iu2,iu3,iu4", "复韵母，i和u", "先读i，再滑向ou"),
        PinyinModel("ie", "ie1,ie2,ie3,ie4", "复韵母，i和e", "先读i，再滑向ê"),
        PinyinModel("üe", "ve1,ve2,ve3,ve4", "复韵母，ü和e", "先读ü，再滑向ê"),
        PinyinModel("er", "er1,er2,er3,er4", "特殊韵母，e和r", "读e时舌尖向上卷"),
        PinyinModel("an", "an1,an2,an3,an4", "前鼻韵母，a和n", "先读a，舌尖抵住上牙床"),
        PinyinModel("en", "en1,en2,en3,en4", "前鼻韵母，e和n", "先读e，舌尖抵住上牙床"),
        PinyinModel("in", "in1,in2,in3,in4", "前鼻韵母，i和n", "先读i，舌尖抵住上牙床"),
        PinyinModel("un", "un1,un2,un3,un4", "前鼻韵母，u和n", "先读u，舌尖抵住上牙床"),
        PinyinModel("ün", "vn1,vn2,vn3,vn4", "前鼻韵母，ü和n", "先读ü，舌尖抵住上牙床"),
        PinyinModel("ang", "ang1,ang2,ang3,ang4", "后鼻韵母，a和ng", "先读a，舌根抵住软腭"),
        PinyinModel("eng", "eng1,eng2,eng3,eng4", "后鼻韵母，e和ng", "先读e，舌根抵住软腭"),
        PinyinModel("ing", "ing1,ing2,ing3,ing4", "后鼻韵母，i和ng", "先读i，舌根抵住软腭"),
        PinyinModel("ong", "ong1,ong2,ong3,ong4", "后鼻韵母，o和ng", "先读o，舌根抵住软腭")
    )

    /** The 16 whole syllables; each plays its four tones in order. */
    @JvmStatic
    val wholeSyllableModels: ArrayList<PinyinModel> = arrayListOf(
        PinyinModel("zhi", "zhi1,zhi2,zhi3,zhi4", "整体认读，翘舌音zh加i", "直接读，不用拼"),
        PinyinModel("chi", "chi1,chi2,chi3,chi4", "整体认读，翘舌音ch加i", "直接读，不用拼"),
        PinyinModel("shi", "shi1,shi2,shi3,shi4", "整体认读，翘舌音sh加i", "直接读，不用拼"),
        PinyinModel("ri", "ri1,ri2,ri3,ri4", "整体认读，翘舌音r加i", "直接读，不用拼"),
        PinyinModel("zi", "zi1,zi2,zi3,zi4", "整体认读，平舌音z加i", "直接读，不用拼"),
        PinyinModel("ci", "ci1,ci2,ci3,ci4", "整体认读，平舌音c加i", "直接读，不用拼"),
        PinyinModel("si", "si1,si2,si3,si4", "整体认读，平舌音s加i", "直接读，不用拼"),
        PinyinModel("yi", "yi1,yi2,yi3,yi4", "整体认读，y加i", "直接读，不用拼"),
        PinyinModel("wu", "wu1,wu2,wu3,wu4", "整体认读，w加u", "直接读，不用拼"),
        PinyinModel("yu", "yu1,yu2,yu3,yu4", "整体认读，y加ü，ü去两点", "直接读，不用拼"),
        PinyinModel("ye", "ye1,ye2,ye3,ye4", "整体认读，y加ie，i不写", "直接读，不用拼"),
        PinyinModel("yue", "yue1,yue2,yue3,yue4", "整体认读，y加üe，ü去两点", "直接读，不用拼"),
        PinyinModel("yuan", "yuan1,yuan2,yuan3,yuan4", "整体认读，y加üan，ü去两点", "直接读，不用拼"),
        PinyinModel("yin", "yin1,yin2,yin3,yin4", "整体认读，y加in", "直接读，不用拼"),
        PinyinModel("yun", "yun1,yun2,yun3,yun4", "整体认读，y加ün，ü去两点", "直接读，不用拼"),
        PinyinModel("ying", "ying1,ying2,ying3,ying4", "整体认读，y加ing", "直接读，不用拼")
    )

    /** The four tone forms of each vowel, first tone first. */
    @JvmStatic
    val vowelToneMap: Map<String, Array<String>> = mapOf(
        "a" to arrayOf("ā", "á", "ǎ", "à"),
        "o" to arrayOf("ō", "ó", "ǒ", "ò"),
        "e" to arrayOf("ē", "é", "ě", "è"),
        "i" to arrayOf("ī", "í", "ǐ", "ì"),
        "u" to arrayOf("ū", "ú", "ǔ", "ù"),
        "ü" to arrayOf("ǖ", "ǘ", "ǚ", "ǜ")
    )

    /** The radicals to write, by stroke count; a fresh list on each call. */
    @JvmStatic
    fun getRadicals(): List<String> = listOf(
        "一", "丨", "丿", "丶", "乙", "亠", "冫", "冖", "讠", "二", "十", "厂", "匚", "卜", "冂", "八",
        "人", "亻", "勹", "儿", "匕", "几", "凵", "卩", "刀", "刂", "力", "又", "厶", "廴", "阝", "干",
        "工", "土", "扌", "艹", "寸", "廾", "大", "尢", "弋", "小", "口", "囗", "山", "巾", "彳", "彡",
        "夕", "夂", "丬", "广", "门", "宀", "辶", "彐", "尸", "己", "弓", "子", "屮", "女", "纟", "马",
        "幺", "巛", "王", "木", "犬", "歹", "车", "戈", "比", "瓦", "止", "日", "贝", "水", "氵", "见",
        "牛", "手", "气", "毛", "长", "片", "斤", "爪", "父", "月", "欠", "风", "殳", "文", "方", "火",
        "灬", "斗", "户", "心", "忄", "示", "礻", "石", "目", "田", "皿", "生", "禾", "白", "鸟", "疒",
        "立", "穴", "衤", "皮", "矛", "耳", "虫", "竹", "米", "羊", "页"
    )

    /** Common characters to write, simplest first; a fresh list on each call. */
    @JvmStatic
    fun getCommonCharacters(): List<String> = listOf(
        "一", "二", "三", "十", "人", "大", "上", "下", "小", "口",
        "山", "日", "月", "水", "火", "木", "中", "的", "我", "你"
    )

    /**
     * Only tells whether a connection is up, not whether a given server can be reached, so a
     * request can still fail after a true result.
     */
    @JvmStatic
    fun isNetworkConnected(context: Context): Boolean {
        // The connectivity service is looked up through the context passed in, so an Activity or
        // the application context will do.
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // activeNetworkInfo describes the network that traffic uses by default and is null when
        // there is none, for example with airplane mode on or with neither Wi-Fi nor mobile data.
        val info = manager.activeNetworkInfo
        // The null check comes first because && stops there. isConnected is false while a network
        // is still connecting, so that state counts as offline.
        return info != null && info.isConnected
    }

    /** 65000 ms gives "01:05". */
    @JvmStatic
    fun formatDuration(millis: Long): String {
        // Integer division drops the leftover milliseconds, so 65999 ms also gives 65 s. Minutes
        // are not capped at 59: 3,725,000 ms gives 3725 s and so "62:05". A negative value keeps
        // its sign in both parts, so -65000 ms gives "-1:-5".
        val seconds = millis / 1000
        // %02d pads each part with zeros to at least two digits but never cuts it, so 600000 ms
        // gives "10:00" and 6,000,000 ms gives "100:00".
        return String.format("%02d:%02d", seconds / 60, seconds % 60)
    }
}
