/*
 * Runs a character-stroke practice screen: a horizontal strip lists either radicals or common
 * characters, the selected one is animated from stroke data in ChineseCharacterView, and a
 * PaintView below lets the user trace it with undo, redo and an eraser. Launcher.start puts the
 * "position" and "Type" extras that init reads to pick the list and the first selected index. A
 * tap stores the index in clickPosition, and onLayoutReady later applies and clears it. Every view
 * is fetched through findViewCached, so each id is looked up only once.
 */
package com.dortebex.szaidii.othahi.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.dortebex.szaidii.othahi.R;
import com.dortebex.szaidii.othahi.ViewIds;
import com.dortebex.szaidii.othahi.adapter.CharacterAdapter;
import com.dortebex.szaidii.othahi.base.BaseActivity;
import com.dortebex.szaidii.othahi.entity.FontStrokeDataBean;
import com.dortebex.szaidii.othahi.utils.PinyinUtils;
import com.dortebex.szaidii.othahi.utils.StrokeDataRepository;
import com.dortebex.szaidii.othahi.utils.ThisUtils;
import com.dortebex.szaidii.othahi.view.ChineseCharacterView;
import com.dortebex.szaidii.othahi.view.sign.PaintView;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * 汉字笔顺书写练习
 */
public final class PracticeWritingActivity extends BaseActivity implements View.OnClickListener {
    /**
     * The single shared launcher; the private constructor of Launcher stops any other instance
     * being made.
     */
    public static final Launcher launcher = new Launcher();

    /**
     * Its baseCheckPosition marks the selected item, and convert reads it to choose the checked or
     * default background.
     */
    private CharacterAdapter<String, BaseViewHolder> adapter;
    /**
     * Created lazily on the first findViewCached call; maps a view id to its view.
     */
    private HashMap<Integer, View> viewCache;
    /**
     * -1 means no tap is waiting to be applied; any other value is an index into chineseList set
     * by the item click listener.
     */
    private int clickPosition = -1;
    /**
     * Empty until init replaces it, so any index lookup before init throws.
     */
    private List<String> chineseList = Collections.emptyList();

    /**
     * Fetches stroke outlines and median paths for one character, hands both to the character view
     * in one chained call, then redraws with TRUE. When the repository has no data, only a short
     * toast naming the character is shown and the previous drawing stays.
     */
    private void showCharacter(String txt) {
        FontStrokeDataBean fontStrokeData = StrokeDataRepository.getInstance().getStrokeData(txt);
        if (fontStrokeData != null) {
            ((ChineseCharacterView) findViewCached(ViewIds.characterView)).setStrokeInfo(fontStrokeData.getStrokes())
                    .setMedianPaths(fontStrokeData.getMedians());
            ((ChineseCharacterView) findViewCached(ViewIds.characterView)).redraw(Boolean.TRUE);
        } else {
            // Shown whenever the repository returns null for the character.
            Toast.makeText(
                    this,
                    String.format("很抱歉，%s暂时还不会写", txt),
                    Toast.LENGTH_SHORT
            ).show();
        }
    }

    @Override
    protected void onLayoutReady() {
        super.onLayoutReady();
        if (clickPosition == -1) return;
        ((QMUITopBarLayout) findViewCached(ViewIds.topbar)).post(new Runnable() {
            @Override
            public void run() {
                // The tapped character is drawn only when setBaseCheckPosition returns true; in
                // either case the pending index is then dropped.
                if (adapter.setBaseCheckPosition(clickPosition)) {
                    showCharacter(adapter.getItem(clickPosition));
                }
                // Cleared even when nothing was drawn, so the same tap is never applied twice.
                clickPosition = -1;
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_practice_writing;
    }

    // Looks a view up once and keeps it for later calls
    public View findViewCached(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        // A null result from findViewById is stored too, but get then returns null again, so that
        // id is looked up anew on every call.
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    protected void init() {

        ((QMUITopBarLayout) findViewCached(ViewIds.topbar)).setTitle("汉字笔顺知识");
        ((QMUITopBarLayout) findViewCached(ViewIds.topbar)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Defaults to 0; it is used both as the checked position and as the index of the first
        // character shown, so it must be less than the list size.
        int pos = getIntent().getIntExtra("position", 0);

        // "Type" 1 comes from the radical tab; the other callers list the common characters.
        chineseList = getIntent().getIntExtra("Type", 0) == 1 ? PinyinUtils.getRadicals() : ThisUtils.getChineseData();
        ((RecyclerView) findViewCached(ViewIds.rv_data)).setLayoutManager(
                new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Each row shows one character string, with a background that depends on whether its
        // position is the checked one.
        adapter = new CharacterAdapter<String, BaseViewHolder>(R.layout.item_write_chinese1, chineseList) {
            @Override
            protected void convert(BaseViewHolder holder, String item) {

                holder.setText(R.id.item_tv_name, item);

                // The position comes from the item value, not from the holder. Example: with
                // baseCheckPosition 3, only the item at index 3 gets the checked drawable.
                holder.setBackgroundResource(
                        R.id.item_tv_name,
                        baseCheckPosition == getItemPosition(item) ? R.drawable.item_write_chinese_checked : R.drawable.item_write_chinese_default
                );
            }
        };
        // Set before the adapter is attached, so the first bind already shows the highlight and
        // the strip scrolls to that item.
        adapter.setBaseCheckPosition(pos);
        ((RecyclerView) findViewCached(ViewIds.rv_data)).setAdapter(adapter);
        ((RecyclerView) findViewCached(ViewIds.rv_data)).scrollToPosition(pos);
        // Tapping the already-checked item records the index but skips refreshView, so nothing
        // changes on screen.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> quickAdapter, View view, int position) {
                clickPosition = position;
                if (adapter.getBaseCheckPosition() != position) {
                    refreshView();
                }
            }
        });
        ((PaintView) findViewCached(ViewIds.paintView)).setStepCallback(new PaintView.StepCallback() {
            // Called by PaintView after its history changes; each button is enabled only while
            // that step is possible.
            @Override
            public void onOperateStatusChanged() {
                ((QMUIAlphaImageButton) findViewCached(ViewIds.qib_undo)).setEnabled(
                        ((PaintView) findViewCached(ViewIds.paintView)).canUndo());
                ((QMUIAlphaImageButton) findViewCached(ViewIds.qib_redo)).setEnabled(
                        ((PaintView) findViewCached(ViewIds.paintView)).canRedo());

            }

        });

        ((QMUIAlphaImageButton) findViewCached(ViewIds.qib_undo)).setEnabled(false);
        ((QMUIAlphaImageButton) findViewCached(ViewIds.qib_redo)).setEnabled(false);
        // Draws the starting character right away; the undo and redo buttons begin disabled
        // because nothing has been traced yet.
        showCharacter(chineseList.get(pos));
        ((QMUIAlphaImageButton) findViewCached(ViewIds.qib_replay)).setOnClickListener(
                this
        );
        ((QMUIAlphaImageButton) findViewCached(ViewIds.qib_redo)).setOnClickListener(
                this
        );
        ((QMUIAlphaImageButton) findViewCached(ViewIds.qib_undo)).setOnClickListener(
                this
        );
        ((QMUIAlphaImageButton) findViewCached(ViewIds.qib_eraser)).setOnClickListener(
                this
        );

    }

    /**
     * Tells the buttons apart by identity; this works because findViewCached returns the same
     * instance on every call. Undo and redo also switch the eraser off: deselected, grey filter
     * and pen type 0.
     */
    @Override
    public void onClick(View v) {
        // Replays the animation for the checked item, not for any pending tap.
        if (v == findViewCached(ViewIds.qib_replay)) {
            showCharacter(
                    adapter.getItem(
                            adapter.getBaseCheckPosition()
                    )
            );
        } else if (v == findViewCached(ViewIds.qib_redo)) {
            ((PaintView) findViewCached(ViewIds.paintView)).redo();
            ((QMUIAlphaImageButton) findViewCached(ViewIds.qib_eraser)).setSelected(
                    false);
            ((QMUIAlphaImageButton) findViewCached(ViewIds.qib_eraser)).setColorFilter(
                    Color.parseColor(
                            "#D8D8D8"
                    )
            );
            ((PaintView) findViewCached(ViewIds.paintView)).setPenType(
                    0
            );
        } else if (v == findViewCached(ViewIds.qib_undo)) {
            ((PaintView) findViewCached(ViewIds.paintView)).undo();
            ((QMUIAlphaImageButton) findViewCached(ViewIds.qib_eraser)).setSelected(
                    false);
            ((QMUIAlphaImageButton) findViewCached(ViewIds.qib_eraser)).setColorFilter(
                    Color.parseColor(
                            "#D8D8D8"
                    )
            );
            ((PaintView) findViewCached(ViewIds.paintView)).setPenType(
                    0
            );
        } else if (v == findViewCached(ViewIds.qib_eraser)) {
            ((QMUIAlphaImageButton) findViewCached(ViewIds.qib_eraser)).setSelected(!((QMUIAlphaImageButton) findViewCached(
                    ViewIds.qib_eraser
            )).isSelected());
            // Tested after the toggle. While selected, the tint is cleared and pen type 1 is used;
            // when deselected, the grey tint and pen type 0 return.
            if (((QMUIAlphaImageButton) findViewCached(
                    ViewIds.qib_eraser
            )).isSelected()
            ) {
                ((QMUIAlphaImageButton) findViewCached(ViewIds.qib_eraser)).setColorFilter(
                        0
                );
                ((PaintView) findViewCached(
                        ViewIds.paintView
                )).setPenType(1);
            } else {
                ((QMUIAlphaImageButton) findViewCached(ViewIds.qib_eraser)).setColorFilter(
                        Color.parseColor("#D8D8D8")
                );
                ((PaintView) findViewCached(
                        ViewIds.paintView
                )).setPenType(
                        0
                );
            }
        }
    }

    /**
     * Returns false, so this screen has no swipe-back gesture.
     */
    @Override
    protected boolean isSwipeBackEnabled() {
        return false;
    }

    /**
     * Builds the intent for this screen; the extra keys here must match the ones init reads.
     */
    public static final class Launcher {

        private Launcher() {
        }

        public final void start(Context context, int position, int type) {
            // With a null context the call does nothing and no screen opens.
            if (context != null) {
                Intent intent = new Intent(context, PracticeWritingActivity.class);
                intent.putExtra("position", position);
                intent.putExtra("Type", type);
                context.startActivity(intent);
            }
        }
    }
}
