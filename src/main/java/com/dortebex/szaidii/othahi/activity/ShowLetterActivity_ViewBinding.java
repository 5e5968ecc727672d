/*
 * Assigns ShowLetterActivity's grid list, header image and back button fields from views inside
 * the given root view, one layout id per field.
 */
package com.dortebex.szaidii.othahi.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.dortebex.szaidii.othahi.R;

public class ShowLetterActivity_ViewBinding  implements Unbinder {

    /**
     * Each assignment passes the root, a layout id, a label naming the target field and the
     * expected view class to Utils.findRequiredViewAsType.
     */
    public ShowLetterActivity_ViewBinding(ShowLetterActivity target, View source) {
        target.list1 = Utils.findRequiredViewAsType(source, R.id.list1, "field 'list1'", RecyclerView.class);
        target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
        target.qibBack = Utils.findRequiredViewAsType(source, R.id.qib_back, "field 'qibBack'", QMUIAlphaImageButton.class);
    }

    @Override
    public void unbind() {
    }
}
