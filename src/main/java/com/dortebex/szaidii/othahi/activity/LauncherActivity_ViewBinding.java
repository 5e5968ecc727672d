/*
 * Assigns the splash_container view, typed as FrameLayout, to LauncherActivity.mSplashContainer,
 * which the splash ad code needs before it can show an ad.
 */
package com.dortebex.szaidii.othahi.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.b.c;

import com.dortebex.szaidii.othahi.R;

public class LauncherActivity_ViewBinding implements Unbinder {
    public LauncherActivity_ViewBinding(LauncherActivity launcherActivity, View view) {
        super();
        launcherActivity.mSplashContainer = c.c(view, R.id.splash_container, "field 'mSplashContainer'", FrameLayout.class);
    }
}
