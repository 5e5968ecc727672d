/*
 * Binds each IdiomModel to one grid cell by writing its getChengYu() text into the item_tv view.
 * The cell layout id comes from the constructor, and IdiomListActivity passes item_idiom.
 */
package com.dortebex.szaidii.othahi.activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dortebex.szaidii.othahi.R;
import com.dortebex.szaidii.othahi.entity.IdiomModel;


public final class IdiomAdapter extends BaseQuickAdapter<IdiomModel, BaseViewHolder> {
    IdiomAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, IdiomModel idiomModel) {
        baseViewHolder.setText(R.id.item_tv, idiomModel.getChengYu());

    }
}
