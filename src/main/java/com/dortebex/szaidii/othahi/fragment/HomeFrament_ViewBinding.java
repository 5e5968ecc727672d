/*
 * Finds the RecyclerView with id tabList in the source view and assigns it to the fragment's
 * field. findRequiredViewAsType throws if the id is absent or the view is not a RecyclerView.
 */
package com.dortebex.szaidii.othahi.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortebex.szaidii.othahi.R;

public class HomeFrament_ViewBinding implements Unbinder {


    public HomeFrament_ViewBinding(HomeFrament target, View source) {
        target.tabList = Utils.findRequiredViewAsType(source, R.id.tabList, "field 'tabList'", RecyclerView.class);
    }

    @Override
    public void unbind() {

    }
}
