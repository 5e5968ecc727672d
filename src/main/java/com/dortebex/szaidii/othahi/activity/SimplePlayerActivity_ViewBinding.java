/*
 * Assigns SimplePlayerActivity's top bar, banner container, play button, duration and position
 * texts, seek bar and footer fields from views inside the given root view. Each lookup passes a
 * layout id, a label naming the field and the expected class to Utils.findRequiredViewAsType.
 */
package com.dortebex.szaidii.othahi.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.dortebex.szaidii.othahi.R;

public class SimplePlayerActivity_ViewBinding implements Unbinder {

    public SimplePlayerActivity_ViewBinding(SimplePlayerActivity target, View source) {
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", ViewGroup.class);
        // playBtn is bound to exo_play1, the same id that onClick switches on. Without it, the
        // play toggle would never match.
        target.playBtn = Utils.findRequiredViewAsType(source, R.id.exo_play1, "field 'playBtn'", ImageButton.class);
        target.durationTv = Utils.findRequiredViewAsType(source, R.id.exo_duration1, "field 'durationTv'", TextView.class);
        target.positionTv = Utils.findRequiredViewAsType(source, R.id.exo_position1, "field 'positionTv'", TextView.class);
        target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.exo_progress1, "field 'mSeekBar'", SeekBar.class);
        target.footerLayout = Utils.findRequiredViewAsType(source, R.id.ll_footer, "field 'footerLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
    }
}
