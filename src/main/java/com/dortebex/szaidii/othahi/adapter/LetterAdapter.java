/*
 * Grid of pinyin letters for ShowLetterActivity: each cell shows one PinyinModel's pinyin. The
 * screen fills it with setList and opens the detail page from the item-click listener.
 */
package com.dortebex.szaidii.othahi.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dortebex.szaidii.othahi.R;
import com.dortebex.szaidii.othahi.entity.PinyinModel;

public class LetterAdapter extends BaseQuickAdapter<PinyinModel, BaseViewHolder> {

    public LetterAdapter() {
        super(R.layout.item_letter);
    }

    @Override
    protected void convert(BaseViewHolder holder, PinyinModel item) {
        holder.setText(R.id.item_tv_letter, item.getPinyin());
    }
}
