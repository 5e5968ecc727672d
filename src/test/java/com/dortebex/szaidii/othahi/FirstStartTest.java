/*
 * Robolectric tests of the first-start path and of the main screen. They cover the consent dialog
 * on StartActivity; the splash in LauncherActivity, which fetches config from a local ConfigServer
 * and may show a splash ad before opening MainActivity; and the tabs and learning entries of
 * MainActivity. setUp starts the server on a free port and points the api.baseUrl system property
 * at it. It then resets the static ad, pause and UMConfigure state that an earlier test may have
 * changed, and tearDown stops the server and clears the property. Config replies arrive
 * asynchronously, so runUntil and nextScreen poll while driving the main looper.
 */
package com.dortebex.szaidii.othahi;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dortebex.szaidii.othahi.activity.*;
import com.dortebex.szaidii.othahi.base.BaseActivity;
import com.dortebex.szaidii.othahi.f.AppConfig;
import com.dortebex.szaidii.othahi.fragment.*;
import com.sun.net.httpserver.HttpServer;
import com.umeng.commonsdk.UMConfigure;

import configserver.ConfigServer;

import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FirstStartTest {

    private static final String PKG = "com.dortebex.szaidii.othahi";
    private ConfigServer server;

    @Before
    public void setUp() {
        server = ConfigServer.start(0);
        System.setProperty("api.baseUrl", server.baseUrl());
        AppConfig.adClosed = false;
        AppConfig.adMode = 0;
        AppConfig.setVivoChannel(null);
        BaseActivity.pauseTime = 0;
        BaseActivity.splashPending = false;
        UMConfigure.policyGranted = null;
        UMConfigure.initialized = false;
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("api.baseUrl");
    }

    /**
     * Polls for up to 400 rounds. Each round advances the main looper's clock by 50 ms, which runs
     * the tasks due in that time, then sleeps 10 ms of real time so work on other threads can
     * finish and post back. That allows at most 20 s of looper time before the assertion reports a
     * timeout.
     */
    private static void runUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /**
     * Waits with peek, which leaves the intent queued, then takes it with get, so a later call
     * sees only the next start.
     */
    private static String nextScreen(Activity from) throws InterruptedException {
        runUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * Declining finishes StartActivity and opens nothing. It also leaves UMConfigure.policyGranted
     * null, so no consent answer is passed on.
     */
    @Test
    public void firstStartShowsConsent_declineCloses() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.privacy_decline).performClick();
        assertTrue(start.isFinishing());
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(start).getNextStartedActivity());
        assertNull(UMConfigure.policyGranted);
    }

    /**
     * Accepting passes the consent to UMConfigure, opens LauncherActivity and finishes
     * StartActivity.
     */
    @Test
    public void acceptStoresConsentAndOpensSplash_laterStartSkipsIt() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.privacy_accept).performClick();
        assertEquals(Boolean.TRUE, UMConfigure.policyGranted);
        assertEquals(LauncherActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        assertTrue(start.isFinishing());

        StartActivity later = Robolectric.buildActivity(StartActivity.class).setup().get();
        // getShownDialogs counts the dialogs shown during this test, so a size of 1 means the
        // second StartActivity showed none. The acceptance stored by PrivacyDialog in
        // SharedPreferences carries over within a test, so the later start goes straight to
        // LauncherActivity.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertEquals(LauncherActivity.class.getName(), shadowOf(later).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * With no channel set, the splash sends the package name as the key. runUntil waits for the ad
     * container to become visible, which happens only after the config reply is applied. The
     * values from the server's default reply must then be in place, including a delay of 5 × 60 ×
     * 1000 = 300000 ms. MainActivity may open only after the ad, not while it is on screen.
     */
    @Test
    public void firstSplashAsksByPackageName_showsSplashAdThenMain() throws Exception {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        FrameLayout container = launcher.findViewById(R.id.splash_container);
        runUntil(() -> container.getVisibility() == View.VISIBLE);
        assertEquals(PKG, server.lastParams().get("key"));
        assertEquals("887000101", AppConfig.getAdCodeId());
        assertEquals(1, AppConfig.adMode);
        assertEquals(5 * 60 * 1000, BaseActivity.adDelayMillis);
        assertTrue(UMConfigure.initialized);
        assertEquals("广告", ((TextView) container.getChildAt(0)).getText().toString());
        assertNull(shadowOf(launcher).peekNextStartedActivity());
        assertEquals(MainActivity.class.getName(), nextScreen(launcher));
        assertTrue(launcher.isFinishing());
    }

    /**
     * Once a channel is set, AppConfig.getKey() differs from the package name and the splash asks
     * queryConfigByKey with that key. The canned reply sets closeAd to 1 and adDelay to "2". The
     * test expects ads closed, adMode 2 and adDelay read as minutes: 2 × 60 × 1000 = 120000 ms.
     */
    @Test
    public void laterSplashAsksByKey_adsOffOpensMain() throws Exception {
        AppConfig.setVivoChannel("887000101");
        server.put("queryConfigByKey", AppConfig.getKey(),
                "{\"code\":200,\"closeAd\":1,\"vacation\":2,\"obj\":{\"status\":\"1\",\"adDelay\":\"2\"}}");
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), nextScreen(launcher));
        assertEquals(AppConfig.getKey(), server.lastParams().get("key"));
        assertNotEquals(PKG, AppConfig.getKey());
        assertTrue(AppConfig.adClosed);
        assertEquals(2, AppConfig.adMode);
        assertEquals(2 * 60 * 1000, BaseActivity.adDelayMillis);
        // With ads closed, nothing is added to the splash container.
        assertEquals(0, ((FrameLayout) launcher.findViewById(R.id.splash_container)).getChildCount());
    }

    /**
     * A separate HttpServer answers every path with HTTP 500 and counts the requests, and the base
     * URL keeps the /m/ prefix. The splash must try exactly three times, then treat ads as closed
     * and still open MainActivity.
     */
    @Test
    public void serverDown_triesThreeTimesThenOpensMain() throws Exception {
        AtomicInteger tries = new AtomicInteger();
        HttpServer down = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        down.createContext("/", ex -> {
            tries.incrementAndGet();
            ex.sendResponseHeaders(500, -1);
            ex.close();
        });
        down.start();
        System.setProperty("api.baseUrl", "http://127.0.0.1:" + down.getAddress().getPort() + "/m/");
        try {
            LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
            assertEquals(MainActivity.class.getName(), nextScreen(launcher));
            assertEquals(3, tries.get());
            assertTrue(AppConfig.adClosed);
        } finally {
            // stop(0) closes the server without delay, so the port is freed even when an assertion
            // fails.
            down.stop(0);
        }
    }

    @Test
    public void mainTabsShowTheirFragments() {
        AppConfig.adClosed = true;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        LinearLayout tabs = main.findViewById(R.id.main_tabs);
        // Index i of shown is the fragment expected after tapping tab i. Tab 0 shows no fragment
        // but the main_learn view, so shown[0] is null and the learn view must be visible only for
        // i == 0. Tab 0 is tapped last, which checks the switch back from a fragment.
        Class<?>[] shown = {null, HomeFrament.class, Tab2Frament.class, VideoFrament.class, SettingFragment.class};
        for (int i : new int[] {1, 2, 3, 4, 0}) {
            tabs.getChildAt(i).performClick();
            Fragment visible = null;
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f.isVisible()) visible = f;
            }
            assertEquals(shown[i], visible == null ? null : visible.getClass());
            assertEquals(i == 0, main.findViewById(R.id.main_learn).isShown());
        }
    }

    @Test
    public void learnEntriesOpenTheirScreens() {
        AppConfig.adClosed = true;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        LinearLayout list = main.findViewById(R.id.main_learn_list);
        // Each row gives the activity that the entry at that index must start, plus an extra key
        // and its value when the row has three elements. The row count must equal the number of
        // children in main_learn_list, so the rows follow the on-screen order.
        Object[][] entries = {
                {ShowLetterActivity.class, "type", 1}, {ShowLetterActivity.class, "type", 0},
                {ShowLetterActivity.class, "type", 2}, {PinyinActivity.class, "paramsTitle", "声母认识"},
                {PinyinActivity.class, "paramsTitle", "韵母认识"}, {PinyinActivity.class, "paramsTitle", "整体认读"},
                {ZhengtiActivity.class, "type", 0}, {ZhengtiActivity.class, "type", 1},
                {MoreArticleActivity.class, "type", 0}, {MoreArticleActivity.class, "type", 1},
                {LearnChineseActivity.class}, {RecognizePicActivity.class}, {IdiomListActivity.class},
                {WriteChineseListActivity.class}, {WriteTypeActivity.class}, {SettingActivity.class},
                {SimplePlayerActivity.class, "title", "“日”字的故事"}};
        assertEquals(entries.length, list.getChildCount());
        for (int i = 0; i < entries.length; i++) {
            TextView entry = (TextView) list.getChildAt(i);
            assertTrue(entry.isShown() && entry.getText().length() > 0);
            entry.performClick();
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(((Class<?>) entries[i][0]).getName(), intent.getComponent().getClassName());
            // getExtras().get returns the boxed value, so an int extra matches only an Integer in
            // the table and a String extra only a String.
            if (entries[i].length > 1) assertEquals(entries[i][2], intent.getExtras().get((String) entries[i][1]));
        }
    }
}
