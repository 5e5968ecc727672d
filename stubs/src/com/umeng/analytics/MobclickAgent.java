/*
 * Stand-in for Umeng's com.umeng.analytics.MobclickAgent (served by no registry here). No service
 * is rebuilt: setPageCollectionMode only records the mode in pageMode.
 */
package com.umeng.analytics;

public final class MobclickAgent {

    public enum PageMode { AUTO, MANUAL }

    /** The last mode given, null until setPageCollectionMode is called. */
    public static volatile PageMode pageMode;

    private MobclickAgent() {
    }

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }
}
