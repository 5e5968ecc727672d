/*
 * Binds each IdiomModel to one grid cell by writing its getChengYu() text into the item_tv view.
 * The cell layout id comes from the constructor, and IdiomListActivity passes item_idiom.
 */
package com.dortebex.szaidii.othahi.activity;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dortebex.szaidii.othahi.R;
import com.dortebex.szaidii.othahi.entity.IdiomModel;

import i.x.d.j_2;

public final class IdiomAdapter extends com.chad.library.a.a.a<IdiomModel, BaseViewHolder> {
    IdiomAdapter(int i) {
        super(i, null, 2, null);
    }

    @Override
    protected void g(BaseViewHolder baseViewHolder, IdiomModel idiomModel) {
        j_2.e(baseViewHolder, "holder");
        j_2.e(idiomModel, "item");
        baseViewHolder.setText(R.id.item_tv, idiomModel.getChengYu());

    }
}
