/*
 * Settings screen with a top bar, a toggle for personalized recommendations, and entries for
 * feedback and two PrivacyActivity pages. Fields and click routing come from the ButterKnife
 * annotations, which SettingActivity_ViewBinding carries out. The toggle's icon always mirrors
 * AdManager's stored flag.
 */
package com.dortebex.szaidii.othahi.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.dortebex.szaidii.othahi.R;
import com.dortebex.szaidii.othahi.ad.AdManager;
import com.dortebex.szaidii.othahi.base.BaseActivity;

public class SettingActivity extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.qib_user_notice)
    ImageView qib_user_notice;

    private void onBackClick(View itemView) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_ui;
    }

    @Override
    protected void init() {
        topBar.setTitle("我的");
        topBar.addLeftBackImageButton().setOnClickListener(v -> onBackClick(v));

        // The icon reflects the stored setting when the screen opens.
        qib_user_notice.setImageResource(AdManager.isPersonalizedEnabled() ? R.mipmap.icon_set_notice_open : R.mipmap.icon_set_notice_close);
        // The toggle is shown only when the channel string resource equals "vivo". In other builds
        // it is GONE and cannot be clicked.
        qib_user_notice.setVisibility("vivo".equals(getString(R.string.channel)) ? View.VISIBLE : View.GONE);
    }

    /**
     * One handler for four views, dispatched by view id.
     */
    @OnClick({R.id.qib_user_notice, R.id.feedback, R.id.policy,R.id.layoutPrivacy})
    public void viewClick(View itemView) {
        switch (itemView.getId()) {
            case R.id.qib_user_notice:
                // Flips the stored flag, then sets the icon and toast to match the new state. If
                // it is currently on, it switches to the close icon, disables the flag and shows
                // the closed message.
                if (AdManager.isPersonalizedEnabled()) {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
                    AdManager.setPersonalizedEnabled(false);
                    Toast.makeText(context, "个性化推荐已关闭", Toast.LENGTH_SHORT).show();
                } else {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
                    AdManager.setPersonalizedEnabled(true);
                    Toast.makeText(context, "个性化推荐已开启", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.feedback:
                startActivity(new Intent(context, FeedbackActivity.class));
                break;
            case R.id.policy:
                // The two privacy entries differ only in the argument: 1 for policy, 0 for
                // layoutPrivacy.
                PrivacyActivity.start(context, 1);
                break;
            case R.id.layoutPrivacy:
                PrivacyActivity.start(context, 0);
                break;
        }
    }




}
