/*
 * One video entry as Gson reads it from json/汉字的故事.json: the cover image, the title, the
 * duration text shown on the cell and the url the player opens. Bundled entries name local assets
 * (file:///android_asset/...).
 */
package com.dortebex.szaidii.othahi.entity;

public class TiktokBean {
    public String img;
    public String title;
    public String duration;
    public String url;
}
