/*
 * One typing-practice entry: title names where the sentence comes from and title2 is the sentence
 * WriteTypeActivity shows to be typed. getDatas builds the entries anew on each call and is never
 * empty, since WriteTypeActivity picks one at random by index.
 */
package com.dortebex.szaidii.othahi.entity;

import java.util.ArrayList;
import java.util.List;

public class HomeModel {
    public String title;
    public String title2;

    public HomeModel(String title, String title2) {
        this.title = title;
        this.title2 = title2;
    }

    public static List<HomeModel> getDatas() {
        List<HomeModel> list = new ArrayList<>();
        list.add(new HomeModel("静夜思", "床前明月光，疑是地上霜。"));
        list.add(new HomeModel("春晓", "春眠不觉晓，处处闻啼鸟。"));
        list.add(new HomeModel("咏鹅", "鹅，鹅，鹅，曲项向天歌。"));
        list.add(new HomeModel("悯农", "锄禾日当午，汗滴禾下土。"));
        return list;
    }
}
