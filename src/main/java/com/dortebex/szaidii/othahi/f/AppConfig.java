/*
 * Process-wide configuration that LauncherActivity fills from the config server. getKey() is the
 * app's config key; getAdCodeId() is the splash ad code the server gave for this build's channel,
 * empty until loadAppConfig has stored it, which turns ads off.
 */
package com.dortebex.szaidii.othahi.f;

import com.dortebex.szaidii.othahi.App;
import com.dortebex.szaidii.othahi.R;

import java.util.HashMap;
import java.util.Map;

public final class AppConfig {

    public static boolean adClosed;
    public static int adMode;
    public static String umengAppKey = "";

    private static String appName;
    private static final Map<String, String> channelCodeIds = new HashMap<>();

    private AppConfig() {
    }

    public static String getKey() {
        return App.getContext().getString(R.string.config_key);
    }

    public static String getAdCodeId() {
        String codeId = channelCodeIds.get(App.getContext().getString(R.string.channel));
        return codeId == null ? "" : codeId;
    }

    public static void setAppName(String name) {
        appName = name;
    }

    public static void setHuaweiChannel(String codeId) {
        channelCodeIds.put("huawei", codeId);
    }

    public static void setVivoChannel(String codeId) {
        channelCodeIds.put("vivo", codeId);
    }

    public static void setXiaomiChannel(String codeId) {
        channelCodeIds.put("xiaomi", codeId);
    }

    public static void setOppoChannel(String codeId) {
        channelCodeIds.put("oppo", codeId);
    }

    public static void setThreeChannel(String codeId) {
        channelCodeIds.put("three", codeId);
    }
}
