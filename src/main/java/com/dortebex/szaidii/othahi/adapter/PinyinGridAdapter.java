/*
 * Horizontal syllable picker for ZhengtiActivity. The selected syllable (row 0 until another is
 * picked) is drawn selected; getSelectedPinyin gives it to name the sound file "<syllable><tone>".
 * A tap reports its position to the listener, which decides when to select it.
 */
package com.dortebex.szaidii.othahi.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortebex.szaidii.othahi.R;

import java.util.List;

public class PinyinGridAdapter extends RecyclerView.Adapter<PinyinGridAdapter.Holder> {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private final List<String> syllables;
    /**
     * Starts at 0, so getSelectedPinyin returns the first syllable before any tap.
     */
    private int selectedPosition = 0;
    /**
     * While this is null, taps are ignored.
     */
    private OnItemClickListener listener;

    public PinyinGridAdapter(List<String> syllables) {
        this.syllables = syllables;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Redraws both the old and the new item, so the highlight moves without a full refresh.
     * Picking the same position just redraws it twice.
     */
    public void setSelectedPosition(int position) {
        int old = selectedPosition;
        selectedPosition = position;
        notifyItemChanged(old);
        notifyItemChanged(position);
    }

    public String getSelectedPinyin() {
        // For example, with syllables zhi and chi and position 1 selected, this returns chi.
        return syllables.get(selectedPosition);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pinyin_grid, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.text.setText(syllables.get(position));
        holder.itemView.setSelected(position == selectedPosition);
        // The click does not change the selection itself. It only reports the position, and the
        // listener must call setSelectedPosition.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                // The position is read at tap time rather than captured at bind time, so it stays
                // right if the item has moved. It can be RecyclerView.NO_POSITION (-1) if the item
                // is gone.
                listener.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return syllables.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView text;

        Holder(View itemView) {
            super(itemView);
            // The TextView is looked up once per holder, so binding does not search the view tree
            // again.
            text = itemView.findViewById(R.id.item_tv_syllable);
        }
    }
}
