/*
 * Shows the cards of one category one at a time: the image, the pinyin in 【】 and the name, with
 * previous and next buttons that move through the category and turn off at its ends. The category
 * position (0 vegetables … 5 farm animals, other values farm animals, as in RecognizeListActivity)
 * and the card index arrive as the "position" and "index" extras that companion.launch puts in;
 * RecognizeListActivity opens it for a tapped card. The top bar's back button closes the screen.
 */
package com.dortebex.szaidii.othahi.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.dortebex.szaidii.othahi.R;
import com.dortebex.szaidii.othahi.base.BaseActivity;
import com.dortebex.szaidii.othahi.entity.FlashcardsModel;
import com.dortebex.szaidii.othahi.utils.AssetFileReader;

import java.util.ArrayList;

public final class FlashcardsActivity extends BaseActivity {

    private static final String[] TITLES = {"蔬菜", "水果", "野生动物", "植物", "食物", "农场动物"};
    private static final String[] NAMES = {"wegetables", "fruits", "wild", "botany", "food", "farm"};

    public static final Companion companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        // Starts FlashcardsActivity at card index of the category at position.
        public final void launch(Context context, int position, int index) {
            context.startActivity(new Intent(context, FlashcardsActivity.class)
                    .putExtra("position", position).putExtra("index", index));
        }
    }

    private ArrayList<FlashcardsModel> cards;
    private int current;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_flashcards;
    }

    @Override
    protected void init() {
        int position = getIntent().getIntExtra("position", 0);
        if (position < 0 || position >= NAMES.length) {
            position = NAMES.length - 1;
        }
        QMUITopBarLayout topBar = findViewById(R.id.flashcards_top_bar);
        topBar.setTitle(TITLES[position]);
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        cards = new Gson().fromJson(AssetFileReader.readAsset(this, "json/" + NAMES[position] + ".json"),
                new ListTypeToken().getType());
        findViewById(R.id.btn_previous).setOnClickListener(v -> show(current - 1));
        findViewById(R.id.btn_next).setOnClickListener(v -> show(current + 1));
        show(getIntent().getIntExtra("index", 0));
    }

    private void show(int index) {
        current = Math.max(0, Math.min(index, cards.size() - 1));
        FlashcardsModel card = cards.get(current);
        Glide.with(this).load(card.getImg()).into((ImageView) findViewById(R.id.iv_card));
        ((TextView) findViewById(R.id.tv_card_pinyin)).setText("【" + card.getPinYin() + "】");
        ((TextView) findViewById(R.id.tv_card_name)).setText(card.getName());
        findViewById(R.id.btn_previous).setEnabled(current > 0);
        findViewById(R.id.btn_next).setEnabled(current < cards.size() - 1);
    }
}
