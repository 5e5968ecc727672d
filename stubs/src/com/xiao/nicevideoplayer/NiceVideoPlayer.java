/*
 * Stand-in for NiceVideoPlayer's com.xiao.nicevideoplayer.NiceVideoPlayer (served by no registry
 * here): a view, used in layouts, that plays one url through ExoPlayer (SimpleExoPlayer) on a
 * SurfaceView, with the controller laid over it. The player type is recorded only (222 = native).
 * start() registers the view with NiceVideoPlayerManager, which releases the player.
 */
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;

import java.util.Map;

public class NiceVideoPlayer extends FrameLayout {

    private final SurfaceView surface;
    private TxVideoPlayerController controller;
    private SimpleExoPlayer player;
    private int playerType;
    private String url;
    private boolean fullScreen;

    public NiceVideoPlayer(Context context) {
        this(context, null);
    }

    public NiceVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        surface = new SurfaceView(context);
        addView(surface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setPlayerType(int playerType) {
        this.playerType = playerType;
    }

    /** headers are ignored; a null url plays nothing. */
    public void setUp(String url, Map<String, String> headers) {
        this.url = url;
    }

    public void setController(TxVideoPlayerController controller) {
        if (this.controller != null) removeView(this.controller);
        this.controller = controller;
        addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void start() {
        if (player != null) return;
        NiceVideoPlayerManager.instance().setCurrentNiceVideoPlayer(this);
        player = new SimpleExoPlayer.Builder(getContext()).build();
        player.setVideoSurfaceView(surface);
        if (url != null) {
            player.setMediaItem(MediaItem.fromUri(url));
            player.prepare();
            player.play();
        }
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    /** Returns whether the player was in full screen. */
    public boolean exitFullScreen() {
        boolean was = fullScreen;
        fullScreen = false;
        return was;
    }

    void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
