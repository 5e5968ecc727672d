/*
 * Lists common Chinese characters in an eight-column grid and opens PracticeWritingActivity for
 * the chosen one. A tap stores its position in selectedPosition and calls refreshView. The launch
 * itself happens in onLayoutReady, which posts a runnable on the back button, passes the
 * position as the "position" extra and resets the field. Views are looked up through
 * findCachedView, which remembers each id it has resolved.
 */
package com.dortebex.szaidii.othahi.activity;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.dortebex.szaidii.othahi.R;
import com.dortebex.szaidii.othahi.ViewIds;
import com.dortebex.szaidii.othahi.base.BaseActivity;
import com.dortebex.szaidii.othahi.utils.PinyinUtils;

import kotlin.Pair;
import kotlin.TuplesKt;

import org.jetbrains.anko.internals.AnkoInternals;

import java.util.HashMap;
import java.util.List;

public final class WriteChineseListActivity extends BaseActivity {

    /**
     * -1 means no choice is pending. onLayoutReady does nothing while the field holds -1.
     */
    private int selectedPosition = -1;
    private BaseQuickAdapter<String, BaseViewHolder> adapter;
    private HashMap viewCache;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_write_chinese_list;
    }

    @Override
    protected boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    protected void onLayoutReady() {
        super.onLayoutReady();
        if (selectedPosition == -1) {
            return;
        }
        QMUIAlphaImageButton backButton = (QMUIAlphaImageButton) findCachedView(ViewIds.qib_back);
        // Posting defers the launch to the button's message queue. The runnable reads
        // selectedPosition when it runs, not when it is posted.
        backButton.post(new Runnable() {
            @Override
            public final void run() {
                AnkoInternals.internalStartActivity(WriteChineseListActivity.this, PracticeWritingActivity.class, new Pair[]{TuplesKt.to("position", selectedPosition)});
                // Resetting means a later call with no new tap does not open the same character
                // again.
                selectedPosition = -1;
            }
        });
    }

    /**
     * Resolves each id with findViewById once and then serves it from the map. A null result is
     * stored too, but get returns null for it, so that id is looked up again on every call.
     */
    public View findCachedView(int viewId) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View viewById = (View) viewCache.get(viewId);
        if (viewById == null) {
            viewById = findViewById(viewId);
            viewCache.put(viewId, viewById);
        }
        return viewById;
    }

    @Override
    protected void init() {
        ((QMUIAlphaImageButton) findCachedView(ViewIds.qib_back)).setOnClickListener(new View.OnClickListener() {

            public final void onClick(View it) {
                finish();
            }
        });
        RecyclerView recyclerView = (RecyclerView) findCachedView(ViewIds.rv_list);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 8));
        List<String> characterList = PinyinUtils.getCommonCharacters();
        // The same list is passed as both items and data. Only data and the row layout reach the
        // base adapter.
        adapter = new ChineseListAdapter(characterList, R.layout.item_write_chinese, characterList);
        adapter.setOnItemClickListener(new OnItemClickListener() {

            public final void onItemClick(BaseQuickAdapter<?, ?> adp, View view, int pos) {
                // Positions match the indices of getCommonCharacters, so a tap on the third cell
                // stores 2.
                selectedPosition = pos;
                refreshView();
            }
        });
        recyclerView.setAdapter(adapter);
    }
}
