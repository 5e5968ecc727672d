/*
 * One idiom of the idiom grid, parsed by Gson from json/idiom.json: the idiom itself (chengYu),
 * its pinyin, its meaning and where it comes from. Serializable so that IdiomActivity can receive
 * the whole entry as an Intent extra.
 */
package com.dortebex.szaidii.othahi.entity;

import java.io.Serializable;

public class IdiomModel implements Serializable {
    private String chengYu;
    private String pinyin;
    private String meaning;
    private String origin;

    public String getChengYu() {
        return chengYu;
    }

    public String getPinyin() {
        return pinyin;
    }

    public String getMeaning() {
        return meaning;
    }

    public String getOrigin() {
        return origin;
    }
}
