/*
 * Stand-in for Umeng's com.umeng.analytics.MobclickAgent (served by no registry here). No service
 * is rebuilt: setPageCollectionMode does nothing.
 */
package com.umeng.analytics;

public final class MobclickAgent {

    public enum PageMode { AUTO, MANUAL }

    private MobclickAgent() {
    }

    public static void setPageCollectionMode(PageMode mode) {
    }
}
