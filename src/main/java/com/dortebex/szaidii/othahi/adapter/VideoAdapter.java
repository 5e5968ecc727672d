/*
 * Shows each VideoModel of the video grid as a cell with its cover image, title and duration.
 */
package com.dortebex.szaidii.othahi.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dortebex.szaidii.othahi.R;
import com.dortebex.szaidii.othahi.entity.VideoModel;

import java.util.List;

public class VideoAdapter extends BaseQuickAdapter<VideoModel, BaseViewHolder> {

    public VideoAdapter(List<VideoModel> data) {
        super(R.layout.item_video, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, VideoModel item) {
        Glide.with(getContext()).load(item.img).into((ImageView) holder.getView(R.id.item_img));
        holder.setText(R.id.item_tv_name, item.title);
        holder.setText(R.id.item_tv_duration, item.duration);
    }
}
