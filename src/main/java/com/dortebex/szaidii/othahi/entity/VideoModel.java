/*
 * One cell of the video grid: the cover image, title, duration text and the url handed to the
 * player. VideoFrament builds one from each TiktokBean.
 */
package com.dortebex.szaidii.othahi.entity;

public class VideoModel {
    public String img;
    public String title;
    public String duration;
    public String url;

    public VideoModel(String img, String title, String duration, String url) {
        this.img = img;
        this.title = title;
        this.duration = duration;
        this.url = url;
    }
}
