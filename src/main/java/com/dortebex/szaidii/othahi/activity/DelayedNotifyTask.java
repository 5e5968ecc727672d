/*
 * Final step of the idiom load: passes the list held by its DataRefreshTask to the IdiomAdapter of
 * the same loader.
 */
package com.dortebex.szaidii.othahi.activity;

final class DelayedNotifyTask implements Runnable {

    final DataRefreshTask task;

    DelayedNotifyTask(DataRefreshTask dataRefreshTask) {
        this.task = dataRefreshTask;
    }

    @Override
    public final void run() {
        this.task.loader.adapter.setList(this.task.list);

    }
}
