/*
 * Assigns list1, ivTop and qibBack from the ids list1, iv_top and qib_back with the given types.
 * MoreArticleActivity.init dereferences all three, so they must be set before it runs. The fields
 * are package-private so this class can write them.
 */
package com.dortebex.szaidii.othahi.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.dortebex.szaidii.othahi.R;

public class MoreArticleActivity_ViewBinding implements Unbinder {
    public MoreArticleActivity_ViewBinding(MoreArticleActivity moreArticleActivity, View view) {
        super();
        moreArticleActivity.list1 = Utils.findRequiredViewAsType(view, R.id.list1, "field 'list1'", RecyclerView.class);
        moreArticleActivity.ivTop = Utils.findRequiredViewAsType(view, R.id.iv_top, "field 'ivTop'", ImageView.class);
        moreArticleActivity.qibBack = Utils.findRequiredViewAsType(view, R.id.qib_back, "field 'qibBack'", QMUIAlphaImageButton.class);
    }

    @Override
    public void unbind() {
    }
}
