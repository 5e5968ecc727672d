/*
 * Shows a vertical list built from BtnModel.getData() and opens RecognizeListActivity for the row
 * the user taps. A tap stores the position and calls the base class's launch(). The overridden
 * postLaunch() hook then posts launchSelected() onto the list's queue, which starts the activity
 * and clears the stored position.
 */
package com.dortebex.szaidii.othahi.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dortebex.szaidii.othahi.R;
import com.dortebex.szaidii.othahi.activity.RecognizeListActivity;
import com.dortebex.szaidii.othahi.entity.BtnModel;
import com.dortebex.szaidii.othahi.ad.BaseFragment;
import com.dortebex.szaidii.othahi.adapter.HomeTabAdapter;

public class HomeFrament extends BaseFragment {


    @BindView(R.id.tabList)
    RecyclerView tabList;

    private HomeTabAdapter adapter;
    /**
     * -1 means no tap is pending. launchSelected() puts it back to -1 after each use, so another
     * postLaunch() with no new tap starts nothing.
     */
    private int selectedPosition = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_ui;
    }

    @Override
    protected void initViews() {
        tabList.setLayoutManager(new LinearLayoutManager(context));
        adapter = new HomeTabAdapter(BtnModel.getData());
        tabList.setAdapter(adapter);
        adapter.addChildClickViewIds(R.id.start);
        adapter.setOnItemChildClickListener((quickAdapter, view, position) -> onItemClick(quickAdapter, view, position));
    }

    // Remembers the tapped item; it is opened in postLaunch()
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        selectedPosition = position;
        launch();
    }

    @Override
    protected void postLaunch() {
        // Posting defers launchSelected() to a later pass of the main thread, after postLaunch()
        // has returned.
        tabList.post(()->{
            launchSelected();
        });
    }

    private void launchSelected() {
        // For example, tapping the third row stores 2, so RecognizeListActivity receives index 2.
        if(selectedPosition != -1) RecognizeListActivity.companion.launch(context, selectedPosition);
        selectedPosition = -1;
    }
}
