/*
 * Feedback page opened from the settings screens: a text field and a submit button under a top
 * bar. Empty text only gets a toast. Other text is appended, one entry per line, to the private
 * file feedback.txt on the device; the user is thanked and the page closes.
 */
package com.dortebex.szaidii.othahi.activity;

import android.content.Context;
import android.widget.EditText;
import android.widget.Toast;

import com.dortebex.szaidii.othahi.R;
import com.dortebex.szaidii.othahi.base.BaseActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public class FeedbackActivity extends BaseActivity {

    public static final String FILE_NAME = "feedback.txt";

    private EditText feedbackText;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void init() {
        QMUITopBarLayout topBar = findViewById(R.id.topbar);
        topBar.setTitle("意见反馈");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        feedbackText = findViewById(R.id.et_feedback);
        findViewById(R.id.btn_submit).setOnClickListener(v -> submit());
    }

    private void submit() {
        String text = feedbackText.getText().toString().trim();
        if (text.isEmpty()) {
            Toast.makeText(this, "请输入反馈内容", Toast.LENGTH_SHORT).show();
            return;
        }
        try (FileOutputStream out = openFileOutput(FILE_NAME, Context.MODE_PRIVATE | Context.MODE_APPEND)) {
            out.write((text + "\n").getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            Toast.makeText(this, "提交失败，请稍后再试", Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(this, "感谢您的反馈", Toast.LENGTH_SHORT).show();
        finish();
    }
}
