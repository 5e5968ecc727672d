/*
 * Shows a four-column grid of articles chosen by the "type" extra and opens ArticleDetailActivity
 * for a tapped one. start builds the intent with that extra, and init reads it to pick the header
 * image and the data set. The bound views are supplied by MoreArticleActivity_ViewBinding.
 */
package com.dortebex.szaidii.othahi.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.dortebex.szaidii.othahi.R;
import com.dortebex.szaidii.othahi.entity.ArticleModel;
import com.dortebex.szaidii.othahi.base.BaseActivity;
import com.dortebex.szaidii.othahi.g.ArticleAdapter;
import com.dortebex.szaidii.othahi.decoration.SpaceItemDecoration;

public class MoreArticleActivity extends BaseActivity {

    @BindView(R.id.iv_top)
    ImageView ivTop;

    @BindView(R.id.qib_back)
    QMUIAlphaImageButton qibBack;

    @BindView(R.id.list1)
    RecyclerView list1;

    private ArticleAdapter adapter;
    /**
     * Last tapped article; it is kept after being passed to ArticleDetailActivity.start.
     */
    private ArticleModel selectedArticle;

    private void onBackClicked(View view) {
        finish();
    }

    private void onArticleClicked(BaseQuickAdapter baseAdapter, View view, int position) {
        selectedArticle = adapter.getItem(position);
        ArticleDetailActivity.start(context, selectedArticle);
    }

    /**
     * from is stored under "type"; only 0 and 1 produce a list in init.
     */
    public static void start(Context context, int from) {
        Intent intent = new Intent(context, MoreArticleActivity.class);
        intent.putExtra("type", from);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more_article;
    }

    @Override
    protected void init() {
        // -1 marks a missing extra and falls to the default case, which leaves both the header
        // image and the list unset.
        final int type = getIntent().getIntExtra("type", -1);
        qibBack.setOnClickListener(view -> onBackClicked(view));

        GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
        list1.setLayoutManager(layoutManager);
        // Both values are computed from context with 24 and 18 and passed, with the column
        // count 4, to SpaceItemDecoration.
        int startSpace = QMUIDisplayHelper.dp2px(context, 24);
        int endSpace = QMUIDisplayHelper.dp2px(context, 18);
        list1.addItemDecoration(new SpaceItemDecoration(4, startSpace, endSpace));

        adapter = new ArticleAdapter();
        list1.setAdapter(adapter);
        adapter.setOnItemClickListener((baseAdapter, view, position) -> onArticleClicked(baseAdapter, view, position));
        switch (type) {
            case 0: {
                ivTop.setImageResource(R.mipmap.top_title04);
                adapter.setList(ArticleModel.getPinyinLessons());
                break;
            }
            case 1: {
                ivTop.setImageResource(R.mipmap.top_title01);
                adapter.setList(ArticleModel.getCharacterStories());
                break;
            }
            default:
                break;
        }
    }
}
