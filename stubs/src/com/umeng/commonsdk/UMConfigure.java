/*
 * Stand-in for Umeng's com.umeng.commonsdk.UMConfigure (served by no registry here). No analytics
 * service is rebuilt: the calls only record what they were given in the static fields below.
 */
package com.umeng.commonsdk;

import android.content.Context;

public final class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    /** What the last init call was given; initialized is true after any init call. */
    public static volatile boolean initialized;
    public static volatile String appKey;
    public static volatile String channel;
    /** The last value given to submitPolicyGrantResult, null until it is called. */
    public static volatile Boolean policyGranted;

    private UMConfigure() {
    }

    public static void init(Context context, String appkey, String channel, int deviceType,
                            String pushSecret) {
        UMConfigure.appKey = appkey;
        UMConfigure.channel = channel;
        UMConfigure.initialized = true;
    }

    public static void submitPolicyGrantResult(Context context, boolean granted) {
        policyGranted = granted;
    }
}
