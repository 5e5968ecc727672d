/*
 * One picture card of a category, as Gson reads it from json/<category>.json: the image (an asset
 * URI that Glide loads), the pinyin (shown wrapped in 【】) and the Chinese name.
 */
package com.dortebex.szaidii.othahi.entity;

public class FlashcardsModel {
    private String img;
    private String pinYin;
    private String name;

    public String getImg() {
        return img;
    }

    public String getPinYin() {
        return pinYin;
    }

    public String getName() {
        return name;
    }
}
