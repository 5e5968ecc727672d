/*
 * Stand-in for Umeng's com.umeng.commonsdk.UMConfigure (served by no registry here). No analytics
 * service is rebuilt: the calls only record that init ran and the granted policy result.
 */
package com.umeng.commonsdk;

import android.content.Context;

public final class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    /** True after any init call. */
    public static volatile boolean initialized;
    /** The last value given to submitPolicyGrantResult, null until it is called. */
    public static volatile Boolean policyGranted;

    private UMConfigure() {
    }

    public static void init(Context context, String appkey, String channel, int deviceType,
                            String pushSecret) {
        UMConfigure.initialized = true;
    }

    public static void submitPolicyGrantResult(Context context, boolean granted) {
        policyGranted = granted;
    }
}
