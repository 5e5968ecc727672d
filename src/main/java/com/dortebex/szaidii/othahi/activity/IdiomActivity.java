/*
 * Shows one idiom: the idiom itself, its pinyin, its meaning and where it comes from. The entry
 * arrives whole as the Serializable "idiom" extra, which navigator.open puts in; IdiomListActivity
 * opens it for a tapped idiom. The top bar's back button closes the screen.
 */
package com.dortebex.szaidii.othahi.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.dortebex.szaidii.othahi.R;
import com.dortebex.szaidii.othahi.base.BaseActivity;
import com.dortebex.szaidii.othahi.entity.IdiomModel;

public final class IdiomActivity extends BaseActivity {

    public static final Navigator navigator = new Navigator();

    public static final class Navigator {
        private Navigator() {
        }

        // Starts IdiomActivity with the idiom as its "idiom" extra.
        public final void open(Context context, IdiomModel idiom) {
            context.startActivity(new Intent(context, IdiomActivity.class).putExtra("idiom", idiom));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_idiom;
    }

    @Override
    protected void init() {
        QMUITopBarLayout topBar = findViewById(R.id.idiom_top_bar);
        topBar.setTitle("成语详情");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        IdiomModel idiom = (IdiomModel) getIntent().getSerializableExtra("idiom");
        ((TextView) findViewById(R.id.tv_idiom)).setText(idiom.getChengYu());
        ((TextView) findViewById(R.id.tv_idiom_pinyin)).setText(idiom.getPinyin());
        ((TextView) findViewById(R.id.tv_idiom_meaning)).setText("释义：" + idiom.getMeaning());
        ((TextView) findViewById(R.id.tv_idiom_origin)).setText("出处：" + idiom.getOrigin());
    }
}
