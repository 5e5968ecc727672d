/*
 * Reads json/idiom.json, parses it into a list of IdiomModel using IdiomListTypeToken for the
 * element type, and hands the list to DataRefreshTask through runOnUiThread. invoke is the entry
 * point that runs this load.
 */
package com.dortebex.szaidii.othahi.activity;

import com.dortebex.szaidii.othahi.entity.IdiomModel;
import com.dortebex.szaidii.othahi.utils.AssetFileReader;

import com.google.gson.Gson;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

final class IdiomLoader extends Lambda<Unit> implements Function0<Unit> {

    final IdiomListActivity activity;

    final IdiomAdapter adapter;

    IdiomLoader(IdiomListActivity activity, IdiomAdapter adapter) {
        super(0);
        this.activity = activity;
        this.adapter = adapter;
    }

    public final void loadIdiomsFromJson() {
        String json = AssetFileReader.readAsset(activity, "json/idiom.json");
        final ArrayList<IdiomModel> list = new Gson().fromJson(json, new IdiomListTypeToken().getType());
        // The adapter and views are touched only from DataRefreshTask, which runOnUiThread
        // schedules on the main thread.
        activity.runOnUiThread(new DataRefreshTask(this, list));

    }

    @Override
    public Unit invoke() {
        loadIdiomsFromJson();
        return Unit.INSTANCE;
    }
}
