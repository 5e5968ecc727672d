/*
 * Turns the app's channel string resource into a fixed number: getValue reads R.string.channel
 * through App.a() and looks the result up in a static table.
 */
package com.dortebex.szaidii.othahi.entity;

import com.dortebex.szaidii.othahi.App;
import com.dortebex.szaidii.othahi.R;

import i.m;
import i.r.z;

import java.util.HashMap;

public final class ChannelIdConfig {
    public static final ChannelIdConfig INSTANCE = new ChannelIdConfig();
    private static final HashMap<String, Integer> values = z.e(
            m.a("huawei", 8),
            m.a("vivo", 9),
            m.a("xiaomi", 11),
            m.a("oppo", 12),
            m.a("tecent", 13),
            m.a("wandoujia", 14),
            m.a("three", 15),
            m.a("baidu", 16),
            m.a("meizu", 17));


    private ChannelIdConfig() {
    }

    /**
     * The lookup is exact and case-sensitive. A channel name outside the nine keys returns null,
     * so a caller that unboxes the result to int would throw.
     */
    public static final Integer getValue() {
        return values.get(App.a().getString(R.string.channel));
    }
}
