/*
 * Grid of pinyin items for PinyinActivity. The item being played is drawn selected (highlighted);
 * setPlayingPosition moves the highlight and redraws only the two items concerned, and -1 clears it.
 */
package com.dortebex.szaidii.othahi.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dortebex.szaidii.othahi.R;
import com.dortebex.szaidii.othahi.entity.PinyinModel;

import java.util.ArrayList;

public class PinyinAdapter extends BaseQuickAdapter<PinyinModel, BaseViewHolder> {
    /**
     * -1 means nothing is playing.
     */
    private int playingPosition = -1;

    public PinyinAdapter(ArrayList<PinyinModel> data) {
        super(R.layout.item_pinyin, data);
    }

    public void setPlayingPosition(int position) {
        int old = playingPosition;
        playingPosition = position;
        if (old != -1) {
            notifyItemChanged(old);
        }
        if (position != -1) {
            notifyItemChanged(position);
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, PinyinModel item) {
        holder.setText(R.id.item_tv_pinyin, item.getPinyin());
        holder.itemView.setSelected(getItemPosition(item) == playingPosition);
    }
}
