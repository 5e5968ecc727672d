/*
 * Shows each BtnModel category of the 识图 tab as a row with its image, title, subtitle and a start
 * button. HomeFrament registers the start button (id start) for child clicks and opens the row's
 * category.
 */
package com.dortebex.szaidii.othahi.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dortebex.szaidii.othahi.R;
import com.dortebex.szaidii.othahi.entity.BtnModel;

import java.util.List;

public class HomeTabAdapter extends BaseQuickAdapter<BtnModel, BaseViewHolder> {

    public HomeTabAdapter(List<BtnModel> data) {
        super(R.layout.item_home_tab, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, BtnModel item) {
        Glide.with(getContext()).load(item.img).into((ImageView) holder.getView(R.id.item_img));
        holder.setText(R.id.item_tv_title, item.title);
        holder.setText(R.id.item_tv_title2, item.title2);
    }
}
