/*
 * Robolectric tests for the character quiz and the idiom list. The quiz is reached from
 * LearnChineseActivity's list or built directly with a "position" extra; its data arrives from a
 * worker thread, so the helpers poll with loaded before touching rows. A chosen answer shows a
 * verdict dialog whose retry and next buttons are driven through ShadowDialog. The idiom tests set
 * the shadow network state first, because the list checks it when an item is tapped.
 */
package com.dortebex.szaidii.othahi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortebex.szaidii.othahi.activity.IdiomActivity;
import com.dortebex.szaidii.othahi.activity.IdiomListActivity;
import com.dortebex.szaidii.othahi.activity.LearnChineseActivity;
import com.dortebex.szaidii.othahi.activity.TestChineseActivity;
import com.dortebex.szaidii.othahi.entity.IdiomModel;
import com.dortebex.szaidii.othahi.f.AppConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class QuizAndIdiomTest {

    @Before
    public void adsOff() {
        AppConfig.adClosed = true;
    }

    @Test
    public void tappedCharacterOpensItsQuestionWithToneChoices() {
        // Row 3 of the character list opens the quiz for "米".
        LearnChineseActivity list = Robolectric.buildActivity(LearnChineseActivity.class).setup().get();
        click(list, ViewIds.rv_list, 3);
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(TestChineseActivity.class.getName(), next.getComponent().getClassName());

        TestChineseActivity quiz = Robolectric.buildActivity(TestChineseActivity.class, next).setup().get();
        assertEquals(4, loaded(quiz, ViewIds.rv_list, 4).getAdapter().getItemCount());
        assertEquals("米", text(quiz, ViewIds.tv_text));
        // The choices come in tone order, so index i is tone i + 1.
        String[] choices = {"mī", "mí", "mǐ", "mì"};
        for (int i = 0; i < 4; i++) {
            assertEquals(choices[i], itemText(quiz, ViewIds.rv_list, i));
        }
    }

    @Test
    public void rightAndWrongChoicesGetTheVerdict() {
        // Character 0 is "好", whose correct answer "hǎo" sits at index 2.
        TestChineseActivity quiz = quizAt(0);
        click(quiz, ViewIds.rv_list, 2);
        assertEquals("hǎo", text(quiz, ViewIds.tv_correct_pinyin));
        assertEquals("回答正确！", dialogText(R.id.tv_tips_result));
        assertEquals("好：hǎo", dialogText(R.id.tv_tips_pinyin));

        // Dismissed so that the isShowing check in dialogText proves the wrong answer opened a
        // dialog of its own.
        ShadowDialog.getLatestDialog().dismiss();
        click(quiz, ViewIds.rv_list, 0);
        assertEquals("回答错误！", dialogText(R.id.tv_tips_result));
        assertEquals("好：hǎo", dialogText(R.id.tv_tips_pinyin));
    }

    @Test
    public void nextMovesOnAndRetryKeepsTheCharacter() {
        TestChineseActivity quiz = quizAt(0);
        click(quiz, ViewIds.rv_list, 0);
        // Retry after a wrong answer keeps the same character and leaves the correct pinyin blank.
        tapDialog(R.id.tv_tips_retry);
        assertEquals("好", text(quiz, ViewIds.tv_text));
        assertEquals("", text(quiz, ViewIds.tv_correct_pinyin));

        click(quiz, ViewIds.rv_list, 2);
        // Next after a right answer moves to character 1, "大", whose fourth choice is "dà".
        tapDialog(R.id.tv_tips_next);
        assertEquals("大", text(quiz, ViewIds.tv_text));
        assertEquals("dà", itemText(quiz, ViewIds.rv_list, 3));
    }

    @Test
    public void nextPastTheLastCharacterShowsTheToast() {
        // Position 4, "火", is the last character, so next only shows the toast and keeps it.
        TestChineseActivity quiz = quizAt(4);
        click(quiz, ViewIds.rv_list, 2);
        tapDialog(R.id.tv_tips_next);
        assertEquals("已是最后一题了~", ShadowToast.getTextOfLatestToast());
        assertEquals("火", text(quiz, ViewIds.tv_text));
    }

    @Test
    public void tappedIdiomOpensWithNetwork() {
        // Set before the list is built, so the connectivity check made on tap sees it.
        network(true);
        IdiomListActivity list = Robolectric.buildActivity(IdiomListActivity.class).setup().get();
        assertEquals(5, loaded(list, ViewIds.rvIdiom, 5).getAdapter().getItemCount());
        click(list, ViewIds.rvIdiom, 1);
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(IdiomActivity.class.getName(), next.getComponent().getClassName());
        // The whole idiom travels in the intent as the serializable "idiom" extra.
        assertEquals("守株待兔", ((IdiomModel) next.getSerializableExtra("idiom")).getChengYu());

        IdiomActivity detail = Robolectric.buildActivity(IdiomActivity.class, next).setup().get();
        assertEquals("守株待兔", text(detail, R.id.tv_idiom));
        assertEquals("shǒu zhū dài tù", text(detail, R.id.tv_idiom_pinyin));
        assertTrue(text(detail, R.id.tv_idiom_origin).contains("韩非子"));
    }

    @Test
    public void tappedIdiomWithoutNetworkShowsTheToast() {
        network(false);
        IdiomListActivity list = Robolectric.buildActivity(IdiomListActivity.class).setup().get();
        click(list, ViewIds.rvIdiom, 1);
        assertEquals("网络不可用，请先链接网络~", ShadowToast.getTextOfLatestToast());
        // Without a network the tap starts nothing, so no intent is queued.
        assertNull(shadowOf(list).getNextStartedActivity());
    }

    private static TestChineseActivity quizAt(int position) {
        Intent intent = new Intent().putExtra("position", position);
        TestChineseActivity quiz = Robolectric.buildActivity(TestChineseActivity.class, intent).setup().get();
        // Waits until all four choices are laid out, so callers can click any of them.
        loaded(quiz, ViewIds.rv_list, 4);
        return quiz;
    }

    private static void network(boolean connected) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network stands for no connection; otherwise a connected Wi-Fi network is
        // reported.
        shadowOf(cm).setActiveNetworkInfo(connected ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    /** Waits for the worker-thread load and the delayed hand-over, until the list shows count items. */
    private static RecyclerView loaded(Activity activity, int listId, int count) {
        RecyclerView rv = activity.findViewById(listId);
        // At most 100 rounds of 600 ms fake time and 30 ms real sleep, about 3 s of real time; the
        // list is returned even if still short, so a timeout shows up as a later failed lookup.
        for (int i = 0; i < 100 && rv.getChildCount() < count; i++) {
            idle();
            if (rv.getChildCount() < count) {
                try {
                    // idle only advances the fake clock, so the sleep gives the loading thread
                    // real time to post its result.
                    Thread.sleep(30);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            }
        }
        return rv;
    }

    private static void click(Activity activity, int listId, int position) {
        // Waiting for position + 1 children assumes rows are laid out from 0, so position k exists
        // once k + 1 children are shown.
        loaded(activity, listId, position + 1).findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    private static String itemText(Activity activity, int listId, int position) {
        return ((TextView) ((RecyclerView) activity.findViewById(listId))
                .findViewHolderForAdapterPosition(position).itemView).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String dialogText(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog must still be open, or its text would belong to an earlier answer.
        assertTrue(dialog.isShowing());
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static void tapDialog(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(id).performClick();
        // Each dialog button must close the dialog before its effect is checked.
        assertFalse(dialog.isShowing());
        idle();
    }

    private static void idle() {
        // 600 ms of fake time per call is enough for the delayed hand-over of loaded data to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }
}
