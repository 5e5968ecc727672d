/*
 * The verdict of one quiz answer. setData, called after show(), says whether the answer was right
 * and gives the right pinyin. 下一题 closes the dialog and calls the callback's toNext(); 重试 closes
 * it and calls toRetry(). With no callback set the buttons only close the dialog. The getter and
 * setter give Kotlin callers the tipsCallBack property.
 */
package com.dortebex.szaidii.othahi.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.dortebex.szaidii.othahi.R;
import com.dortebex.szaidii.othahi.entity.ChineseModel;

public class TipsDialog extends Dialog {

    public interface TipsCallBack {
        void toNext();

        void toRetry();
    }

    private TipsCallBack tipsCallBack;

    public TipsDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_tips);
        findViewById(R.id.tv_tips_next).setOnClickListener(v -> {
            dismiss();
            if (tipsCallBack != null) {
                tipsCallBack.toNext();
            }
        });
        findViewById(R.id.tv_tips_retry).setOnClickListener(v -> {
            dismiss();
            if (tipsCallBack != null) {
                tipsCallBack.toRetry();
            }
        });
    }

    public TipsCallBack getTipsCallBack() {
        return tipsCallBack;
    }

    public void setTipsCallBack(TipsCallBack tipsCallBack) {
        this.tipsCallBack = tipsCallBack;
    }

    public void setData(ChineseModel model, boolean isCorrect) {
        ((TextView) findViewById(R.id.tv_tips_result)).setText(isCorrect ? "回答正确！" : "回答错误！");
        ((TextView) findViewById(R.id.tv_tips_pinyin)).setText(model.getChinese() + "：" + model.getPinyin());
    }
}
