/*
 * Shows the radicals or common characters of the 写字 tab, one per cell of the grid. The adapter
 * keeps its own copy of the list, so setList can replace it without touching the caller's list.
 */
package com.dortebex.szaidii.othahi.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dortebex.szaidii.othahi.R;

import java.util.ArrayList;
import java.util.List;

public class WritingAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public WritingAdapter(List<String> data) {
        super(R.layout.item_writing, new ArrayList<>(data));
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        holder.setText(R.id.item_tv_name, item);
    }
}
