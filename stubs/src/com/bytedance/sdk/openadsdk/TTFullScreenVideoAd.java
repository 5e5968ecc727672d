/*
 * Stand-in for the ad SDK's com.bytedance.sdk.openadsdk.TTFullScreenVideoAd (served by no registry
 * here). showFullScreenVideoAd lays the placeholder ad over the activity's content; it closes,
 * firing onAdClose, when tapped or after three seconds.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.ViewGroup;

public final class TTFullScreenVideoAd {

    public interface FullScreenVideoAdInteractionListener {
        void onAdClose();
    }

    private FullScreenVideoAdInteractionListener listener;

    TTFullScreenVideoAd() {
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener l) {
        this.listener = l;
    }

    public void showFullScreenVideoAd(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        AdPlaceholder.show(content, () -> { }, tapped -> {
            if (listener != null) listener.onAdClose();
        });
    }
}
