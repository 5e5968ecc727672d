/*
 * The two tone tables of ZhengtiActivity: 整体认读 (the 16 whole syllables) and 韵母 (the 24
 * finals). Each table has its syllables, as the picker shows them and as the sound files are named
 * (ü is turned into v by the caller), and one tone row per syllable, row i for syllable i, holding
 * its four tone forms; tone position p plays pinyin/<syllable><p+1>.MP3.
 */
package com.dortebex.szaidii.othahi.utils;

import java.util.Arrays;
import java.util.List;

public final class PinyinData {

    private static final String[] ZHENGTI = {"zhi", "chi", "shi", "ri", "zi", "ci", "si", "yi",
            "wu", "yu", "ye", "yue", "yuan", "yin", "yun", "ying"};

    private static final String[][] ZHENGTI_TONES = {
            {"zhī", "zhí", "zhǐ", "zhì"}, {"chī", "chí", "chǐ", "chì"}, {"shī", "shí", "shǐ", "shì"},
            {"rī", "rí", "rǐ", "rì"}, {"zī", "zí", "zǐ", "zì"}, {"cī", "cí", "cǐ", "cì"},
            {"sī", "sí", "sǐ", "sì"}, {"yī", "yí", "yǐ", "yì"}, {"wū", "wú", "wǔ", "wù"},
            {"yū", "yú", "yǔ", "yù"}, {"yē", "yé", "yě", "yè"}, {"yuē", "yué", "yuě", "yuè"},
            {"yuān", "yuán", "yuǎn", "yuàn"}, {"yīn", "yín", "yǐn", "yìn"},
            {"yūn", "yún", "yǔn", "yùn"}, {"yīng", "yíng", "yǐng", "yìng"}};

    private static final String[] YUNMU = {"a", "o", "e", "i", "u", "ü", "ai", "ei", "ui", "ao",
            "ou", "iu", "ie", "üe", "er", "an", "en", "in", "un", "ün", "ang", "eng", "ing", "ong"};

    private static final String[][] YUNMU_TONES = {
            {"ā", "á", "ǎ", "à"}, {"ō", "ó", "ǒ", "ò"}, {"ē", "é", "ě", "è"}, {"ī", "í", "ǐ", "ì"},
            {"ū", "ú", "ǔ", "ù"}, {"ǖ", "ǘ", "ǚ", "ǜ"}, {"āi", "ái", "ǎi", "ài"},
            {"ēi", "éi", "ěi", "èi"}, {"uī", "uí", "uǐ", "uì"}, {"āo", "áo", "ǎo", "ào"},
            {"ōu", "óu", "ǒu", "òu"}, {"iū", "iú", "iǔ", "iù"}, {"iē", "ié", "iě", "iè"},
            {"üē", "üé", "üě", "üè"}, {"ēr", "ér", "ěr", "èr"}, {"ān", "án", "ǎn", "àn"},
            {"ēn", "én", "ěn", "èn"}, {"īn", "ín", "ǐn", "ìn"}, {"ūn", "ún", "ǔn", "ùn"},
            {"ǖn", "ǘn", "ǚn", "ǜn"}, {"āng", "áng", "ǎng", "àng"}, {"ēng", "éng", "ěng", "èng"},
            {"īng", "íng", "ǐng", "ìng"}, {"ōng", "óng", "ǒng", "òng"}};

    private PinyinData() {
    }

    public static List<String> getZhengtiSyllables() {
        return Arrays.asList(ZHENGTI);
    }

    public static String[][] getZhengtiTones() {
        return ZHENGTI_TONES;
    }

    public static List<String> getYunmuSyllables() {
        return Arrays.asList(YUNMU);
    }

    public static String[][] getYunmuTones() {
        return YUNMU_TONES;
    }
}
