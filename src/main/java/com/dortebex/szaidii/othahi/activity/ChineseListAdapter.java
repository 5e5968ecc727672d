/*
 * Binds each string in the data list to the item_tv_name text view of the given row layout. Only
 * the layout id and the data list reach BaseQuickAdapter, and convert sets one text per row.
 */
package com.dortebex.szaidii.othahi.activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dortebex.szaidii.othahi.R;

import java.util.List;

public final class ChineseListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    ChineseListAdapter(List items, int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        holder.setText(R.id.item_tv_name, item);
    }
}
