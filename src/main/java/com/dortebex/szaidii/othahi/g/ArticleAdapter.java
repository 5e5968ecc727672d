/*
 * Shows each ArticleModel of MoreArticleActivity's grid as a cell with its image and title. The
 * list comes later through setList, so the adapter starts empty.
 */
package com.dortebex.szaidii.othahi.g;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dortebex.szaidii.othahi.R;
import com.dortebex.szaidii.othahi.entity.ArticleModel;

public class ArticleAdapter extends BaseQuickAdapter<ArticleModel, BaseViewHolder> {

    public ArticleAdapter() {
        super(R.layout.item_article);
    }

    @Override
    protected void convert(BaseViewHolder holder, ArticleModel item) {
        Glide.with(getContext()).load(item.img).into((ImageView) holder.getView(R.id.item_article_img));
        holder.setText(R.id.item_article_title, item.title);
    }
}
