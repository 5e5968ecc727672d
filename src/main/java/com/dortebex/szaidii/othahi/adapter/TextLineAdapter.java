/*
 * Horizontal row of the tone forms of one syllable for ZhengtiActivity. A tap reports its
 * position (tone position + 1 is the tone played); the tapped form is drawn selected once the
 * caller has set it and redrawn the row. setData swaps in another syllable's row, clears the
 * selection and redraws.
 */
package com.dortebex.szaidii.othahi.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortebex.szaidii.othahi.R;

public class TextLineAdapter extends RecyclerView.Adapter<TextLineAdapter.Holder> {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private String[] row;
    private int selectedPosition = -1;
    private OnItemClickListener listener;

    public TextLineAdapter(String[] row) {
        this.row = row;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    public void setData(String[] row) {
        this.row = row;
        selectedPosition = -1;
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text_line, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.text.setText(row[position]);
        holder.itemView.setSelected(position == selectedPosition);
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return row.length;
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView text;

        Holder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.item_tv_tone);
        }
    }
}
