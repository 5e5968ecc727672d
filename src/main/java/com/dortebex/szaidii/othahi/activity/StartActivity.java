/*
 * The entry screen, which asks for privacy consent through PrivacyDialog before moving on. If the
 * dialog is shown, declining finishes this screen. Accepting records the grant with UMConfigure,
 * opens LauncherActivity and finishes. If showPrivacy reports that no dialog was shown, the accept
 * path runs at once.
 */
package com.dortebex.szaidii.othahi.activity;

import com.dortebex.szaidii.othahi.App;
import com.dortebex.szaidii.othahi.R;
import com.dortebex.szaidii.othahi.splash.BaseSplashActivity;
import com.dortebex.szaidii.othahi.view.PrivacyDialog;
import com.umeng.commonsdk.UMConfigure;

import kotlin.Pair;

import org.jetbrains.anko.internals.AnkoInternals;

public final class StartActivity extends BaseSplashActivity {


    @Override
    protected void init() {

        boolean showed = PrivacyDialog.showPrivacy(this, new PrivacyDialog.OnClickBottomListener() {
            @Override
            public void onNegtiveClick() {
                finish();
            }

            @Override
            public void onPositiveClick() {
                acceptPrivacyAndLaunch();
            }
        });

        if (!showed) {
            acceptPrivacyAndLaunch();
        }
    }

    private final void acceptPrivacyAndLaunch() {
        // The grant is submitted before LauncherActivity opens, so the next screen starts with the
        // grant already recorded.
        UMConfigure.submitPolicyGrantResult(App.getContext(), true);
        AnkoInternals.internalStartActivity(this, LauncherActivity.class, new Pair[0]);
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_start;
    }
}
