/*
 * Robolectric tests, with native graphics, for writing practice: opening a character from the
 * writing tab or the list, switching characters in the strip, and the drawing pad's undo, redo and
 * eraser. Stroke checks render the character view to a bitmap after its animation and test single
 * pixels, mapping points from a 1024 box onto the view with dark. item polls the fake clock until
 * a row is laid out, and the row's text is read from its item_tv_name view. The pad checks draw a
 * swipe across its centre and test the centre pixel.
 */
package com.dortebex.szaidii.othahi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortebex.szaidii.othahi.activity.PracticeWritingActivity;
import com.dortebex.szaidii.othahi.activity.WriteChineseListActivity;
import com.dortebex.szaidii.othahi.f.AppConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WritingPracticeTest {

    @Before
    public void adsOff() {
        AppConfig.adClosed = true;
    }

    @Test
    public void radicalFromWritingTabShowsItsStrokes() {
        // The first tab button lists radicals, where position 1 is "丨" and opens with Type 1; the
        // second lists common characters, where position 4 is "人" and opens with Type 2.
        PracticeWritingActivity page = fromWritingTab(R.id.btn1, 1, "丨", 1);
        assertChecked(page, 1, "丨");
        // (515, 400) lies on the vertical stroke, and a character with stroke data shows no toast.
        assertTrue(dark(strokes(page), 515, 400));
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void commonCharacterFromWritingTabShowsItsStrokes() {
        PracticeWritingActivity page = fromWritingTab(R.id.btn2, 4, "人", 2);
        assertChecked(page, 4, "人");
        assertTrue(dark(strokes(page), 700, 180));
    }

    @Test
    public void commonCharacterFromListWithoutDataShowsToast() {
        WriteChineseListActivity list = Robolectric.buildActivity(WriteChineseListActivity.class).setup().get();
        // Position 17, "的", has no stroke data, so the page opens but shows the sorry toast.
        assertEquals("的", text(item(list, ViewIds.rv_list, 17)));
        item(list, ViewIds.rv_list, 17).performClick();
        idle(100);
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(17, next.getIntExtra("position", -1));
        PracticeWritingActivity page = Robolectric.buildActivity(PracticeWritingActivity.class, next).setup().get();
        assertChecked(page, 17, "的");
        assertEquals("很抱歉，的暂时还不会写", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pickingAnotherInStripSwitchesCharacter() {
        PracticeWritingActivity page = open(0);
        // The centre point (512, 398) is dark for character 0.
        assertTrue(dark(strokes(page), 512, 398));
        item(page, ViewIds.rv_data, 1).performClick();
        idle(100);
        assertChecked(page, 1, "二");
        View view = strokes(page);
        // "二" has strokes at y 565 and 208 and nothing at the centre, so the view really changed.
        assertTrue(dark(view, 512, 565) && dark(view, 512, 208));
        assertFalse(dark(view, 512, 398));
    }

    @Test
    public void drawingUndoRedoAndEraserFollowButtons() {
        PracticeWritingActivity page = open(0);
        View pad = page.findViewById(ViewIds.paintView);
        View undo = page.findViewById(ViewIds.qib_undo), redo = page.findViewById(ViewIds.qib_redo);
        View eraser = page.findViewById(ViewIds.qib_eraser);
        // Nothing is drawn yet, so neither undo nor redo is enabled.
        assertFalse(undo.isEnabled() || redo.isEnabled());
        swipe(pad);
        assertTrue(undo.isEnabled() && !redo.isEnabled() && drawn(pad));
        undo.performClick();
        assertTrue(!undo.isEnabled() && redo.isEnabled() && !drawn(pad));
        redo.performClick();
        assertTrue(undo.isEnabled() && !redo.isEnabled() && drawn(pad));
        // Erasing along the same line clears the centre pixel the first swipe drew.
        eraser.performClick();
        assertTrue(eraser.isSelected());
        swipe(pad);
        assertFalse(drawn(pad));
        // Undoing the erase restores the line, enables redo and leaves eraser mode.
        undo.performClick();
        assertTrue(drawn(pad) && redo.isEnabled() && !eraser.isSelected());
    }

    private static PracticeWritingActivity fromWritingTab(int tabButton, int position, String shown, int type) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup tabs = main.findViewById(R.id.main_tabs);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            // The tab is found by its label "写字" rather than by index.
            if ("写字".contentEquals(((TextView) tabs.getChildAt(i)).getText())) tabs.getChildAt(i).performClick();
        }
        main.findViewById(tabButton).performClick();
        assertTrue(main.findViewById(tabButton).isSelected());
        assertEquals(shown, text(item(main, R.id.list1, position)));
        item(main, R.id.list1, position).performClick();
        idle(100);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(PracticeWritingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(position, next.getIntExtra("position", -1));
        // The extra key here is "Type" with a capital T.
        assertEquals(type, next.getIntExtra("Type", -1));
        return Robolectric.buildActivity(PracticeWritingActivity.class, next).setup().get();
    }

    private static PracticeWritingActivity open(int position) {
        return Robolectric.buildActivity(PracticeWritingActivity.class,
                new Intent().putExtra("position", position)).setup().get();
    }

    private static void assertChecked(PracticeWritingActivity page, int position, String shown) {
        TextView cell = (TextView) item(page, ViewIds.rv_data, position);
        assertEquals(shown, text(cell));
        // The checked cell is marked by this amber background color.
        assertEquals(0xFFFFE082, ((GradientDrawable) cell.getBackground()).getColor().getDefaultColor());
    }

    /** The character view once its stroke animation has run to the end. */
    private static View strokes(PracticeWritingActivity page) {
        // Four seconds of fake time lets the stroke animation finish before pixels are read.
        idle(4000);
        return page.findViewById(ViewIds.characterView);
    }

    /** Whether the point (x, y) of the 1024 box (y up, top at 900) is drawn dark in the view. */
    private static boolean dark(View view, int x, int y) {
        // The box is the largest centred square; for an 800 x 1000 view, size is 800 and (512,
        // 398) maps to px 400 and py 100 + 502 * 800 / 1024, which is 492.
        float size = Math.min(view.getWidth(), view.getHeight());
        int px = (int) ((view.getWidth() - size) / 2 + x * size / 1024);
        int py = (int) ((view.getHeight() - size) / 2 + (900 - y) * size / 1024);
        // Alpha is masked off, so only an exact RGB of 0x333333 counts as dark.
        return (render(view).getPixel(px, py) & 0xFFFFFF) == 0x333333;
    }

    private static boolean drawn(View pad) {
        // A blank pixel reads 0, so any drawn color, even a translucent one, counts.
        return render(pad).getPixel(pad.getWidth() / 2, pad.getHeight() / 2) != 0;
    }

    private static Bitmap render(View view) {
        // Each call draws a fresh bitmap, so pixels reflect the view's current state.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** A horizontal finger stroke through the middle of the pad. */
    private static void swipe(View pad) {
        long t = SystemClock.uptimeMillis();
        float y = pad.getHeight() / 2f, w = pad.getWidth();
        // One down time for the whole gesture, with moves 10 ms apart, from a quarter to three
        // quarters of the width at mid height, so the line crosses the centre that drawn checks.
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, w / 4, y, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, w / 2, y, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, w * 3 / 4, y, 0));
    }

    private static View item(Activity activity, int listId, int position) {
        RecyclerView rv = activity.findViewById(listId);
        // Up to 20 rounds of 100 ms, 2 s of fake time; if the row is still missing, the next line
        // throws.
        for (int i = 0; i < 20 && rv.findViewHolderForAdapterPosition(position) == null; i++) idle(100);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View view) {
        // findViewById also matches the view itself, so this works whether the item is the name
        // view or contains it.
        return ((TextView) view.findViewById(R.id.item_tv_name)).getText().toString();
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
