/*
 * Captures the ArrayList<FlashcardsModel> generic type for Gson, which a plain class literal
 * cannot express.
 */
package com.dortebex.szaidii.othahi.activity;

import com.google.gson.reflect.TypeToken;
import com.dortebex.szaidii.othahi.entity.FlashcardsModel;

import java.util.ArrayList;

public final class ListTypeToken extends TypeToken<ArrayList<FlashcardsModel>> {
    ListTypeToken() {


    }
}
