/*
 * Base of every screen: onCreate sets the layout from getLayoutId(), binds the ButterKnife views
 * and runs init(). It keeps the context field for subclasses and shows a QMUI loading dialog
 * through showLoading and hideLoading. As an AppCompatActivity it is the lifecycle owner that RxLife
 * binds requests to. StartActivity, LauncherActivity and PrivacyActivity extend it directly.
 */
package com.dortebex.szaidii.othahi.splash;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import butterknife.ButterKnife;

public abstract class BaseSplashActivity extends AppCompatActivity {

    protected Context context;
    private QMUITipDialog loadingDialog;

    protected abstract int getLayoutId();

    protected abstract void init();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        init();
    }

    public void showLoading() {
        showLoading("加载中...");
    }

    public void showLoading(String message) {
        hideLoading();
        loadingDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(message)
                .create();
        loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    protected void onDestroy() {
        hideLoading();
        super.onDestroy();
    }
}
