/*
 * Base of the character strip adapters: it remembers the checked (current) position, which the
 * subclass draws differently. setBaseCheckPosition refreshes the list itself and returns true only
 * when the position changed, so the caller shows the new character only then.
 */
package com.dortebex.szaidii.othahi.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public abstract class CharacterAdapter<T, VH extends BaseViewHolder> extends BaseQuickAdapter<T, VH> {

    protected int baseCheckPosition = -1;

    public CharacterAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    public boolean setBaseCheckPosition(int position) {
        if (position == baseCheckPosition) return false;
        baseCheckPosition = position;
        notifyDataSetChanged();
        return true;
    }

    public int getBaseCheckPosition() {
        return baseCheckPosition;
    }
}
