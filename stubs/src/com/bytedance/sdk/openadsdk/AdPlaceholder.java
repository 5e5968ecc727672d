/*
 * Part of the ad SDK stand-in (com.bytedance.sdk.openadsdk): the plain placeholder ad, a solid
 * coloured view reading 广告 that fills its parent. onShow runs once it is added (posted, so
 * listeners set just after the show call hear it). It closes once, removing itself, when tapped
 * or after three seconds (main-thread Handler), then onClose gets whether it was tapped.
 */
package com.bytedance.sdk.openadsdk;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.function.Consumer;

final class AdPlaceholder {

    static final long SHOW_MILLIS = 3000;

    private AdPlaceholder() {
    }

    static Handler main() {
        return new Handler(Looper.getMainLooper());
    }

    static void show(ViewGroup parent, Runnable onShow, Consumer<Boolean> onClose) {
        Handler main = main();
        TextView view = new TextView(parent.getContext());
        view.setText("广告");
        view.setTextSize(48);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.rgb(0xE6, 0x7E, 0x22));
        view.setGravity(Gravity.CENTER);
        boolean[] closed = {false};
        Consumer<Boolean> close = tapped -> {
            if (closed[0]) return;
            closed[0] = true;
            if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
            onClose.accept(tapped);
        };
        Runnable timeout = () -> close.accept(false);
        view.setOnClickListener(v -> {
            main.removeCallbacks(timeout);
            close.accept(true);
        });
        parent.addView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        main.post(onShow);
        main.postDelayed(timeout, SHOW_MILLIS);
    }
}
