/*
 * Stand-in for the ad SDK's com.bytedance.sdk.openadsdk.TTAdManager (served by no registry here).
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdManager {

    TTAdManager() {
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative();
    }
}
