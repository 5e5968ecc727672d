/*
 * Fixes ArrayList<IdiomModel> as the type argument, so IdiomLoader can pass its getType() to the
 * parse call.
 */
package com.dortebex.szaidii.othahi.activity;

import com.dortebex.szaidii.othahi.entity.IdiomModel;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class IdiomListTypeToken extends TypeToken<ArrayList<IdiomModel>> {
    IdiomListTypeToken() {
    }
}
