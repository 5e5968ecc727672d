/*
 * Shows a randomly chosen HomeModel title2 as text to type, and on each commit tap counts the
 * typed characters that match it at the same position, then shows that count in a dialog. chars is
 * filled once in init and read by countCorrect. correctCount is raised by countCorrect and zeroed
 * only by the dialog's confirm button.
 */
package com.dortebex.szaidii.othahi.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.dortebex.szaidii.othahi.R;
import com.dortebex.szaidii.othahi.base.BaseActivity;
import com.dortebex.szaidii.othahi.entity.HomeModel;

import java.util.List;
import java.util.Random;

public class WriteTypeActivity extends BaseActivity {
    @BindView(R.id.content)
    TextView tv_content;
    @BindView(R.id.topBar)
    QMUITopBarLayout topBarLayout;
    @BindView(R.id.edittext)
    EditText edittext;
    @BindView(R.id.commit)
    ImageView commit;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    private String[] chars;
    private int correctCount = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_writing_type;
    }

    @Override
    protected void init() {
        List<HomeModel> data = HomeModel.getDatas();
        Random rand = new Random();
        // nextInt throws IllegalArgumentException when getDatas() returns an empty list.
        int index = rand.nextInt(data.size());
        String tips = data.get(index).title2;

        topBarLayout.setTitle("打字练习").setTextColor(Color.WHITE);
        topBarLayout.addLeftImageButton(R.mipmap.icon_back_white, R.id.top_bar_left_image).setOnClickListener(this::onBackClick);
        // split("") gives one element per char, e.g. "abc" gives [a, b, c]; an empty title gives a
        // single empty element.
        chars = tips.split("");
        tv_content.setText(tips);
        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String word = edittext.getText().toString();
                String[] words = word.split("");
                //对比字数
                correctCount = 0;
                countCorrect(words);
                QMUIDialog.MessageDialogBuilder alert = new QMUIDialog.MessageDialogBuilder(context);
                        alert.setTitle("正确字数")
                        .setMessage(String.valueOf(correctCount))
                        .addAction("确定", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                correctCount = 0;
                                dialog.dismiss();
                            }
                        }).show();
            }
        });

    }

    /**
     * Counts over the shorter array only, so extra or missing chars at the end are ignored. For
     * example, chars [a, b, c] against typed "axcd" match at positions 0 and 2, giving 2.
     */
    private void countCorrect(String[] writes) {
        if (writes.length > chars.length) {
            for (int i = 0; i < chars.length; i++) {
                if (writes[i].equals(chars[i])) {
                    correctCount++;
                }
            }
        } else {
            for (int i = 0; i < writes.length; i++) {
                if (writes[i].equals(chars[i])) {
                    correctCount++;
                }
            }
        }
    }

    private void onBackClick(View v) {
        finish();
    }
}
