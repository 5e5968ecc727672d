/*
 * Shows six category icons in a three-column grid and opens the picture list for the icon that is
 * tapped. A tap stores the adapter position in selectedIndex and calls refreshView through finishPick.
 * The onLayoutReady override posts a launch of RecognizeListActivity with that index. The icon
 * order here must match the position switch in RecognizeListActivity, because the index is passed
 * straight through as its position extra.
 */
package com.dortebex.szaidii.othahi.activity;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.dortebex.szaidii.othahi.R;
import com.dortebex.szaidii.othahi.ViewIds;
import com.dortebex.szaidii.othahi.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;

public final class RecognizePicActivity extends BaseActivity {

    private HashMap viewCache;
    /**
     * Tapped grid position, 0–5, or -1 before any tap; onLayoutReady sends this value unchanged as
     * the list screen's position extra.
     */
    private int selectedIndex = -1;

    @Override
    protected void onLayoutReady() {
        super.onLayoutReady();

        // open the list for the picked category
        ((QMUIAlphaImageButton) getCachedView(ViewIds.qib_back)).post(new Runnable() {
            @Override
            public final void run() {
                RecognizeListActivity.companion.launch(RecognizePicActivity.this, RecognizePicActivity.this.selectedIndex);
            }
        });
    }


    protected int getLayoutId() {
        return R.layout.activity_recognize_pic;
    }

    public View getCachedView(int i) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            viewCache.put(i, view);
        }
        return view;
    }

    protected void init() {

        ((QMUIAlphaImageButton) getCachedView(ViewIds.qib_back)).setOnClickListener(
                new View.OnClickListener() {
                    public final void onClick(View view) {
                        RecognizePicActivity.this.finish();
                    }
                }
        );

        // This order defines positions 0–5 and must match the order of categories in
        // RecognizeListActivity's switch.
        ArrayList list = new ArrayList();
        list.add(R.mipmap.icon_vegetables);
        list.add(R.mipmap.icon_fruit);
        list.add(R.mipmap.icon_animal);
        list.add(R.mipmap.icon_planet);
        list.add(R.mipmap.icon_food);
        list.add(R.mipmap.icon_farm_animal);

        RecyclerView recyclerView = (RecyclerView) getCachedView(ViewIds.rv_rg_list);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));

        // The same list is given for both list arguments; IconAdapter passes the last one to the
        // base class as its data.
        IconAdapter adapter = new IconAdapter(list, R.layout.item_recognize, list);
        recyclerView.setAdapter(adapter);

            adapter.setOnItemClickListener(new OnItemClickListener() {
                public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View item,
                                     int position) {
                    // Adapter position. For example, the third icon gives 2, which
                    // RecognizeListActivity shows as its wild-animal list.
                    selectedIndex = position;

                    finishPick(RecognizePicActivity.this);
                }
            });
    }

    public static final int getSelected(RecognizePicActivity activity){
        return activity.selectedIndex;
    }

    public static final void setSelected(RecognizePicActivity activity, int index){
           activity.selectedIndex = index;
}

    /**
     * The selection is acted on in onLayoutReady, not here.
     */
    public static final void finishPick(RecognizePicActivity activity){
        activity.refreshView();
    }
}
