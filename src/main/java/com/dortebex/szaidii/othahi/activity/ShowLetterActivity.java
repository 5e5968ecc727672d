/*
 * Shows a grid of pinyin entries chosen by an integer type from the launching Intent, with a
 * header image that matches that type. start() packs the type and init() reads it back. init()
 * then fills the adapter from PinyinUtils and sends each tap, with the type and the tapped
 * position, on to ShowDetailActivity. The back button just finishes the activity.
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
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.dortebex.szaidii.othahi.R;
import com.dortebex.szaidii.othahi.adapter.LetterAdapter;
import com.dortebex.szaidii.othahi.base.BaseActivity;
import com.dortebex.szaidii.othahi.decoration.SpaceItemDecoration;
import com.dortebex.szaidii.othahi.utils.PinyinUtils;

public class ShowLetterActivity extends BaseActivity {

    @BindView(R.id.list1)
    RecyclerView list1;
    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.qib_back)
    QMUIAlphaImageButton qibBack;

    private LetterAdapter letterAdapter;

    /**
     * Callers should pass 0, 1 or 2. init() has no case for other values, so any other type leaves
     * the header image and the list as the layout defines them.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, ShowLetterActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more_article;
    }

    @Override
    protected void init() {
        // -1 is the fallback when the extra is missing. It matches no switch case, so nothing is
        // loaded.
        int type = getIntent().getIntExtra("type", -1);

        qibBack.setOnClickListener(this::onBackClick);
        // Eight columns per row. The decoration built next also gets 8 as its first argument.
        list1.setLayoutManager(new GridLayoutManager(context, 8));

        SpaceItemDecoration mItemDecoration = new SpaceItemDecoration(8, QMUIDisplayHelper.dp2px(context, 16), QMUIDisplayHelper.dp2px(context, 16));
        list1.addItemDecoration(mItemDecoration);
        letterAdapter = new LetterAdapter();
        list1.setAdapter(letterAdapter);
        // The lambda captures the local type, so every tap sends the type chosen at launch along
        // with the tapped position.
        letterAdapter.setOnItemClickListener((adapter, view, position) -> onItemClick(type, adapter, view, position));
        // Type 0 loads the finals, 1 the initials and 2 the whole syllables, each with its own
        // header image.
        switch (type) {
            case 0:
                ivTop.setImageResource(R.mipmap.top_title05);
                letterAdapter.setList(PinyinUtils.getFinalModels());
                break;

            case 1:
                ivTop.setImageResource(R.mipmap.top_title06);
                letterAdapter.setList(PinyinUtils.getInitialModels());
                break;
            case 2:
                ivTop.setImageResource(R.mipmap.top_title07);
                letterAdapter.setList(PinyinUtils.getWholeSyllableModels());
                break;
        }
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onItemClick(int type, BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Only type and position reach ShowDetailActivity. The position is the index within the
        // list that init() loaded for that type.
        ShowDetailActivity.companion.launch(context, type, position);
    }
}
