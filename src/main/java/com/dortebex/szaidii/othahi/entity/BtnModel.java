/*
 * Holds either a pair of drawable resource IDs or a title, subtitle and image URL, depending on
 * the constructor used, with one static factory for each kind. Fields the chosen constructor skips
 * stay 0 or null, so code reading an entry must know which factory made it.
 */
package com.dortebex.szaidii.othahi.entity;

import com.dortebex.szaidii.othahi.R;

import java.util.ArrayList;
import java.util.List;

public class BtnModel {
    public int image;
    public int btn;
    public String title;
    public String title2;
    public String img;

    /**
     * Leaves title, title2 and img null.
     */
    public BtnModel(int image, int btn) {
        this.image = image;
        this.btn = btn;
    }

    /**
     * Leaves image and btn at 0.
     */
    public BtnModel(String title, String title2, String img) {
        this.title = title;
        this.title2 = title2;
        this.img = img;
    }

    /**
     * Five entries pairing main_item_bg0N with main_item_btn0N for N from 1 to 5, in that order,
     * in a new list each call.
     */
    public static List<BtnModel> getData2() {
        List<BtnModel> btn = new ArrayList<>();
        btn.add(new BtnModel(R.mipmap.main_item_bg01, R.mipmap.main_item_btn01));
        btn.add(new BtnModel(R.mipmap.main_item_bg02, R.mipmap.main_item_btn02));
        btn.add(new BtnModel(R.mipmap.main_item_bg03, R.mipmap.main_item_btn03));
        btn.add(new BtnModel(R.mipmap.main_item_bg04, R.mipmap.main_item_btn04));
        btn.add(new BtnModel(R.mipmap.main_item_bg05, R.mipmap.main_item_btn05));
        return btn;
    }

    /**
     * Six category entries, each with a short subtitle in title2 and a remote image URL, in a new
     * list each call.
     */
    public static List<BtnModel> getData() {
        List<BtnModel> btn = new ArrayList<>();
        btn.add(new BtnModel(
                "蔬菜",
                "生活中容易吃到的蔬菜",
                "https://n.sinaimg.cn/sinacn09/326/w1176h750/20180712/4281-hfefkqq7440970.jpg"));
        btn.add(new BtnModel(
                "水果",
                "有你想吃的水果",
                "https://dingyue.ws.126.net/2020/0422/0c1c61e1j00q96aal001lc000hs00cdm.jpg"));
        btn.add(new BtnModel(
                "野生动物",
                "常见动物、稀有动物、濒危动物大全",
                "https://img1.baidu.com/it/u=4118785630,1670690455&fm=253&fmt=auto&app=138&f=JPEG?w=755&h=500"));
        btn.add(new BtnModel(
                "植物",
                "常见花卉、植物合集",
                "https://img2.baidu.com/it/u=1407142754,2026034972&fm=253&fmt=auto&app=120&f=JPEG?w=1280&h=800"));
        btn.add(new BtnModel(
                "食物",
                "生活中常吃的各种食物",
                "https://img2.baidu.com/it/u=1544522475,4222534732&fm=253&fmt=auto&app=138&f=JPEG?w=750&h=500"));
        btn.add(new BtnModel(
                "农场动物",
                "日常小宠物及畜禽",
                "https://img4.cache.netease.com/photo/0026/2017-04-21/CII9DTP754A50026.jpg"));
        return btn;
    }


}
