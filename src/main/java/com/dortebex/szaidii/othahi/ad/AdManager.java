/*
 * Wraps the ad SDK: initTtSdk starts it and getTtAdManager hands out its manager. showInterstitial
 * runs an action after a full-screen ad closes, or at once when ads are off (AppConfig.adClosed).
 * The personalised-recommendation flag is stored in SharedPreferences, on by default.
 */
package com.dortebex.szaidii.othahi.ad;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.dortebex.szaidii.othahi.App;
import com.dortebex.szaidii.othahi.f.AppConfig;

public final class AdManager {

    /**
     * Name of the private SharedPreferences file that holds the ad settings.
     */
    private static final String PREFS = "ad_settings";
    private static final String KEY_PERSONALIZED = "personalized";

    private AdManager() {
    }

    public static void initTtSdk(TTAdSdk.InitCallback callback) {
        // Reads App.getContext(), so it needs App.onCreate to have run first.
        TTAdSdk.init(App.getContext(), callback);
    }

    public static TTAdManager getTtAdManager() {
        return TTAdSdk.getAdManager();
    }

    public static void showInterstitial(final Activity activity, final Runnable onClose) {
        // When ads are off, no SDK call is made and onClose runs on the caller's thread right
        // away.
        if (AppConfig.adClosed) {
            onClose.run();
            return;
        }
        AdSlot adSlot = new AdSlot.Builder().setCodeId(AppConfig.getAdCodeId()).build();
        getTtAdManager().createAdNative(activity).loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // On a load error, the code and message are dropped and the action runs anyway, so
                // a failed ad never blocks the screen.
                onClose.run();
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                // onClose becomes the ad's interaction listener before the ad is shown, so the
                // action is hooked up before the ad can report anything.
                ad.setFullScreenVideoAdInteractionListener(onClose::run);
                ad.showFullScreenVideoAd(activity);
            }
        });
    }

    public static boolean isPersonalizedEnabled() {
        // A missing key reads as true, so personalisation is on until
        // setPersonalizedEnabled(false) is stored.
        return prefs().getBoolean(KEY_PERSONALIZED, true);
    }

    public static void setPersonalizedEnabled(boolean enabled) {
        // apply() updates the in-memory value at once and writes to disk in the background.
        prefs().edit().putBoolean(KEY_PERSONALIZED, enabled).apply();
    }

    private static SharedPreferences prefs() {
        return App.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
