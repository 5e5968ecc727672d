/*
 * Binds each Integer drawable id in the data list to a grid cell. convert unboxes the item, and
 * bindIcon sets it as the image resource of the item_img view.
 */
package com.dortebex.szaidii.othahi.activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dortebex.szaidii.othahi.R;

import java.util.ArrayList;
import java.util.List;

public final class IconAdapter extends BaseQuickAdapter {

    IconAdapter(ArrayList list, int itemLayoutId, List data) {
        super(itemLayoutId, data);

    }

    protected void bindIcon(BaseViewHolder holder, int item) {
        holder.setImageResource(R.id.item_img, item);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object obj) {
        bindIcon(baseViewHolder, ((Number) obj).intValue());
    }
}
