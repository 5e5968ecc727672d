/*
 * Shows one pinyin lesson or character story: its title, its image and the text of the asset at
 * its filePath. The entry arrives whole as the Serializable "article" extra, which start puts in;
 * MoreArticleActivity opens it for a tapped entry. The top bar's back button closes the screen.
 */
package com.dortebex.szaidii.othahi.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.dortebex.szaidii.othahi.R;
import com.dortebex.szaidii.othahi.base.BaseActivity;
import com.dortebex.szaidii.othahi.entity.ArticleModel;
import com.dortebex.szaidii.othahi.utils.AssetFileReader;

public class ArticleDetailActivity extends BaseActivity {

    public static void start(Context context, ArticleModel article) {
        Intent intent = new Intent(context, ArticleDetailActivity.class);
        intent.putExtra("article", article);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_article_detail;
    }

    @Override
    protected void init() {
        ArticleModel article = (ArticleModel) getIntent().getSerializableExtra("article");
        QMUITopBarLayout topBar = findViewById(R.id.article_top_bar);
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.article_title)).setText(article.title);
        Glide.with(this).load(article.img).into((ImageView) findViewById(R.id.article_image));
        ((TextView) findViewById(R.id.article_text)).setText(AssetFileReader.readAsset(context, article.filePath));
    }
}
