/*
 * Looks up the stroke data of a character. The asset strokes.json maps each character to its
 * FontStrokeDataBean; it is read once, on the first lookup. A character without data gives null.
 */
package com.dortebex.szaidii.othahi.utils;

import com.dortebex.szaidii.othahi.App;
import com.dortebex.szaidii.othahi.entity.FontStrokeDataBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class StrokeDataRepository {

    private static StrokeDataRepository instance;

    private Map<String, FontStrokeDataBean> data;

    private StrokeDataRepository() {
    }

    public static synchronized StrokeDataRepository getInstance() {
        if (instance == null) {
            instance = new StrokeDataRepository();
        }
        return instance;
    }

    public synchronized FontStrokeDataBean getStrokeData(String character) {
        if (data == null) {
            String json = AssetFileReader.readAsset(App.getContext(), "strokes.json");
            data = new Gson().fromJson(json, new TypeToken<Map<String, FontStrokeDataBean>>() {}.getType());
        }
        return data.get(character);
    }
}
