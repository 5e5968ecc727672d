/*
 * Shows one pinyin entry's title, analysis and method text, and plays its syllable recordings from
 * assets one after another. init picks the model list from the paramsType extra and the entry from
 * paramsPos. Tapping play stores the position in selectedPos and calls refreshView. When a position is
 * pending, onLayoutReady splits that entry's comma-separated pinyins into the shared list, resets
 * index and plays the first file. Each completion advances index and plays the next file until the
 * list runs out; onPause releases the player.
 */
package com.dortebex.szaidii.othahi.activity;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.dortebex.szaidii.othahi.R;
import com.dortebex.szaidii.othahi.ViewIds;
import com.dortebex.szaidii.othahi.base.BaseActivity;
import com.dortebex.szaidii.othahi.entity.PinyinModel;
import com.dortebex.szaidii.othahi.utils.PinyinUtils;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.text.StringsKt;

import org.jetbrains.anko.internals.AnkoInternals;

import java.util.ArrayList;
import java.util.HashMap;

public final class ShowDetailActivity extends BaseActivity {
    private HashMap viewCache;

    /**
     * Syllable names for the current clip chain, rebuilt on each play request and read at index.
     */
    private final ArrayList<String> pinyins = new ArrayList<>();
    private PinyinModel model;
    private ArrayList<PinyinModel> models = new ArrayList<>();
    /**
     * Position in pinyins of the clip now playing; set to 0 before a chain starts and advanced by
     * the completion listener.
     */
    private int index;
    /**
     * At most one player exists at a time; releasePlayer runs before each new one and in onPause.
     */
    private MediaPlayer mediaPlayer;
    /**
     * -1 means no playback is pending. The play button sets it, and it is cleared once the chain
     * starts.
     */
    private int selectedPos = -1;

    protected int getLayoutId() {
        return R.layout.activity_show_detail;
    }

    @Override
    protected void onLayoutReady() {
        super.onLayoutReady();
        // A refresh with no pending play does nothing further here.
        if (selectedPos == -1) {
            return;
        }

        // play the syllables of the selected entry one after another
        ((QMUIAlphaImageButton) getCachedView(ViewIds.qib_back)).post(new Runnable() {
            @Override
            public final void run() {

                setIndex(ShowDetailActivity.this, 0);
                getPinyins(ShowDetailActivity.this).clear();
                // An entry whose pinyins is "ba,pa" becomes ["ba","pa"], played as pinyin/ba.MP3
                // and then pinyin/pa.MP3.
                getPinyins(ShowDetailActivity.this).addAll(
                        StringsKt.split(((PinyinModel) getModels(ShowDetailActivity.this)
                                        .get(getSelectedPos(ShowDetailActivity.this))).getPinyins(),
                                new String[] { "," }, false, 0));

                playAt(ShowDetailActivity.this, getSelectedPos(ShowDetailActivity.this));
                // Cleared right after starting so a later refresh does not replay the entry; the
                // completion listener clears it again at the end of the chain.
                setSelectedPos(ShowDetailActivity.this, -1);
            }
        });
    }

    public View getCachedView(int i) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            viewCache.put(i, view);
        }
        return view;
    }

    protected void init() {
        // Each case also sets its own title image. Per the PinyinUtils getters, 0 gives finals, 1
        // initials and 2 whole syllables.
        switch (getIntent().getIntExtra("paramsType", -1)) {
            case 0:

                models = PinyinUtils.getFinalModels();
                ((ImageView) getCachedView(ViewIds.iv_title)).setImageResource(R.mipmap.top_title05);

                break;
            case 1:

                models = PinyinUtils.getInitialModels();
                ((ImageView) this.getCachedView(ViewIds.iv_title)).setImageResource(R.mipmap.top_title06);

                break;
            case 2:

                models = PinyinUtils.getWholeSyllableModels();
                ((ImageView) this.getCachedView(ViewIds.iv_title)).setImageResource(R.mipmap.top_title07);

                break;
        }

        ((QMUIAlphaImageButton) getCachedView(ViewIds.qib_back)).setOnClickListener(
                new View.OnClickListener() {
                    public final void onClick(View view) {
                        ShowDetailActivity.this.finish();
                    }
                }
        );

        // Captured as final so the play listener can pass it to setSelectedPos.
        final int position = getIntent().getIntExtra("paramsPos", -1);

        this.model = models.get(position);

        TextView tvTitle = (TextView) getCachedView(ViewIds.tv_title);
        tvTitle.setText(this.model.getPinyin());

        TextView tvAnalysis = (TextView) getCachedView(ViewIds.tv_analysis);
        tvAnalysis.setText(this.model.getAnalysis());

        TextView tvMethod = (TextView) getCachedView(ViewIds.tv_method);
        tvMethod.setText(this.model.getMethod());

        ((QMUIAlphaTextView) getCachedView(ViewIds.tv_play)).setOnClickListener(

                new View.OnClickListener() {
                    @Override
                    final public void onClick(View view) {
                        setSelectedPos(ShowDetailActivity.this, position);
                        reloadDetail(ShowDetailActivity.this);
                    }
                }
        );


    }

    /**
     * The file comes from pinyins.get(index); pos only travels to the next call in the chain.
     */
    private final void playPinyinAudio(final int pos) {

        try {
            // Stops and frees any earlier clip first, so starting a new chain cuts off one that is
            // still playing.
            releasePlayer();
            mediaPlayer = new MediaPlayer();

            StringBuilder builder = new StringBuilder();

            builder.append("pinyin/");
            // File names are built with an uppercase .MP3 extension.
            builder.append(pinyins.get(index));
            builder.append(".MP3");

            String fileName = builder.toString();

            System.out.println("play: " + fileName);

            // openFd works only for assets stored uncompressed in the package. A failure here or
            // in prepare goes to the catch, and the chain stops.
            AssetFileDescriptor fd = getAssets().openFd(fileName);


            MediaPlayer mediaPlayer = this.mediaPlayer;
            if (mediaPlayer != null) {

                // The offset and declared length pick out this file's bytes within the package
                // file the descriptor points into.
                mediaPlayer.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getDeclaredLength());

            }
            fd.close();

            mediaPlayer = this.mediaPlayer;

            if (mediaPlayer != null) {

                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    final public void onCompletion(MediaPlayer finishedPlayer) {
                        // Runs after each clip. With two syllables, index goes 0→1 and the second
                        // clip plays, then 1→2, which ends the chain.
                        index += 1;

                        if (index < getPinyins(ShowDetailActivity.this).size()) {
                            playAt(ShowDetailActivity.this, pos);
                        } else {
                            setSelectedPos(ShowDetailActivity.this, -1);
                        }
                    }
                });
            }

            mediaPlayer = this.mediaPlayer;

            if (mediaPlayer != null) {

                mediaPlayer.setLooping(false);
            }
            mediaPlayer = this.mediaPlayer;

            if (mediaPlayer != null) {

                // Synchronous prepare; start below runs only after it returns.
                mediaPlayer.prepare();
            }
            mediaPlayer = this.mediaPlayer;

            if (mediaPlayer != null) {

                mediaPlayer.start();
            }
        } catch (Exception e) {
            // Errors are only printed; no further clips play for this chain.
            e.printStackTrace();
        }


    }

    /**
     * Stops, resets and releases in that order, then drops the reference so later null checks skip
     * the released player.
     */
    private final void releasePlayer() {

        MediaPlayer mediaPlayer = this.mediaPlayer;
        if (mediaPlayer != null) {
            mediaPlayer.stop();
        }

        mediaPlayer = this.mediaPlayer;
        if (mediaPlayer != null) {
            mediaPlayer.reset();
        }

        mediaPlayer = this.mediaPlayer;
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }

        this.mediaPlayer = null;

    }

    /**
     * Releasing here stops playback when the screen leaves the foreground; index and pinyins keep
     * their values.
     */
    protected void onPause() {
        super.onPause();
        releasePlayer();
    }

    public static final void setIndex(ShowDetailActivity activity, int index){

        activity.index = index;
    }

    public static final void playAt(ShowDetailActivity activity, int pos){

        activity.playPinyinAudio(pos);
    }

    public static final int getIndex(ShowDetailActivity activity){

        return activity.index;
    }

    public static final ArrayList getPinyins(ShowDetailActivity activity){

        return activity.pinyins;
    }

    public static final int getSelectedPos(ShowDetailActivity activity){
        return activity.selectedPos;
    }

    public static final ArrayList getModels(ShowDetailActivity activity){
        return activity.models;
    }

    public static final void setSelectedPos(ShowDetailActivity activity, int pos){
        activity.selectedPos = pos;
    }

    public static final void reloadDetail(ShowDetailActivity activity){
        activity.refreshView();
    }

    public static final Launcher companion = new Launcher();

    public final static class Launcher {
        private Launcher() {
        }

        /**
         * A null context is ignored. Otherwise both extras are set for init to read back.
         */
        public final void launch(Context context,  int paramsType, int paramsPos) {
            if (context != null) {
                AnkoInternals.internalStartActivity(context, ShowDetailActivity.class, new Pair[]{TuplesKt.to("paramsType", paramsType), TuplesKt.to("paramsPos", paramsPos)});
            }
        }
    }
}
