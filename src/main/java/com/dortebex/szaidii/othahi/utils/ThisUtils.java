/*
 * The characters of the writing strip in PracticeWritingActivity. It is the common-character list
 * of PinyinUtils, so a position from WriteChineseListActivity or Tab2Frament's second tab opens
 * the same character.
 */
package com.dortebex.szaidii.othahi.utils;

import java.util.List;

public final class ThisUtils {

    private ThisUtils() {
    }

    public static List<String> getChineseData() {
        return PinyinUtils.getCommonCharacters();
    }
}
