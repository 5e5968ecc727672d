/*
 * Stand-in for the ad SDK's com.bytedance.sdk.openadsdk.CSJSplashAd (served by no registry here).
 * showSplashView adds a plain placeholder ad to the container; it fires onSplashAdShow, and closes
 * (onSplashAdClose) when tapped (after onSplashAdClick, close type 1) or after three seconds (type 2).
 */
package com.bytedance.sdk.openadsdk;

import android.view.ViewGroup;

public final class CSJSplashAd {

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    private SplashAdListener listener;

    CSJSplashAd() {
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public void showSplashView(ViewGroup container) {
        AdPlaceholder.show(container, () -> {
            if (listener != null) listener.onSplashAdShow(this);
        }, tapped -> {
            if (listener == null) return;
            if (tapped) listener.onSplashAdClick(this);
            listener.onSplashAdClose(this, tapped ? 1 : 2);
        });
    }
}
