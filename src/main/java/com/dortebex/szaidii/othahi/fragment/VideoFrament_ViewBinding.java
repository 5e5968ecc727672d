/*
 * Finds the RecyclerView with id list1 in the source view and assigns it to the fragment. The
 * lookup throws if that id is absent or the view is not a RecyclerView.
 */
package com.dortebex.szaidii.othahi.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortebex.szaidii.othahi.R;

public class VideoFrament_ViewBinding implements Unbinder {

    public VideoFrament_ViewBinding(final VideoFrament target, View source) {
        target.list1 = Utils.findRequiredViewAsType(source, R.id.list1, "field 'list1'", RecyclerView.class);
    }

    @Override
    public void unbind() {

    }
}
