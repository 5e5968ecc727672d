/*
 * Holds one lesson or story entry (image URL, titles, time and text file path) plus two static
 * catalogues that build them. getPinyinLessons builds thirteen pinyin lessons with files a1/t1.txt
 * to a1/t13.txt, and getCharacterStories builds sixteen stories with files b2/t1.txt to
 * b2/t16.txt. In both, title2 and time are always empty strings, and list index i holds file
 * t(i+1). Being Serializable lets a whole entry be put into an Intent extra or a Bundle.
 */
package com.dortebex.szaidii.othahi.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ArticleModel implements Serializable {
    /**
     * Holds an image URL string, even though the constructor parameter is named imgId.
     */
    public String img;
    public String title;
    public String title2;
    public String time;
    /**
     * Relative path with no leading slash, e.g. "a1/t3.txt"; this class never opens it.
     */
    public String filePath;

    /**
     * Stores the arguments as given, with no null or format checks.
     */
    public ArticleModel(String imgId, String title, String title2, String time, String filePath) {
        this.img = imgId;
        this.title = title;
        this.title2 = title2;
        this.time = time;
        this.filePath = filePath;
    }


    /**
     * Builds a fresh list on every call, so a caller may reorder or edit it without affecting
     * later calls. The order is the lesson order: index 0 is lesson 1 with a1/t1.txt, and index 12
     * is lesson 13 with a1/t13.txt.
     */
    public static List<ArticleModel> getPinyinLessons() {
        List<ArticleModel> cases = new ArrayList<>();
        cases.add(new ArticleModel("http://www.hanyupinyin.cn/img/keben/25.jpg", "第1课：a o e", "", "", "a1/t1.txt"));
        cases.add(new ArticleModel("http://www.hanyupinyin.cn/img/keben/27.jpg", "第2课：i u ü y w", "", "", "a1/t2.txt"));
        cases.add(new ArticleModel("http://www.hanyupinyin.cn/img/keben/29.jpg", "第3课：b p m f", "", "", "a1/t3.txt"));
        cases.add(new ArticleModel("http://www.hanyupinyin.cn/img/keben/31.jpg", "第4课：d t n l", "", "", "a1/t4.txt"));
        cases.add(new ArticleModel("http://www.hanyupinyin.cn/img/keben/33.jpg", "第5课：g k h", "", "", "a1/t5.txt"));
        cases.add(new ArticleModel("http://www.hanyupinyin.cn/img/keben/35.jpg", "第6课：j q x", "", "", "a1/t6.txt"));
        cases.add(new ArticleModel("http://www.hanyupinyin.cn/img/keben/37.jpg", "第7课：z c s", "", "", "a1/t7.txt"));
        cases.add(new ArticleModel("http://www.hanyupinyin.cn/img/keben/39.jpg", "第8课：zh ch sh r", "", "", "a1/t8.txt"));
        cases.add(new ArticleModel("http://www.hanyupinyin.cn/img/keben/45.jpg", "第9课：ai ei ui", "", "", "a1/t9.txt"));
        cases.add(new ArticleModel("http://www.hanyupinyin.cn/img/keben/47.jpg", "第10课：ao ou iu", "", "", "a1/t10.txt"));
        cases.add(new ArticleModel("http://www.hanyupinyin.cn/img/keben/49.jpg", "第11课：ie üe er", "", "", "a1/t11.txt"));
        cases.add(new ArticleModel("http://www.hanyupinyin.cn/img/keben/51.jpg", "第12课：an en in un ün", "", "", "a1/t12.txt"));
        cases.add(new ArticleModel("http://www.hanyupinyin.cn/img/keben/54.jpg", "第13课：ang eng  ing ong", "", "", "a1/t13.txt"));
        return cases;
    }

    /**
     * Same pattern as getPinyinLessons, for the story set: sixteen new entries per call, with index
     * 15 holding b2/t16.txt. The images are remote URLs, so showing them needs network access.
     */
    public static List<ArticleModel> getCharacterStories() {
        List<ArticleModel> cases = new ArrayList<>();
        cases.add(new ArticleModel("https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fss2.meipian.me%2Fusers%2F58456125%2Fc7d3d696d59043fb9e4fdfb1353f9dea.jpg%3FimageView2%2F2%2Fw%2F750%2Fh%2F1400%2Fq%2F80&refer=http%3A%2F%2Fss2.meipian.me&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=auto?sec=1682063725&t=18278a77ce2ee944216c98fafe3ba028", "万字难写", "", "", "b2/t1.txt"));
        cases.add(new ArticleModel("https://www.jjsx.com.cn/uploadfile/2023/0206/thumb_200_183_abbfedf97f062728439f2af3dabfcfda919_t.jpg", "天心取米", "", "", "b2/t2.txt"));
        cases.add(new ArticleModel("https://img1.baidu.com/it/u=3560742663,345374538&fm=253&fmt=auto&app=138&f=JPG?w=545&h=387", "武则天取名", "", "", "b2/t3.txt"));
        cases.add(new ArticleModel("https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fss2.meipian.me%2Fusers%2F90091005%2F2de23331a0b8dca9c1c5e09a19e4adb1.jpg%3Fmeipian-raw%2Fbucket%2Fivwen%2Fkey%2FdXNlcnMvOTAwOTEwMDUvMmRlMjMzMzFhMGI4ZGNhOWMxYzVlMDlhMTllNGFkYjEuanBn%2Fsign%2Fe0cd87c8627ad463b0de747b3b430d49.jpg&refer=http%3A%2F%2Fss2.meipian.me&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=auto?sec=1682063857&t=c7ba99cb265608cc3ec807090d325f5e", "仓颉造字", "", "", "b2/t4.txt"));
        cases.add(new ArticleModel("https://p7.itc.cn/images01/20210315/d187756735ef49f99985a8796a2bcc4d.jpeg", "竹竿与猪肝", "", "", "b2/t5.txt"));
        cases.add(new ArticleModel("https://img1.baidu.com/it/u=929437337,14211449&fm=253&fmt=auto&app=138&f=JPEG?w=625&h=500", "一盒酥", "", "", "b2/t6.txt"));
        cases.add(new ArticleModel("https://5b0988e595225.cdn.sohucs.com/images/20180605/aa0088d67c004266bcce982058693ab0.jpeg", "枇杷与琵琶", "", "", "b2/t7.txt"));
        cases.add(new ArticleModel("https://t11.baidu.com/it/u=3909417953,152100414&fm=30&app=106&f=JPEG?w=600&h=531&s=39C8B35F0102C6E80238A4F703008063", "小蛮腰的由来", "", "", "b2/t8.txt"));
        cases.add(new ArticleModel("https://www.51wendang.com/pic/05b3fc4ae17321da9be50081/1-810-jpg_6-1080-0-0-1080.jpg", "团字和圆字", "", "", "b2/t9.txt"));
        cases.add(new ArticleModel("https://nimg.ws.126.net/?url=http%3A%2F%2Fdingyue.ws.126.net%2F2022%2F0313%2Fbf2593fdj00r8nif30019c000hs00mwc.jpg&thumbnail=660x2147483647&quality=80&type=jpg", "一字联", "", "", "b2/t10.txt"));
        cases.add(new ArticleModel("https://i1.hdslb.com/bfs/archive/7df6747dc0badd154571f5aab38945bdc063c2bf.jpg", "十根竹子一片叶", "", "", "b2/t11.txt"));
        cases.add(new ArticleModel("https://img1.baidu.com/it/u=1183498239,3466329382&fm=253&fmt=auto&app=138&f=JPEG?w=640&h=435", "面前人", "", "", "b2/t12.txt"));
        cases.add(new ArticleModel("https://pics7.baidu.com/feed/0d338744ebf81a4c0dda8171d100f25e242da64b.jpeg?token=a40800dd97ac626ae80d0162e26db5d7", "國（国）", "", "", "b2/t13.txt"));
        cases.add(new ArticleModel("https://bpic.588ku.com/art_origin_min_pic/19/03/29/fc594d0b8235a46ecf947214be51ee9e.jpg", "家", "", "", "b2/t14.txt"));
        cases.add(new ArticleModel("https://img0.baidu.com/it/u=1680662637,4082437769&fm=253&fmt=auto&app=138&f=JPG?w=499&h=375", "例证", "", "", "b2/t15.txt"));
        cases.add(new ArticleModel("https://nimg.ws.126.net/?url=http%3A%2F%2Fdingyue.ws.126.net%2F2019%2F05%2F17%2Fd6e1de34ecd44476bffcf022a7778c04.jpeg&thumbnail=660x2147483647&quality=80&type=jpg", "张弓李木", "", "", "b2/t16.txt"));
        return cases;
    }

    /**
     * Fixed at 0 for every entry, so any code that branches on item type treats all articles as
     * one type.
     */
    public int getItemType() {
        return 0;
    }
}
