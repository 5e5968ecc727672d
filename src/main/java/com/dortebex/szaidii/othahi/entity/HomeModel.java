/*
 * One typing-practice entry: title2 is the sentence WriteTypeActivity shows to be typed. getDatas
 * builds the entries anew on each call and is never empty, since WriteTypeActivity picks one at
 * random by index.
 */
package com.dortebex.szaidii.othahi.entity;

import java.util.ArrayList;
import java.util.List;

public class HomeModel {
    public String title2;

    public HomeModel(String title2) {
        this.title2 = title2;
    }

    public static List<HomeModel> getDatas() {
        List<HomeModel> list = new ArrayList<>();
        list.add(new HomeModel("床前明月光，疑是地上霜。"));
        list.add(new HomeModel("春眠不觉晓，处处闻啼鸟。"));
        list.add(new HomeModel("鹅，鹅，鹅，曲项向天歌。"));
        list.add(new HomeModel("锄禾日当午，汗滴禾下土。"));
        return list;
    }
}
