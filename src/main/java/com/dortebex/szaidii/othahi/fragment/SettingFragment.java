/*
 * Settings screen with a feedback entry, two privacy-page entries and a toggle icon whose image
 * mirrors AdManager's notice flag. initViews() sets the icon from the current flag and shows it
 * only for one build channel. viewClick() routes each bound view by its id. For the toggle, it
 * flips the image and the stored flag together so they stay in step.
 */
package com.dortebex.szaidii.othahi.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.dortebex.szaidii.othahi.R;
import com.dortebex.szaidii.othahi.activity.FeedbackActivity;
import com.dortebex.szaidii.othahi.activity.PrivacyActivity;
import com.dortebex.szaidii.othahi.ad.AdManager;
import com.dortebex.szaidii.othahi.ad.BaseFragment;

public class SettingFragment extends BaseFragment {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;


    @BindView(R.id.qib_user_notice)
    ImageView qib_user_notice;


    @Override
    protected int getLayoutId() {//布局id
        return R.layout.fragment_setting_ui;
    }

    @Override
    protected void initViews() {
        if (AdManager.isPersonalizedEnabled()) {
            qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
        } else {
            qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
        }
        // The icon is shown only when the channel string resource equals this literal. In every
        // other build it is GONE and cannot be tapped.
        String channel = getString(R.string.channel);
        if ("vivo".equals(channel)) {
            qib_user_notice.setVisibility(View.VISIBLE);
        } else {
            qib_user_notice.setVisibility(View.GONE);
        }
    }

    @OnClick({
            R.id.feedback,
            R.id.policy,
            R.id.qib_user_notice,
            R.id.layoutPrivacy,
    })
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.feedback:
                startActivity(new Intent(getActivity(), FeedbackActivity.class));
                break;
            case R.id.policy:
                // The policy entry passes 1 and layoutPrivacy passes 0. PrivacyActivity decides
                // which page each number selects.
                PrivacyActivity.start(getContext(), 1);

                break;
            case R.id.layoutPrivacy:
                PrivacyActivity.start(getContext(), 0);

                break;
            case R.id.qib_user_notice:
                // The toggle reads the stored flag again rather than the current image, so it
                // always goes by the saved value. The toast reports that personalized
                // recommendations were turned off or on.
                if(AdManager.isPersonalizedEnabled()) {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
                    AdManager.setPersonalizedEnabled(false);
                    Toast.makeText(getActivity(), "个性化推荐已关闭", Toast.LENGTH_SHORT).show();
                } else {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
                    AdManager.setPersonalizedEnabled(true);
                    Toast.makeText(getActivity(), "个性化推荐已开启", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
