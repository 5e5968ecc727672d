/*
 * Shows either the privacy policy (type 0) or the user agreement (any other type) in a WebView. A
 * form POST to api/getPolicyInfo, carrying a umengid and the channel id, returns a model; on code
 * 200 the page at base URL plus the returned path is loaded, and otherwise, or on any error, a
 * bundled asset page is loaded. Each finished page is then sent the company and app names through
 * two JavaScript calls. The loading indicator is hidden from onError or onComplete.
 */
package com.dortebex.szaidii.othahi.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rxjava.rxlife.ObservableLife;
import com.rxjava.rxlife.RxLife;
import com.dortebex.szaidii.othahi.R;
import com.dortebex.szaidii.othahi.splash.BaseSplashActivity;
import com.dortebex.szaidii.othahi.entity.ApiConfig;
import com.dortebex.szaidii.othahi.entity.ChannelIdConfig;
import com.dortebex.szaidii.othahi.entity.PolicyInfoModel;

import io.reactivex.rxjava3.observers.DefaultObserver;
import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpFormParam;

public class PrivacyActivity extends BaseSplashActivity {

    /**
     * Assigned by PrivacyActivity_ViewBinding, not in this class.
     */
    @BindView(R.id.webView)
    WebView webView;

    @BindView(R.id.topbar)
    QMUITopBarLayout  topBar;

    /**
     * Shows the loader, posts the request, and picks the remote page or the bundled privacy asset
     * by the response code.
     */
    private void loadPrivacyPolicy()  {
        showLoading("加载中...");
        RxHttpFormParam request = RxHttp.postForm("api/getPolicyInfo");
        request.add("umengid", "YOUR_APP_ID");
        request.add("channelId",ChannelIdConfig.getValue());
        // RxLife.toMain delivers results on the main thread and ties the subscription to this
        // activity, so the WebView calls below run on the UI thread.
        ObservableLife<PolicyInfoModel> lifeOb = request.asClass(PolicyInfoModel.class).to(RxLife.toMain(this));
        lifeOb.subscribe(new DefaultObserver<PolicyInfoModel>() {
            @Override
            public void onNext(PolicyInfoModel model) {
                System.out.println("onNext: " + model);
                if (model.getCode() == 200) {
                    webView.loadUrl(ApiConfig.getBaseUrl()+ model.getObj().getPageUrl());
                } else {
                    webView.loadUrl("file:///android_asset/privacy_policy.html");
                }

            }

            @Override
            public void onError(Throwable t) {
                System.out.println("onError: " + t.getMessage());
                // 出现错误时也加载默认显示
                webView.loadUrl("file:///android_asset/privacy_policy.html");
                // Rx calls either onError or onComplete, never both, so each of them must hide the
                // loader.
                hideLoading();
            }

            @Override
            public void onComplete() {
                System.out.println("onComplete");
                hideLoading();
            }
        });
    }

    /**
     * Same flow as loadPrivacyPolicy, but with the agreement's umengid and the bundled agreement
     * asset as fallback.
     */
    private void loadUserAgreement()  {
        showLoading("加载中...");
        RxHttpFormParam request = RxHttp.postForm("api/getPolicyInfo");
        request.add("umengid", "YOUR_APP_ID.UserRule");
        request.add("channelId",ChannelIdConfig.getValue());
        ObservableLife<PolicyInfoModel> lifeOb = request.asClass(PolicyInfoModel.class).to(RxLife.toMain(this));
        lifeOb.subscribe(new DefaultObserver<PolicyInfoModel>() {
            @Override
            public void onNext(PolicyInfoModel model) {
                System.out.println("onNext: " + model);
                if (model.getCode() == 200) {
                    webView.loadUrl(ApiConfig.getBaseUrl()+ model.getObj().getPageUrl());
                } else {
                    webView.loadUrl("file:///android_asset/user_agreement.html");
                }

            }

            @Override
            public void onError(Throwable t) {
                System.out.println("onError: " + t.getMessage());
                // 出现错误时也加载默认显示
                webView.loadUrl("file:///android_asset/user_agreement.html");
                hideLoading();
            }

            @Override
            public void onComplete() {
                System.out.println("onComplete");
                hideLoading();
            }
        });
    }


    private void onCloseClicked(View view) {
        finish();
    }

    /**
     * Type 0 opens the privacy policy; any other value opens the user agreement.
     */
    public static void start(Context context,int type) {
        Intent intent = new Intent(context, PrivacyActivity.class);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.privacy_ui;
    }
    @Override
    protected void init() {
        // A missing extra counts as 0, so the privacy policy is shown.
        int type = getIntent().getIntExtra("type",0);

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true); // 如果需要在WebView渲染的网页中执行JavaScript脚本，需要设置该选项启用JavaScript
        settings.setDefaultTextEncodingName("UTF-8");
        // 监听网页是否加载完成
        webView.setWebViewClient(new WebViewClient() {
            // Runs after every page load, the remote page and the bundled fallback alike, and
            // calls setCompany and textModify with the string resources.
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // 网页加载完成后的处理逻辑
                // setCompany
                webView.evaluateJavascript("setCompany('" + getString(R.string.companyname) + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        // 回调接收到的返回值为字符串类型
                    }
                });
                webView.evaluateJavascript("textModify('" + getString(R.string.app_name) + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        // 回调接收到的返回值为字符串类型
                    }
                });
            }
        });

        // The title and the request are chosen together, so they always refer to the same
        // document.
        if (type == 0) {
            topBar.setTitle("隐私政策");
            loadPrivacyPolicy();
        } else {
            topBar.setTitle("用户协议");
            loadUserAgreement();
        }
        topBar.addLeftBackImageButton().setOnClickListener(view -> onCloseClicked(view));
    }

}
