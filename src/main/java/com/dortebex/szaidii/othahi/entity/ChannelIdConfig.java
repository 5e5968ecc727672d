/*
 * Turns the app's channel string resource into a fixed number: getValue reads R.string.channel
 * through App.getContext() and looks the result up in a static table.
 */
package com.dortebex.szaidii.othahi.entity;

import com.dortebex.szaidii.othahi.App;
import com.dortebex.szaidii.othahi.R;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import java.util.HashMap;

public final class ChannelIdConfig {
    public static final ChannelIdConfig INSTANCE = new ChannelIdConfig();
    private static final HashMap<String, Integer> values = MapsKt.hashMapOf(
            TuplesKt.to("huawei", 8),
            TuplesKt.to("vivo", 9),
            TuplesKt.to("xiaomi", 11),
            TuplesKt.to("oppo", 12),
            TuplesKt.to("tecent", 13),
            TuplesKt.to("wandoujia", 14),
            TuplesKt.to("three", 15),
            TuplesKt.to("baidu", 16),
            TuplesKt.to("meizu", 17));


    private ChannelIdConfig() {
    }

    /**
     * The lookup is exact and case-sensitive. A channel name outside the nine keys returns null,
     * so a caller that unboxes the result to int would throw.
     */
    public static final Integer getValue() {
        return values.get(App.getContext().getString(R.string.channel));
    }
}
