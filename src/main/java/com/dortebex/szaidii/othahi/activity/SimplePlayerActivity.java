/*
 * Plays the video named by the Intent's rawId in an ExoPlayer shown through a StyledPlayerView,
 * with its own play button, seek bar, position and duration texts in a footer. A single-thread
 * scheduler posts a message to a main-looper Handler every second, and that Handler copies the
 * player position into the text and the seek bar. A six-second CountDownTimer hides the footer,
 * and touching the video shows it again. The player state callback sets up the duration and seek
 * range and starts the updates. onStop calls setPlayWhenReady(false) and shuts the scheduler down, and onResume
 * restarts it.
 */
package com.dortebex.szaidii.othahi.activity;

import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.dortebex.szaidii.othahi.R;
import com.dortebex.szaidii.othahi.base.BaseActivity;
import com.dortebex.szaidii.othahi.utils.PinyinUtils;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;

import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class SimplePlayerActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @BindView(R.id.bannerView)
    ViewGroup bannerView;

    @BindView(R.id.exo_play1)
    ImageButton playBtn;

    @BindView(R.id.exo_duration1)
    TextView durationTv;

    @BindView(R.id.exo_position1)
    TextView positionTv;

    @BindView(R.id.exo_progress1)
    SeekBar mSeekBar;

    @BindView(R.id.ll_footer)
    LinearLayout footerLayout;


    /**
     * Built in initPlayerAndViews. Every listener that reads it only runs after that point.
     */
    private ExoPlayer player;
    /**
     * Created once on first use and then reused; cancel followed by start restarts it.
     */
    private CountDownTimer hideTimer;
    private Handler handler;
    private ScheduledExecutorService progressExecutor;
    /**
     * Set when the second branch of the state callback runs. It makes the next play press seek to
     * 0 instead of calling setPlayWhenReady(true).
     */
    private boolean playbackEnded = false;

    private void cancelHideTimer() {
        if (hideTimer != null) {
            hideTimer.cancel();
        }
    }

    private void preparePlayer(String rawId) {

        // player must already be assigned. initPlayerAndViews builds it before calling this
        // method.
        StyledPlayerView playerView = findViewById(R.id.exo_view);
        playerView.setPlayer(player);

        player.setMediaItem(MediaItem.fromUri(rawId));
        player.prepare();
        player.play();
    }

    private void initPlayerAndViews() {
        String title = getIntent().getStringExtra("title");
        String rawId = getIntent().getStringExtra("rawId");

        topBar.setTitle(title);
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);

        View videoView = findViewById(R.id.exo_view);
        // Returning false lets the touch continue to the view's other handlers. The footer only
        // reappears while it is hidden, so touching a visible footer does not extend its timer.
        videoView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (footerLayout.getVisibility() == View.GONE) {
                        footerLayout.setVisibility(View.VISIBLE);
                        showFooterAndRestartTimer();
                    }
                }
                return false;
            }
        });

        // Bound to the main looper, so the progress ticks coming from the scheduler thread update
        // views on the UI thread.
        handler = new Handler(getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                positionTv.setText(PinyinUtils.formatDuration(player.getCurrentPosition()));
                // The seek bar counts whole seconds. For example, a position of 75,500 ms sets
                // progress 75.
                mSeekBar.setProgress((int) (player.getCurrentPosition() / 1000));
            }
        };

        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only drags by the user seek. Without this check, every setProgress from the
                // Handler would make the player seek to its own rounded position.
                if (fromUser) {
                    // Converts seconds back to milliseconds, so progress 42 seeks to 42,000 ms.
                    player.seekTo(mSeekBar.getProgress() * 1000);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // The play button is handled by onClick, which switches on the view id.
        playBtn.setOnClickListener(this);

        View fullScreenBtn = findViewById(R.id.exo_fullscreen_icon1);
        fullScreenBtn.setOnClickListener(this);
        player = new SimpleExoPlayer.Builder(this).build();
        // Every callback forwards to the listener's default implementation; only the state change adds work.
        player.addListener(new Player.EventListener() {

            public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
                Player.EventListener.super.onShuffleModeEnabledChanged(shuffleModeEnabled);
            }

            @Override
            public void onEvents(Player player, Player.Events events) {
                Player.EventListener.super.onEvents(player, events);
            }

            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                Player.EventListener.super.onPlayerStateChanged(playWhenReady, playbackState);
            }

            public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
                Player.EventListener.super.onTimelineChanged(timeline, manifest, reason);
            }

            public void onMediaItemTransition(MediaItem mediaItem, int reason) {
                Player.EventListener.super.onMediaItemTransition(mediaItem, reason);
            }

            public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
                Player.EventListener.super.onPlayWhenReadyChanged(playWhenReady, reason);
            }

            public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
                Player.EventListener.super.onTracksChanged(trackGroups, trackSelections);
            }

            public void onIsPlayingChanged(boolean isPlaying) {
                Player.EventListener.super.onIsPlayingChanged(isPlaying);
            }

            @Override
            public void onRepeatModeChanged(int repeatMode) {
                Player.EventListener.super.onRepeatModeChanged(repeatMode);
            }

            @Override
            public void onPlaybackParametersChanged(PlaybackParameters parameters) {
                Player.EventListener.super.onPlaybackParametersChanged(parameters);
            }

            @Override
            public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {
                Player.EventListener.super.onPlaybackSuppressionReasonChanged(playbackSuppressionReason);
            }

            @Override
            public void onLoadingChanged(boolean isLoading) {
                Player.EventListener.super.onLoadingChanged(isLoading);
            }

            @Override
            public void onPositionDiscontinuity(int reason) {
                Player.EventListener.super.onPositionDiscontinuity(reason);
            }

            @Override
            public void onStaticMetadataChanged(List metadataList) {
                Player.EventListener.super.onStaticMetadataChanged(metadataList);
            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {
                Player.EventListener.super.onPlayerError(error);
            }

            @Override
            public void onIsLoadingChanged(boolean isLoading) {
                Player.EventListener.super.onIsLoadingChanged(isLoading);
            }

            @Override
            public void onSeekProcessed() {
                Player.EventListener.super.onSeekProcessed();
            }

            @Override
            public void onTimelineChanged(Timeline timeline, int reason) {
                Player.EventListener.super.onTimelineChanged(timeline, reason);
            }

            @Override
            public void onPlaybackStateChanged(int playbackState) {
                Player.EventListener.super.onPlaybackStateChanged(playbackState);
                switch (playbackState) {
                    // Fills in the duration and the seek bar range, resets the position text,
                    // shows the footer with a fresh hide timer and starts the one-second updates.
                    // The int cast happens before the division, so 185,000 ms gives a maximum of
                    // 185.
                    case Player.STATE_READY:
                        playBtn.setImageResource(R.drawable.ic_player_pause);
                        durationTv.setText(PinyinUtils.formatDuration(player.getDuration()));
                        mSeekBar.setMax((int) player.getDuration() / 1000);
                        positionTv.setText("00:00");

                        showFooterAndRestartTimer();
                        startProgressUpdates();
                        break;

                    case Player.STATE_ENDED:
                        playBtn.setImageResource(R.drawable.ic_player_start);
                        // Marks the end, so the next play press starts again from 0.
                        playbackEnded = true;
                        break;
                }
            }
        });

        preparePlayer(rawId);
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * Cancels any running countdown and starts the timer again. A touch two seconds into the
     * countdown gives the footer a full six seconds once more.
     */
    private void showFooterAndRestartTimer() {
        cancelHideTimer();
        if (hideTimer == null) {
            // The tick interval equals the total length, so only onFinish does work.
            hideTimer = new CountDownTimer(6000, 6000) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    // Hides the footer on the UI thread, then cancels the timer.
                    runOnUiThread(this::hideFooter);
                    cancelHideTimer();
                }

                private void hideFooter() {
                    footerLayout.setVisibility(View.GONE);
                }
            };
        }
        hideTimer.start();
    }

    /**
     * Creates the executor lazily. The first tick comes after one second and the next ones come
     * every second. Each tick sends an empty message 0, which the Handler turns into a view
     * update.
     */
    private void startProgressUpdates() {
        if (progressExecutor == null) {
            progressExecutor = Executors.newSingleThreadScheduledExecutor();
        }
        progressExecutor.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                handler.sendEmptyMessage(0);
            }
        }, 1, 1, TimeUnit.SECONDS);
    }

    private void stopProgressUpdates() {
        if (progressExecutor != null) {
            // Setting the field to null makes the next startProgressUpdates create a fresh
            // executor, because a shut-down executor rejects new tasks.
            progressExecutor.shutdown();
            progressExecutor = null;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_simple_play;
    }

    @Override
    protected void init() {
        initPlayerAndViews();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // While playing, the press calls setPlayWhenReady(false) and shows the start icon. Otherwise an ended
            // video seeks to 0 and clears the flag, any other state calls setPlayWhenReady(true), and both paths
            // show the pause icon.
            case R.id.exo_play1:
                if (player.isPlaying()) {
                    player.setPlayWhenReady(false);
                    playBtn.setImageResource(R.drawable.ic_player_start);
                } else {
                    if (playbackEnded) {
                        playbackEnded = false;
                        player.seekTo(0);
                    } else {
                        player.setPlayWhenReady(true);
                    }
                    playBtn.setImageResource(R.drawable.ic_player_pause);
                }
                break;
            case R.id.exo_view:
                if (footerLayout.getVisibility() == View.GONE) {
                    footerLayout.setVisibility(View.VISIBLE);
                    showFooterAndRestartTimer();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (player != null) {
            player.release();
        }

        // Cancels the timer and drops queued progress messages so that none of them run after
        // player.release().
        cancelHideTimer();
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Undoes onStop. When getCurrentPosition() is above 0 and the player is not playing, it restarts the
        // updates that onStop shut down and calls setPlayWhenReady(true).
        if (!player.isPlaying()) {
            if (player.getCurrentPosition() > 0) {
                startProgressUpdates();
                player.setPlayWhenReady(true);
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
        // Pairs with onResume: setPlayWhenReady(false) here, plus shutting the scheduler down so no ticks fire
        // while the screen is stopped.
        player.setPlayWhenReady(false);
        stopProgressUpdates();
    }

    @Override
    protected void doOnBackPressed() {
        super.doOnBackPressed();
    }

}
