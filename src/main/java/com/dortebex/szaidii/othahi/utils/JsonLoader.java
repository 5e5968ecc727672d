/*
 * Reads a JSON array asset and parses it with Gson into TiktokBean entries, in the file's order.
 */
package com.dortebex.szaidii.othahi.utils;

import android.content.Context;

import com.dortebex.szaidii.othahi.entity.TiktokBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class JsonLoader {

    public static List<TiktokBean> load(Context context, String assetPath) {
        String json = AssetFileReader.readAsset(context, assetPath);
        return new Gson().fromJson(json, new TypeToken<List<TiktokBean>>() {}.getType());
    }
}
