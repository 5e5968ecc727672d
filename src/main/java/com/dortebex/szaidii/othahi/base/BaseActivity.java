/*
 * Base of the content screens. Besides the start-up of BaseSplashActivity it runs the deferred
 * action: refreshView() passes the interstitial ad step of AdManager and then calls the hook
 * onLayoutReady(), so a screen stores its pending choice, triggers, and acts in the hook. It routes
 * back presses through doOnBackPressed(), closes the screen on a swipe from the left edge unless
 * isSwipeBackEnabled() is false, and shows the screen full screen when useTopBar() is false.
 * The static timers record the last pause and resume: coming back after at least adDelayMillis
 * with ads on and no splash pending opens LauncherActivity for a splash ad again.
 */
package com.dortebex.szaidii.othahi.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.WindowManager;

import com.dortebex.szaidii.othahi.activity.LauncherActivity;
import com.dortebex.szaidii.othahi.ad.AdManager;
import com.dortebex.szaidii.othahi.f.AppConfig;
import com.dortebex.szaidii.othahi.splash.BaseSplashActivity;

public abstract class BaseActivity extends BaseSplashActivity {

    public static int adDelayMillis = 5 * 60 * 1000;
    public static long resumeTime;
    public static long pauseTime;
    public static boolean splashPending;

    private float swipeStartX = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (!useTopBar()) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        super.onCreate(savedInstanceState);
    }

    protected boolean useTopBar() {
        return true;
    }

    protected boolean isSwipeBackEnabled() {
        return true;
    }

    public void refreshView() {
        AdManager.showInterstitial(this, this::onLayoutReady);
    }

    protected void onLayoutReady() {
    }

    @Override
    public void onBackPressed() {
        doOnBackPressed();
    }

    protected void doOnBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (isSwipeBackEnabled()) {
            float edge = 24 * getResources().getDisplayMetrics().density;
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                swipeStartX = ev.getX() <= edge ? ev.getX() : -1;
            } else if (ev.getAction() == MotionEvent.ACTION_UP && swipeStartX >= 0
                    && ev.getX() - swipeStartX > getWindow().getDecorView().getWidth() / 3f) {
                swipeStartX = -1;
                finish();
                return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onPause() {
        super.onPause();
        pauseTime = System.currentTimeMillis();
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumeTime = System.currentTimeMillis();
        if (splashPending) {
            // The splash that set the flag has handed over to this screen.
            splashPending = false;
        } else if (!AppConfig.adClosed && pauseTime > 0 && resumeTime - pauseTime >= adDelayMillis) {
            splashPending = true;
            startActivity(new Intent(this, LauncherActivity.class));
        }
    }
}
