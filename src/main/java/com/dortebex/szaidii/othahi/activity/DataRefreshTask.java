/*
 * Runs on the UI thread after parsing. It hides the loading indicator first, then schedules
 * DelayedNotifyTask to hand the list to the adapter 500 ms later.
 */
package com.dortebex.szaidii.othahi.activity;

import androidx.recyclerview.widget.RecyclerView;

import com.dortebex.szaidii.othahi.ViewIds;

import java.util.ArrayList;

final class DataRefreshTask implements Runnable {
    final IdiomLoader loader;

    final ArrayList list;

    DataRefreshTask(IdiomLoader loader, ArrayList list) {
        this.loader = loader;
        this.list = list;
    }

    @Override
    public final void run() {
        IdiomListActivity.onDataLoaded(this.loader.activity);
        ((RecyclerView) this.loader.activity.findCachedView(ViewIds.rvIdiom)).postDelayed(new DelayedNotifyTask(this), 500L);

    }
}
