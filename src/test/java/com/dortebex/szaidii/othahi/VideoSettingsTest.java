/*
 * Robolectric tests for the video tab and its player screens, the two settings screens, feedback
 * and the privacy pages. Player tests build SimplePlayerActivity on the bundled four-second clip
 * and wait through waitFor until the ExoPlayer is ready before checking controls. Privacy tests
 * start a ConfigServer and point the "api.baseUrl" property at it; cleanUp clears that property
 * and stops the server after each test. MainActivity tabs are selected by index through mainOnTab.
 */
package com.dortebex.szaidii.othahi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortebex.szaidii.othahi.activity.FeedbackActivity;
import com.dortebex.szaidii.othahi.activity.PrivacyActivity;
import com.dortebex.szaidii.othahi.activity.SettingActivity;
import com.dortebex.szaidii.othahi.activity.SimplePlayer;
import com.dortebex.szaidii.othahi.activity.SimplePlayerActivity;
import com.dortebex.szaidii.othahi.ad.AdManager;
import com.dortebex.szaidii.othahi.f.AppConfig;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import configserver.ConfigServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class VideoSettingsTest {

    /**
     * The bundled clip is four seconds long, which the duration text and the seek bar maximum
     * below rely on.
     */
    private static final String CLIP = "file:///android_asset/video/clip.mp4";
    /**
     * Set only by the privacy tests; cleanUp skips it when it is null.
     */
    private ConfigServer server;

    @Before
    public void adsOff() {
        AppConfig.adClosed = true;
    }

    @After
    public void cleanUp() {
        // Cleared so a base URL set by one test never reaches another.
        System.clearProperty("api.baseUrl");
        if (server != null) server.stop();
    }

    @Test
    public void tappedVideoOpensSimplePlayerOnThatVideo() {
        // Tab 3 lists the videos; item 1 should open SimplePlayer on the clip with its own title.
        MainActivity main = mainOnTab(3);
        RecyclerView list = main.findViewById(R.id.list1);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SimplePlayer.class.getName(), next.getComponent().getClassName());
        assertEquals(CLIP, next.getStringExtra("rawId"));

        SimplePlayer player = Robolectric.buildActivity(SimplePlayer.class, next).setup().get();
        QMUITopBarLayout topBar = player.findViewById(R.id.topbar);
        assertEquals("“月”字的故事", topBar.getTopBar().getTitle().toString());
    }

    @Test
    public void simplePlayerActivityStartsOnItsRawIdAndPlayPauseToggles() {
        SimplePlayerActivity activity = readyPlayer();
        Player player = playerOf(activity);
        assertEquals(CLIP, player.getCurrentMediaItem().playbackProperties.uri.toString());
        assertEquals("00:04", ((TextView) activity.findViewById(R.id.exo_duration1)).getText().toString());
        // Playback starts on its own once the player is ready.
        assertTrue(player.isPlaying());

        // One button does both jobs, and its icon shows what the next tap will do: start while
        // paused, pause while playing.
        ImageView play = activity.findViewById(R.id.exo_play1);
        play.performClick();
        assertFalse(player.isPlaying());
        assertEquals(R.drawable.ic_player_start, shadowOf(play.getDrawable()).getCreatedFromResId());
        play.performClick();
        assertTrue(player.isPlaying());
        assertEquals(R.drawable.ic_player_pause, shadowOf(play.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void seekBarSeeks() {
        SimplePlayerActivity activity = readyPlayer();
        Player player = playerOf(activity);
        SeekBar seekBar = activity.findViewById(R.id.exo_progress1);
        // A maximum of 4 on a 4 s clip makes each step one second, so progress 2 should seek to
        // 2000 ms.
        assertEquals(4, seekBar.getMax());
        seekBar.setProgress(2);
        // The listener is called directly with fromUser true, as a drag would call it.
        shadowOf(seekBar).getOnSeekBarChangeListener().onProgressChanged(seekBar, 2, true);
        assertEquals(2000, player.getCurrentPosition());
    }

    @Test
    public void footerHidesAfterSixSecondsAndComesBackOnTouch() {
        SimplePlayerActivity activity = readyPlayer();
        View footer = activity.findViewById(R.id.ll_footer);
        assertEquals(View.VISIBLE, footer.getVisibility());
        // Six seconds of fake time with no touch should hide the footer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(View.GONE, footer.getVisibility());

        long now = SystemClock.uptimeMillis();
        activity.findViewById(R.id.exo_view)
                .dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
        assertEquals(View.VISIBLE, footer.getVisibility());
    }

    @Test
    public void bothSettingsScreensToggleFlipsStoredFlagAndIcon() {
        // Both screens change the same AdManager setting, and each pass flips it twice, so it ends
        // where it began.
        assertToggleFlips(mainOnTab(4));
        assertToggleFlips(Robolectric.buildActivity(SettingActivity.class).setup().get());
    }

    @Test
    public void settingEntriesOpenFeedbackAgreementAndPrivacy() {
        MainActivity main = mainOnTab(4);
        // Feedback takes no "type" extra, so the default -1 comes back; the agreement uses type 1
        // and the privacy policy type 0.
        assertOpens(main, R.id.feedback, "意见反馈", FeedbackActivity.class, -1);
        assertOpens(main, R.id.policy, "用户协议", PrivacyActivity.class, 1);
        assertOpens(main, R.id.layoutPrivacy, "隐私政策", PrivacyActivity.class, 0);
    }

    @Test
    public void feedbackRefusesEmptyTextAndSavesOtherText() throws Exception {
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        View submit = feedback.findViewById(R.id.btn_submit);
        submit.performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        // An empty submission shows the toast and keeps the screen open.
        assertFalse(feedback.isFinishing());

        ((EditText) feedback.findViewById(R.id.et_feedback)).setText("多一些汉字故事");
        submit.performClick();
        File saved = new File(feedback.getFilesDir(), FeedbackActivity.FILE_NAME);
        // The text is saved with a trailing newline in the app's files directory, and only then
        // does the screen finish.
        assertEquals("多一些汉字故事\n", Files.readString(saved.toPath()));
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void privacyPagesLoadThePageTheServerNames() throws Exception {
        server = ConfigServer.start(0);
        System.setProperty("api.baseUrl", server.baseUrl());
        String[] pages = {"privacy_policy.html", "user_agreement.html"};
        for (int type = 0; type < 2; type++) {
            // Type 0 should resolve to privacy_policy.html and type 1 to user_agreement.html under
            // the server's base URL.
            String url = pageOf(type);
            assertEquals(server.baseUrl() + pages[type], url);
            // openStream throws unless the server answers 200.
            assertArrayEquals(Files.readAllBytes(Path.of("src/main/assets", pages[type])),
                    new URL(url).openStream().readAllBytes());
        }
    }

    @Test
    public void privacyPagesFallBackToBundledPageWhenServerRefusesOrFails() throws Exception {
        server = ConfigServer.start(0);
        // A reply with code 0 should make the page fall back to the bundled asset.
        server.put("getPolicyInfo", "YOUR_APP_ID", "{\"code\":0,\"msg\":\"no page\"}");
        System.setProperty("api.baseUrl", server.baseUrl());
        assertEquals("file:///android_asset/privacy_policy.html", pageOf(0));

        // Binding port 0 and closing the socket yields a port nobody listens on, so the request is
        // refused.
        ServerSocket closed = new ServerSocket(0);
        closed.close();
        System.setProperty("api.baseUrl", "http://127.0.0.1:" + closed.getLocalPort() + "/m/");
        assertEquals("file:///android_asset/user_agreement.html", pageOf(1));
    }

    private static MainActivity mainOnTab(int tab) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.main_tabs)).getChildAt(tab).performClick();
        idle();
        return main;
    }

    private static void assertToggleFlips(Activity screen) {
        ImageView toggle = screen.findViewById(R.id.qib_user_notice);
        assertEquals(View.VISIBLE, toggle.getVisibility());
        for (int i = 0; i < 2; i++) {
            // Read anew each round, so the check holds whichever state the setting starts in.
            boolean before = AdManager.isPersonalizedEnabled();
            toggle.performClick();
            idle();
            assertEquals(!before, AdManager.isPersonalizedEnabled());
            // After the click the icon shows the new state: closed if it was enabled before, open
            // if not.
            assertEquals(before ? R.mipmap.icon_set_notice_close : R.mipmap.icon_set_notice_open,
                    shadowOf(toggle.getDrawable()).getCreatedFromResId());
        }
    }

    private static void assertOpens(Activity screen, int id, String label, Class<?> target, int type) {
        TextView entry = screen.findViewById(id);
        assertEquals(label, entry.getText().toString());
        entry.performClick();
        idle();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(target.getName(), next.getComponent().getClassName());
        // -1 is the default, so a screen opened without a "type" extra matches -1.
        assertEquals(type, next.getIntExtra("type", -1));
    }

    /** Opens the privacy page of the given type and waits for the page it loads. */
    private static String pageOf(int type) {
        Intent intent = new Intent().putExtra("type", type);
        PrivacyActivity page = Robolectric.buildActivity(PrivacyActivity.class, intent).setup().get();
        WebView webView = page.findViewById(R.id.webView);
        // The page URL is loaded only after a background lookup, so the loop waits for the first
        // load.
        waitFor(() -> shadowOf(webView).getLastLoadedUrl() != null);
        return shadowOf(webView).getLastLoadedUrl();
    }

    /** SimplePlayerActivity on the bundled clip, once its player is ready. */
    private static SimplePlayerActivity readyPlayer() {
        Intent intent = new Intent().putExtra("title", "“日”字的故事").putExtra("rawId", CLIP);
        SimplePlayerActivity activity = Robolectric.buildActivity(SimplePlayerActivity.class, intent).setup().get();
        waitFor(() -> playerOf(activity).getPlaybackState() == Player.STATE_READY);
        return activity;
    }

    private static Player playerOf(Activity activity) {
        return ((StyledPlayerView) activity.findViewById(R.id.exo_view)).getPlayer();
    }

    /** Runs the main looper in small clock steps, giving the worker threads time, until done. */
    private static void waitFor(BooleanSupplier done) {
        // At most 500 rounds of 1 ms fake time and 10 ms real parking, about 5 s real; the final
        // assert fails with "timed out" if the condition never held.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
            LockSupport.parkNanos(10_000_000);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private static void idle() {
        // Runs only tasks already due, without moving the clock, unlike the timed idles elsewhere.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
