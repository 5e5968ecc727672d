/*
 * Robolectric tests for behaviour the activities share: an interstitial ad that holds back a
 * screen change until it closes, a loading dialog around a background load, a return to the splash
 * screen after a long pause, and a swipe from the left edge that closes a screen. The tests set
 * the static fields AppConfig.adClosed, BaseActivity.splashPending and BaseActivity.pauseTime.
 * These keep their values from one test to the next, so resetStatics restores them after each test
 * and the tests don't depend on their order.
 */
package com.dortebex.szaidii.othahi;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortebex.szaidii.othahi.activity.LauncherActivity;
import com.dortebex.szaidii.othahi.activity.PracticeWritingActivity;
import com.dortebex.szaidii.othahi.activity.RecognizeListActivity;
import com.dortebex.szaidii.othahi.activity.RecognizePicActivity;
import com.dortebex.szaidii.othahi.base.BaseActivity;
import com.dortebex.szaidii.othahi.f.AppConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class BaseClassesTest {

    @After
    public void resetStatics() {
        AppConfig.adClosed = false;
        BaseActivity.splashPending = false;
        BaseActivity.pauseTime = 0L;
    }

    /**
     * Measures the list and lays it out at 1080 by 1920 so that it binds view holders. Without a
     * layout, findViewHolderForAdapterPosition returns null and the click would throw. It clicks
     * the item at the given position, not always the first.
     */
    private static void tapFirstItem(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /**
     * With ads on and a channel set, tapping category 1 must first cover the screen with an ad
     * view. RecognizeListActivity starts only after the ad has gone.
     */
    @Test
    public void pendingActionRunsOnlyAfterTheInterstitialCloses() {
        AppConfig.adClosed = false;
        AppConfig.setVivoChannel("887001");
        RecognizePicActivity activity = Robolectric.buildActivity(RecognizePicActivity.class).setup().get();
        tapFirstItem(activity.findViewById(ViewIds.rv_rg_list), 1);
        // Runs the posted main-thread work so the ad view is attached before the test looks for
        // it.
        shadowOf(getMainLooper()).idle();

        ViewGroup content = activity.findViewById(android.R.id.content);
        // The ad is the last child added to the content frame, which is the view drawn on top.
        View ad = content.getChildAt(content.getChildCount() - 1);
        assertEquals("广告", ((TextView) ad).getText().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // After three seconds of looper time the ad has gone. The held-back intent has then
        // started with the tapped position, and the ad view has been removed from its parent.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(RecognizeListActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(1, started.getIntExtra("position", -1));
        assertNull(ad.getParent());
    }

    /**
     * With ads off, building the list screen shows a loading dialog at once. The loop then polls
     * up to 100 times, 20 ms apart, until the background load fills the adapter, idling the main
     * looper so the results posted back are applied.
     */
    @Test
    public void loadingIndicatorShowsDuringTheLoadAndHidesAfter() {
        AppConfig.adClosed = true;
        RecognizeListActivity activity = Robolectric.buildActivity(RecognizeListActivity.class,
                new Intent().putExtra("position", 1)).setup().get();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertNotNull(loading);
        RecyclerView list = activity.findViewById(ViewIds.rv_data);
        for (int i = 0; i < 100 && list.getAdapter().getItemCount() == 0; i++) {
            SystemClock.sleep(20);
            shadowOf(getMainLooper()).idle();
        }
        assertTrue(list.getAdapter().getItemCount() > 0);
        assertFalse(loading.isShowing());
    }

    /**
     * The first part backdates pauseTime to exactly adDelayMillis ago. That must already count as
     * long enough for the resume to open LauncherActivity and set splashPending.
     */
    @Test
    public void comingBackAfterTheAdDelayOpensTheSplashAgain() {
        AppConfig.adClosed = false;
        ActivityController<RecognizePicActivity> controller =
                Robolectric.buildActivity(RecognizePicActivity.class).setup();
        controller.pause();
        BaseActivity.pauseTime = System.currentTimeMillis() - BaseActivity.adDelayMillis;
        controller.resume();
        Intent started = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(LauncherActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(BaseActivity.splashPending);

        // A quick return, or one while a splash is pending, opens nothing.
        controller.pause().resume();
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }

    /**
     * Swiping from the left edge finishes RecognizePicActivity, while PracticeWritingActivity must
     * ignore the same gesture.
     */
    @Test
    public void swipeFromTheLeftEdgeClosesUnlessTheScreenTurnsItOff() {
        AppConfig.adClosed = true;
        RecognizePicActivity pic = Robolectric.buildActivity(RecognizePicActivity.class).setup().get();
        swipe(pic);
        assertTrue(pic.isFinishing());

        PracticeWritingActivity writing = Robolectric.buildActivity(PracticeWritingActivity.class).setup().get();
        swipe(writing);
        assertFalse(writing.isFinishing());
    }

    /**
     * Sends a down at x = 2, at the left edge, and an up at 80 percent of the window width on the
     * same row, 10 ms later. With a 1080-pixel decor view the finger moves about 862 pixels.
     */
    private static void swipe(BaseActivity activity) {
        float width = activity.getWindow().getDecorView().getWidth();
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 2, 300, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, width * 0.8f, 300, 0));
    }
}
