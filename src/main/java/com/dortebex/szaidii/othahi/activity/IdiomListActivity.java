/*
 * Shows a two-column grid of idioms loaded from a bundled JSON asset and opens the detail screen
 * for a tapped one. init wires the list and starts an IdiomLoader. The loader's result reaches the
 * adapter through DataRefreshTask and DelayedNotifyTask, which use onDataLoaded to hide the
 * loading indicator. A tap stores the idiom in selectedIdiom and shows an interstitial ad. A later
 * onLayoutReady call then opens IdiomActivity for that pending idiom and clears it.
 */
package com.dortebex.szaidii.othahi.activity;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.dortebex.szaidii.othahi.R;
import com.dortebex.szaidii.othahi.ViewIds;
import com.dortebex.szaidii.othahi.entity.IdiomModel;
import com.dortebex.szaidii.othahi.base.BaseActivity;
import com.dortebex.szaidii.othahi.utils.PinyinUtils;

import kotlin.concurrent.ThreadsKt;

import java.util.HashMap;

public final class IdiomListActivity extends BaseActivity {

    /**
     * Pending idiom waiting to be opened; it is non-null only between a tap made with the network
     * available and the next onLayoutReady run.
     */
    private IdiomModel selectedIdiom;
    /**
     * Created lazily on the first lookup and keyed by view id.
     */
    private HashMap<Integer, View> viewCache;

    // Lets the loader tasks in this package hide the loading indicator.
    public static final void onDataLoaded(IdiomListActivity activity) {
        activity.hideLoading();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_idiom_list;
    }

    @Override
    protected void onLayoutReady() {
        super.onLayoutReady();
        // With nothing pending, for example before any tap, no screen is opened.
        if (selectedIdiom == null) {
            return;
        }
        ((QMUITopBarLayout) findCachedView(ViewIds.topBar)).post(new Runnable() {
            @Override
            public void run() {
                IdiomActivity.navigator.open(IdiomListActivity.this, selectedIdiom);
                // Cleared inside the posted runnable so a later onLayoutReady call does not open
                // the same idiom a second time.
                selectedIdiom = null;
            }
        });
    }

    // Finds a view by id once and keeps it for later lookups.
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        // A null result is stored but still reads as a miss on the next call, so findViewById runs
        // again for ids that are absent from the layout.
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    protected void init() {
        ((QMUITopBarLayout) findCachedView(ViewIds.topBar)).setTitle("成语大全");
        ((QMUITopBarLayout) findCachedView(ViewIds.topBar)).addLeftImageButton(R.mipmap.icon_back_black, R.id.top_bar_left_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                IdiomListActivity.this.finish();
            }
        });
        final IdiomAdapter idiomAdapter = new IdiomAdapter(R.layout.item_idiom);
        idiomAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public final void onItemClick(BaseQuickAdapter<?, ?> baseAdapter, View view, int position) {
                // Without a connection the idiom is not stored and no ad is shown; the user only
                // gets a toast saying the network is unavailable.
                if (PinyinUtils.isNetworkConnected(IdiomListActivity.this)) {
                    IdiomListActivity.this.selectedIdiom = idiomAdapter.getItem(position);
                    IdiomListActivity.this.refreshView();
                } else {
                    Toast.makeText(IdiomListActivity.this, "网络不可用，请先链接网络~", Toast.LENGTH_SHORT).show();
                }

            }
        });
        ((RecyclerView) findCachedView(ViewIds.rvIdiom)).setLayoutManager(new GridLayoutManager(this, 2));
        ((RecyclerView) findCachedView(ViewIds.rvIdiom)).setAdapter(idiomAdapter);

        // DataRefreshTask hides this again through onDataLoaded once the list has been parsed.
        showLoading();
        ThreadsKt.thread(true, false, null, null, -1, new IdiomLoader(this, idiomAdapter));

    }


}
