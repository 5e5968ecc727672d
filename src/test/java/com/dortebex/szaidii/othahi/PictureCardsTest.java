/*
 * Robolectric tests, with ads off, of the picture-recognition path: the category rows on the 识图
 * tab, the card list of one category, and FlashcardsActivity paging through that category's cards.
 * The lists load on a worker thread, so item polls until a holder exists at the requested
 * position. list and card chain these steps, and assertStarted checks and takes the intent that
 * each tap started.
 */
package com.dortebex.szaidii.othahi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortebex.szaidii.othahi.activity.FlashcardsActivity;
import com.dortebex.szaidii.othahi.activity.RecognizeListActivity;
import com.dortebex.szaidii.othahi.f.AppConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PictureCardsTest {

    @Before
    public void adsOff() {
        AppConfig.adClosed = true;
    }

    @Test
    public void homeRowStartOpensThatCategory() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup tabs = main.findViewById(R.id.main_tabs);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            // Finds the tab by its label rather than by its index. Any tab labelled 识图 is clicked.
            if ("识图".contentEquals(((TextView) tabs.getChildAt(i)).getText())) tabs.getChildAt(i).performClick();
        }
        // Row 2 of the list is 野生动物. Its start button must open RecognizeListActivity with
        // position 2, which is the row's index.
        View row = item(main, R.id.tabList, 2);
        assertEquals("野生动物", text(row, R.id.item_tv_title));
        row.findViewById(R.id.start).performClick();
        idle();
        assertStarted(main, RecognizeListActivity.class, "position", 2);
    }

    @Test
    public void categoryShowsItsOwnCards() {
        // Category 1 holds exactly four fruits in this order, with the pinyin shown inside 【】.
        // Category 5 starts with 小狗, so the list content depends on the position extra.
        RecognizeListActivity fruits = list(1);
        String[] names = {"苹果", "香蕉", "西瓜", "葡萄"};
        assertEquals(names.length, ((RecyclerView) fruits.findViewById(ViewIds.rv_data)).getAdapter().getItemCount());
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], text(item(fruits, ViewIds.rv_data, i), R.id.item_tv_chinese));
        }
        assertEquals("【píng guǒ】", text(item(fruits, ViewIds.rv_data, 0), R.id.item_tv_pinyin));
        assertEquals("小狗", text(item(list(5), ViewIds.rv_data, 0), R.id.item_tv_chinese));
    }

    @Test
    public void tappedCardOpensFlashcardsAtThatCard_previousAndNextMoveThroughTheCategory() {
        // Card 2 of category 1 is 西瓜. One step forward reaches 葡萄, the last card, which disables
        // next. Three steps back reach 苹果, the first card, which disables previous and enables
        // next again.
        FlashcardsActivity cards = card(1, 2);
        View screen = cards.getWindow().getDecorView();
        assertEquals("西瓜", text(screen, R.id.tv_card_name));
        assertEquals("【xī guā】", text(screen, R.id.tv_card_pinyin));
        cards.findViewById(R.id.btn_next).performClick();
        assertEquals("葡萄", text(screen, R.id.tv_card_name));
        assertFalse(cards.findViewById(R.id.btn_next).isEnabled());
        for (int i = 0; i < 3; i++) cards.findViewById(R.id.btn_previous).performClick();
        assertEquals("苹果", text(screen, R.id.tv_card_name));
        assertEquals("【píng guǒ】", text(screen, R.id.tv_card_pinyin));
        assertFalse(cards.findViewById(R.id.btn_previous).isEnabled());
        assertTrue(cards.findViewById(R.id.btn_next).isEnabled());
    }

    private static RecognizeListActivity list(int position) {
        RecognizeListActivity list = Robolectric.buildActivity(RecognizeListActivity.class,
                new Intent().putExtra("position", position)).setup().get();
        // Waits for the first item so the list has loaded before the caller uses it.
        item(list, ViewIds.rv_data, 0);
        return list;
    }

    private static FlashcardsActivity card(int position, int index) {
        RecognizeListActivity list = list(position);
        item(list, ViewIds.rv_data, index).performClick();
        // The tap must start FlashcardsActivity with the category position and the card index. The
        // same intent then builds the cards screen.
        Intent next = assertStarted(list, FlashcardsActivity.class, "position", position);
        assertEquals(index, next.getIntExtra("index", -1));
        return Robolectric.buildActivity(FlashcardsActivity.class, next).setup().get();
    }

    private static Intent assertStarted(Activity from, Class<?> screen, String key, int value) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        assertEquals(value, next.getIntExtra(key, -1));
        return next;
    }

    /** Waits for the list (loaded on a worker thread) to show the item at position, and returns it. */
    private static View item(Activity activity, int listId, int position) {
        RecyclerView rv = activity.findViewById(listId);
        // Up to 100 rounds, each with 100 ms of looper time and a 20 ms sleep. If the holder is
        // still missing after that, the return line throws a NullPointerException and the test
        // fails.
        for (int i = 0; i < 100 && rv.findViewHolderForAdapterPosition(position) == null; i++) {
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Advances the main looper by 100 ms and runs the tasks due in that time, such as results
     * posted from the loader thread.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
