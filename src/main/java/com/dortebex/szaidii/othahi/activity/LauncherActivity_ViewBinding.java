/*
 * Assigns the splash_container view, typed as FrameLayout, to LauncherActivity.mSplashContainer,
 * which the splash ad code needs before it can show an ad.
 */
package com.dortebex.szaidii.othahi.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortebex.szaidii.othahi.R;

public class LauncherActivity_ViewBinding implements Unbinder {
    public LauncherActivity_ViewBinding(LauncherActivity launcherActivity, View view) {
        super();
        launcherActivity.mSplashContainer = Utils.findRequiredViewAsType(view, R.id.splash_container, "field 'mSplashContainer'", FrameLayout.class);
    }

    @Override
    public void unbind() {
    }
}
