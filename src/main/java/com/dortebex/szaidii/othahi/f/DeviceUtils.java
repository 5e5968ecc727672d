/*
 * Screen sizes for the splash ad slot, in pixels and in dp.
 */
package com.dortebex.szaidii.othahi.f;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * Each method reads the DisplayMetrics of the activity passed in, so the sizes come from that
 * activity's resources.
 */
public final class DeviceUtils {

    private DeviceUtils() {
    }

    public static int getScreenWidth(Activity activity) {
        return activity.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Activity activity) {
        return activity.getResources().getDisplayMetrics().heightPixels;
    }

    public static float getScreenWidthDp(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // Pixels divided by density give dp; 1080 px at density 3.0 gives 360 dp, and float
        // division keeps the fraction, so 1080 at 2.625 gives about 411.4.
        return metrics.widthPixels / metrics.density;
    }

    public static float getScreenHeightDp(Activity activity, int heightPx) {
        // Converts the pixel height passed in, not the screen's own, so a caller can size any
        // slot; 1920 px at density 3.0 gives 640 dp.
        return heightPx / activity.getResources().getDisplayMetrics().density;
    }
}
