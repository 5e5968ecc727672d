/*
 * Splash screen that fetches remote settings, decides whether ads are shown, then either displays
 * a splash ad or moves on to MainActivity. init picks loadAppConfig or loadAdConfig. Both write
 * the reply into static AppConfig and BaseActivity fields, retry on error through the shared
 * retryCount, and end in proceedToAd. proceedToAd waits 500 ms and calls initAd, which initializes
 * analytics and the ad SDK when ads are on and loads the splash ad. Every path ends in goToMain:
 * ads off, failed SDK init, failed ad, or closed ad.
 */
package com.dortebex.szaidii.othahi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.rxjava.rxlife.ObservableLife;
import com.rxjava.rxlife.RxLife;
import com.dortebex.szaidii.othahi.MainActivity;
import com.dortebex.szaidii.othahi.R;
import com.dortebex.szaidii.othahi.entity.AdConfigModel;
import com.dortebex.szaidii.othahi.ad.AdManager;
import com.dortebex.szaidii.othahi.f.AppConfig;
import com.dortebex.szaidii.othahi.base.BaseActivity;
import com.dortebex.szaidii.othahi.f.DeviceUtils;
import com.dortebex.szaidii.othahi.splash.BaseSplashActivity;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.Map;

import io.reactivex.rxjava3.observers.DefaultObserver;
import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpFormParam;

public class LauncherActivity extends BaseSplashActivity {

    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;

    /**
     * Shared by both config requests. Starting at 1, the first two errors raise it to 2 and then 3
     * and each sends a new request. The third error (3 > 2) gives up and calls proceedToAd, so at
     * most three requests are made.
     */
    private int retryCount = 1;

    /**
     * Exit point of every splash path; clearing the container drops the ad view before the
     * activity finishes without a transition.
     */
    private void goToMain() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        if (mSplashContainer != null) {
            mSplashContainer.removeAllViews();
        }
        finish();
    }

    private void loadAdConfig() {
        RxHttpFormParam request = RxHttp.postForm("api/queryConfigByKey");
        request.add("key", AppConfig.getKey());
        ObservableLife<AdConfigModel> observableLife = request.asClass(AdConfigModel.class).to(RxLife.toMain(this));
        observableLife.subscribe(new DefaultObserver<AdConfigModel>() {
            @Override
            public void onNext(AdConfigModel data) {
                int code = data.getCode();
                if (code == 200) {
                    Map<String, String> obj = data.getObj();
                    if (obj != null) {
                        String status = obj.get("status");
                        // Status "0" turns ads off only when the value stored under this build's
                        // channel name equals "1.2", compared ignoring case.
                        if ("0".equals(status)) {
                            String channel = obj.get(getString(R.string.channel));
                            if ("1.2".equalsIgnoreCase(channel)) {
                                AppConfig.adClosed = true;
                            }
                        }

                        // In this branch adClosed is only ever set to true, never back to false,
                        // so an earlier true value stays.
                        if (data.getCloseAd() == 1) {
                            AppConfig.adClosed = true;
                        }

                        // Precedence runs in order: the vacation value, then status "0" forces 0,
                        // then an explicit adMode of "1" or "2" wins. For example, vacation 2,
                        // status "0" and adMode "1" end with adMode 1.
                        AppConfig.adMode = data.getVacation();
                        if ("0".equals(status)) {
                            AppConfig.adMode = 0;
                        }

                        String adModeStr = obj.get("adMode");
                        if ("1".equals(adModeStr)) {
                            AppConfig.adMode = 1;
                        } else if ("2".equals(adModeStr)) {
                            AppConfig.adMode = 2;
                        }

                        String adDelayStr = obj.get("adDelay");
                        if (!TextUtils.isEmpty(adDelayStr)) {
                            try {
                                // adDelay is read as minutes: "5" becomes 5 * 60 * 1000 = 300000
                                // ms. A non-numeric value is caught and leaves the previous delay
                                // in place.
                                BaseActivity.adDelayMillis = Integer.parseInt(adDelayStr) * 60 * 1000;
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        // Without obj, or with a code other than 200, adClosed is overwritten from
                        // closeAd alone, so here it can turn false.
                        AppConfig.adClosed = data.getCloseAd() == 1;
                    }
                } else {
                    AppConfig.adClosed = data.getCloseAd() == 1;
                }
                // Reached for every successful reply whatever its code, so the splash flow always
                // continues.
                proceedToAd();
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                // Retries call loadAdConfig again rather than switching to the other request.
                if (retryCount > 2) {
                    proceedToAd();
                } else {
                    retryCount++;
                    loadAdConfig();
                }
            }
        });
    }

    /**
     * Analytics is initialized only on the ads-enabled path in initAd.
     */
    private void initUmeng() {
        UMConfigure.init(this, AppConfig.umengAppKey, getString(R.string.channel),
                UMConfigure.DEVICE_TYPE_PHONE, "");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    private void initAd() {
        if (!AppConfig.adClosed) {
            initUmeng();
            Log.i("广告TAG", "开始初始化");
            // Skips a second SDK initialization when an earlier one already succeeded in this
            // process.
            boolean initSuccess = TTAdSdk.isInitSuccess();
            if (initSuccess) {
                Log.i("广告TAG", "初始化成功1");
                loadSplashAd();
            } else {
                AdManager.initTtSdk(new TTAdSdk.InitCallback() {
                    @Override
                    public void success() {
                        Log.i("广告TAG", "初始化成功");
                        loadSplashAd();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        Log.i("广告TAG", "初始化失败");
                        // A failed SDK init turns ads off for the rest of the process before
                        // leaving for MainActivity.
                        AppConfig.adClosed = true;
                        goToMain();
                    }
                });
            }
        } else {
            goToMain();
        }
    }

    private void loadSplashAd() {
        int width = DeviceUtils.getScreenWidth(this);
        int height = DeviceUtils.getScreenHeight(this);
        float expressViewWidth = DeviceUtils.getScreenWidthDp(this);
        // The ad slot gets the screen size in pixels for images and the float sizes from
        // DeviceUtils for express views.
        float expressViewHeight = DeviceUtils.getScreenHeightDp(this, height);

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AppConfig.getAdCodeId())
                .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
                .setImageAcceptedSize(width, height)
                .build();

        AdManager.getTtAdManager().createAdNative(this).loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
                // A null ad leaves the container hidden and does not call goToMain, so the screen
                // stays until another callback fires.
                if (csjSplashAd == null) {
                    return;
                }
                mSplashContainer.setVisibility(View.VISIBLE);
                csjSplashAd.showSplashView(mSplashContainer);
                csjSplashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdClose(CSJSplashAd csjSplashAd, int closeType) {
                        // Every close type leads to MainActivity.
                        goToMain();
                    }

                    @Override
                    public void onSplashAdClick(CSJSplashAd csjSplashAd) {
                        Log.d("广告TAG", "onAdClicked");
                    }

                    @Override
                    public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                        Log.d("广告TAG", "onAdShow");
                    }
                });
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
                // Load failures and render failures both go straight to MainActivity.
                goToMain();
            }

            @Override
            public void onSplashLoadSuccess() {

            }

            @Override
            public void onSplashLoadFail(CSJAdError csjAdError) {
                goToMain();
            }
        }, 3500);
    }

    private void loadAppConfig() {
        RxHttpFormParam request = RxHttp.postForm("api/queryConfigByKey");
        // Uses the package name as the key instead of AppConfig.getKey(), and also stores the app
        // name and the channel values read from obj.
        request.add("key", "com.dortebex.szaidii.othahi");
        ObservableLife<AdConfigModel> observableLife = request.asClass(AdConfigModel.class).to(RxLife.toMain(this));
        observableLife.subscribe(new DefaultObserver<AdConfigModel>() {
            @Override
            public void onNext(AdConfigModel data) {
                int code = data.getCode();
                if (code == 200) {
                    Map<String, String> obj = data.getObj();
                    if (obj != null) {
                        AppConfig.setAppName(obj.get("appName"));
                        AppConfig.setHuaweiChannel(obj.get("huawei"));
                        AppConfig.setVivoChannel(obj.get("vivo"));
                        AppConfig.setXiaomiChannel(obj.get("xiaomi"));
                        AppConfig.setOppoChannel(obj.get("oppo"));
                        AppConfig.setThreeChannel(obj.get("three"));

                        // Unlike loadAdConfig, there is no channel check on status "0" here;
                        // status only resets adMode below.
                        if (data.getCloseAd() == 1) {
                            AppConfig.adClosed = true;
                        }

                        AppConfig.adMode = data.getVacation();
                        if ("0".equals(obj.get("status"))) {
                            AppConfig.adMode = 0;
                        }

                        String adModeStr = obj.get("adMode");
                        if ("1".equals(adModeStr)) {
                            AppConfig.adMode = 1;
                        } else if ("2".equals(adModeStr)) {
                            AppConfig.adMode = 2;
                        }

                        String adDelayStr = obj.get("adDelay");
                        if (!TextUtils.isEmpty(adDelayStr)) {
                            try {
                                BaseActivity.adDelayMillis = Integer.parseInt(adDelayStr) * 60 * 1000;
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }

                    } else {
                        AppConfig.adClosed = data.getCloseAd() == 1;
                    }
                } else {
                    AppConfig.adClosed = data.getCloseAd() == 1;
                }
                proceedToAd();
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                // Shares retryCount with loadAdConfig, so errors already counted there reduce the
                // retries left here.
                if (retryCount > 2) {
                    proceedToAd();
                } else {
                    retryCount++;
                    loadAppConfig();
                }
            }
        });
    }

    private void proceedToAd() {
        // An ad code id that is still empty after the config step turns ads off, so initAd goes
        // straight to MainActivity.
        if (TextUtils.isEmpty(AppConfig.getAdCodeId())) {
            AppConfig.adClosed = true;
        }
        // initAd starts 500 ms after the config step ends, on the looper of the thread that calls
        // proceedToAd.
        new Handler().postDelayed(() -> initAd(), 500);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launcher;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Android requires requestWindowFeature before content is added, so both window calls come
        // before super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void finish() {
        super.finish();
        // Passing 0, 0 removes the exit animation on every finish, including the one in goToMain.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void init() {
        // When the launcher is brought to the front of an existing task, it closes at once instead
        // of running the splash again.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        // Resets the shared BaseActivity timers and marks a splash as pending before any request
        // goes out.
        BaseActivity.resumeTime = 0L;
        BaseActivity.pauseTime = 0L;
        BaseActivity.splashPending = true;
        // A key of "1" or an empty ad code id selects loadAppConfig, which queries by package
        // name; otherwise loadAdConfig queries with the configured key.
        if ("1".equals(AppConfig.getKey()) || TextUtils.isEmpty(AppConfig.getAdCodeId())) {
            loadAppConfig();
        } else {
            loadAdConfig();
        }
    }
}
