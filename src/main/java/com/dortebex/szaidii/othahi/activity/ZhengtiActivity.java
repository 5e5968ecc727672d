/*
 * Shows a horizontal picker of pinyin syllables and a horizontal list of that syllable's tone
 * forms, and plays an MP3 asset for the chosen form. The "type" intent extra picks one of two
 * PinyinData tables. Tapping a syllable stores its index and calls refreshView.
 * onLayoutReady then posts selectAndPlay, which swaps in that syllable's tone row, plays tone 1
 * and clears the index. Only one MediaPlayer is held at a time; it is released before a new clip
 * and in onDestroy.
 */
package com.dortebex.szaidii.othahi.activity;

import android.annotation.SuppressLint;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.dortebex.szaidii.othahi.R;
import com.dortebex.szaidii.othahi.adapter.PinyinGridAdapter;
import com.dortebex.szaidii.othahi.adapter.TextLineAdapter;
import com.dortebex.szaidii.othahi.base.BaseActivity;
import com.dortebex.szaidii.othahi.utils.PinyinData;

import java.io.IOException;

@SuppressLint("NonConstantResourceId")
public class ZhengtiActivity extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.list)
    RecyclerView list1;
    @BindView(R.id.list2)
    RecyclerView list2;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    private MediaPlayer mediaPlayer = null;
    private PinyinGridAdapter pinyinAdapter;
    private TextLineAdapter textAdapter;
    /**
     * 0 selects the zhengti tables, and any other value selects the yunmu tables.
     */
    private int pageType = 0;
    /**
     * -1 means no syllable selection is waiting; onPinyinSelected sets it and selectAndPlay clears
     * it.
     */
    private int selectedIndex = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zhengti_ui;
    }

    @Override
    protected void init() {
        String[] text = null;
        pageType = getIntent().getIntExtra("type", 0);
        if (pageType == 0) {
            //整体认读
            topBar.getTopBar().setTitle("整体认读");
            pinyinAdapter = new PinyinGridAdapter(PinyinData.getZhengtiSyllables());
            // Before any tap, the tone list shows row 0 of the chosen table.
            text = PinyinData.getZhengtiTones()[0];
        } else {
            //韵母
            topBar.getTopBar().setTitle("韵母");
            pinyinAdapter = new PinyinGridAdapter(PinyinData.getYunmuSyllables());
            text = PinyinData.getYunmuTones()[0];
        }
        topBar.addLeftImageButton(R.mipmap.back_icon, R.id.top_bar_left_image).setOnClickListener(this::onBackClick);
        LinearLayoutManager manager1 = new LinearLayoutManager(this);
        manager1.setOrientation(RecyclerView.HORIZONTAL);
        //待选拼音
        list1.setLayoutManager(manager1);
        LinearLayoutManager manager2 = new LinearLayoutManager(this);
        manager2.setOrientation(RecyclerView.HORIZONTAL);
        //发音列表
        list2.setLayoutManager(manager2);
        pinyinAdapter.setOnItemClickListener(this::onPinyinSelected);
        disableItemAnimation(list1);
        list1.setAdapter(pinyinAdapter);
        // The lambda needs an effectively final local, so text is copied here.
        String[] finalText = text;
        textAdapter = new TextLineAdapter(text);
        textAdapter.setOnItemClickListener(pos -> this.onCharSelected(finalText, pos));
        disableItemAnimation(list2);
        list2.setAdapter(textAdapter);

    }

    @Override
    protected void onLayoutReady() {
        super.onLayoutReady();
        if (selectedIndex == -1) return;
        // Defers selectAndPlay to a later message on the view's queue instead of running it inside
        // this callback.
        topBar.post(this::selectAndPlay);
    }

    /**
     * Example: with selectedIndex 2, the picker highlights item 2, the tone list becomes row 2 of
     * the chosen table, and the clip for the selected syllable plus "1" plays.
     */
    private void selectAndPlay() {
        pinyinAdapter.setSelectedPosition(selectedIndex);
        if (pageType == 0) {
            textAdapter.setData(PinyinData.getZhengtiTones()[selectedIndex]);
        } else {
            textAdapter.setData(PinyinData.getYunmuTones()[selectedIndex]);
        }
        playAudio(pinyinAdapter.getSelectedPinyin() + "1");
        // Cleared so a later onLayoutReady does not replay the same selection.
        selectedIndex = -1;
    }

    private void onBackClick(View v) {
        finish();
    }

    private void onPinyinSelected(int position) {
        selectedIndex = position;
        refreshView();
    }

    private void onCharSelected(String[] tones, int position) {
        textAdapter.setSelectedPosition(position);
        textAdapter.notifyItemRangeChanged(0, tones.length);
        // Tone numbers are 1-based, so position 0 plays the syllable plus "1" and position 3 plays
        // it plus "4".
        playAudio(pinyinAdapter.getSelectedPinyin() + (position + 1));
    }

    /**
     * Stops and releases any earlier player first, so clips never overlap and native resources are
     * freed. If no asset opens, the new player stays unprepared in the field until the next call
     * or onDestroy releases it.
     */
    private void playAudio(String pinyin) {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        mediaPlayer = new MediaPlayer();
        try {
            AssetFileDescriptor descriptor = openAssetFd("pinyin/" + pinyin);
            if (descriptor == null) {
                return;
            }
            // openFd hands back a range inside the packaged app, so the start offset and length
            // are needed to play just this clip.
            mediaPlayer.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
            descriptor.close();
            mediaPlayer.setLooping(false);
            // prepare blocks until the player is ready; start on an unprepared player would fail.
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns a name like "pinyin/nü3" into the asset "pinyin/nv3.MP3". The ".MP3" case must match
     * the asset name exactly. When the asset cannot be opened, it prints the stack trace and
     * returns null.
     */
    private AssetFileDescriptor openAssetFd(String name) {
        // asset file names spell "ü" as "v"
        if (name.contains("ü")) {
            name = name.replace("ü", "v");
        }
        try {
            return getAssets().openFd(name + ".MP3");
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Turns off change animations on the list's item animator only when that animator is a
     * SimpleItemAnimator; any other animator, or none, is left as it is.
     */
    private void disableItemAnimation(RecyclerView rv) {
        RecyclerView.ItemAnimator animator = rv.getItemAnimator();
        if (animator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the player so playback does not outlive the screen.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
