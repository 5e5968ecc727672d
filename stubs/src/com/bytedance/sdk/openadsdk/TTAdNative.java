/*
 * Stand-in for the ad SDK's com.bytedance.sdk.openadsdk.TTAdNative (served by no registry here).
 * A load with a code id answers on the main thread with a placeholder ad (splash: onSplashLoadSuccess
 * then onSplashRenderSuccess); an empty or null code id fails (onSplashLoadFail / onError).
 */
package com.bytedance.sdk.openadsdk;

import android.text.TextUtils;

public final class TTAdNative {

    public static final int ERROR_NO_CODE_ID = 40006;

    public interface CSJSplashAdListener {
        void onSplashLoadSuccess();

        void onSplashLoadFail(CSJAdError error);

        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);
    }

    TTAdNative() {
    }

    public void loadSplashAd(AdSlot slot, CSJSplashAdListener listener, int timeoutMillis) {
        AdPlaceholder.main().post(() -> {
            if (TextUtils.isEmpty(slot.getCodeId())) {
                listener.onSplashLoadFail(new CSJAdError());
                return;
            }
            listener.onSplashLoadSuccess();
            listener.onSplashRenderSuccess(new CSJSplashAd());
        });
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        AdPlaceholder.main().post(() -> {
            if (TextUtils.isEmpty(slot.getCodeId())) {
                listener.onError(ERROR_NO_CODE_ID, "empty code id");
            } else {
                listener.onFullScreenVideoAdLoad(new TTFullScreenVideoAd());
            }
        });
    }
}
