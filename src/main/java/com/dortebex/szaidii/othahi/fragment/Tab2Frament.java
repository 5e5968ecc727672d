/*
 * A five-column grid of writing items with two tabs: btn1 shows radicals (pageType 1) and btn2
 * shows common characters (pageType 2). A tap stores the position and calls the base class's
 * launch(). The postLaunch() hook posts launchSelected(), which opens PracticeWritingActivity with
 * that position and the current pageType, then clears the position to -1.
 */
package com.dortebex.szaidii.othahi.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.dortebex.szaidii.othahi.R;
import com.dortebex.szaidii.othahi.activity.PracticeWritingActivity;
import com.dortebex.szaidii.othahi.ad.BaseFragment;
import com.dortebex.szaidii.othahi.adapter.WritingAdapter;
import com.dortebex.szaidii.othahi.decoration.SpaceItemDecoration;
import com.dortebex.szaidii.othahi.utils.PinyinUtils;

public class Tab2Frament extends BaseFragment {

    @BindView(R.id.btn1)
    TextView btn1;
    @BindView(R.id.btn2)
    TextView btn2;
    @BindView(R.id.list1)
    RecyclerView list1;

    private WritingAdapter adapter;
    /**
     * Starts at 1 to match btn1 being selected in initViews(). onClick() sets it in the same step
     * as the list it loads, so the type passed on matches the list on screen.
     */
    private int pageType = 1;

    private int selectedPosition;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab2;
    }

    @Override
    protected void initViews() {
        btn1.setSelected(true);
        list1.setLayoutManager(new GridLayoutManager(context, 5));
        list1.addItemDecoration(new SpaceItemDecoration(5, QMUIDisplayHelper.dp2px(context, 24), QMUIDisplayHelper.dp2px(context, 29)));
        // subList(0, 100) needs at least 100 radicals, or it throws IndexOutOfBoundsException.
        // Tapping btn1 later loads the full radical list, not just these first 100.
        adapter = new WritingAdapter(PinyinUtils.getRadicals().subList(0, 100));
        list1.setAdapter(adapter);
        adapter.setOnItemClickListener((quickAdapter, view, position) -> onItemClick(quickAdapter, view, position));
    }

    // Remembers the tapped item; it is opened in postLaunch()
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        selectedPosition = position;
        launch();
    }

    @Override
    protected void postLaunch() {
        list1.post(() -> launchSelected());
    }

    private void launchSelected() {
        // pageType is read here, when the posted call runs, rather than at tap time.
        if(selectedPosition != -1) PracticeWritingActivity.launcher.start(context, selectedPosition, pageType);
        selectedPosition = -1;
    }

    @OnClick({R.id.btn1, R.id.btn2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn1:
                btn1.setSelected(true);
                btn2.setSelected(false);
                adapter.setList(PinyinUtils.getRadicals());
                pageType = 1;
                break;
            case R.id.btn2:
                btn1.setSelected(false);
                btn2.setSelected(true);
                adapter.setList(PinyinUtils.getCommonCharacters());
                pageType = 2;
                break;
        }
    }
}
