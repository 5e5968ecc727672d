/*
 * Fills the activity's five bound view fields from the inflated layout, one lookup per resource
 * ID, each passing a field label and the expected view class. init reads these fields, so they
 * must be assigned before it runs.
 */
package com.dortebex.szaidii.othahi.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.b.c;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.dortebex.szaidii.othahi.R;

public class WriteTypeActivity_ViewBinding implements Unbinder {
    public WriteTypeActivity_ViewBinding(WriteTypeActivity target, View source) {
        target.tv_content = c.c(source, R.id.content, "field 'tv_content'", TextView.class);
        target.topBarLayout = c.c(source, R.id.topBar, "field 'topBarLayout'", QMUITopBarLayout.class);
        target.edittext = c.c(source, R.id.edittext, "field 'edittext'", EditText.class);
        target.commit = c.c(source, R.id.commit, "field 'commit'", ImageView.class);
        target.bannerView = c.c(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
    }
}
