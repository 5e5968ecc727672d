/*
 * Binds btn1, btn2 and list1 to the fragment and sends clicks on both buttons to onClick(), which
 * tells them apart by id. Every lookup is required, so a source view missing any of these ids
 * throws at bind time. The debouncing listeners drop rapid repeat clicks, so a quick double tap
 * switches tabs only once.
 */
package com.dortebex.szaidii.othahi.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortebex.szaidii.othahi.R;

public class Tab2Frament_ViewBinding implements Unbinder {

    public Tab2Frament_ViewBinding(final Tab2Frament target, View source) {
        View view;
        view = Utils.findRequiredView(source, R.id.btn1, "field 'btn1' and method 'onClick'");
        // castView checks that the view found is a TextView before assigning it to the field.
        target.btn1 = Utils.castView(view, R.id.btn1, "field 'btn1'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn2, "field 'btn2' and method 'onClick'");
        target.btn2 = Utils.castView(view, R.id.btn2, "field 'btn2'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.list1 = Utils.findRequiredViewAsType(source, R.id.list1, "field 'list1'", RecyclerView.class);
    }

    @Override
    public void unbind() {

    }
}
