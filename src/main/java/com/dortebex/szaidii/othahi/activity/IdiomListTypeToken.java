/*
 * Fixes ArrayList<IdiomModel> as the type argument, so IdiomLoader can pass its getType() to the
 * parse call.
 */
package com.dortebex.szaidii.othahi.activity;

import com.dortebex.szaidii.othahi.entity.IdiomModel;

import g.b.c.z.a;

import java.util.ArrayList;

public final class IdiomListTypeToken extends a<ArrayList<IdiomModel>> {
    IdiomListTypeToken() {
    }
}
