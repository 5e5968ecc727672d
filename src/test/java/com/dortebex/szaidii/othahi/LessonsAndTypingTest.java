/*
 * Robolectric tests of the article lists and the typing practice, with ads turned off before each
 * test. openFromList opens MoreArticleActivity for a type and checks the list size and the title
 * at a position. It then taps that entry and builds ArticleDetailActivity from the intent the tap
 * started. commitAndConfirm drives the result dialog of WriteTypeActivity by walking its views.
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
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortebex.szaidii.othahi.activity.ArticleDetailActivity;
import com.dortebex.szaidii.othahi.activity.MoreArticleActivity;
import com.dortebex.szaidii.othahi.activity.WriteTypeActivity;
import com.dortebex.szaidii.othahi.f.AppConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LessonsAndTypingTest {

    @Before
    public void adsOff() {
        AppConfig.adClosed = true;
    }

    @Test
    public void lessonAndStoryListsOpenTheTappedEntryWithItsOwnText() {
        // Type 0 lists 13 lessons and type 1 lists 16 stories. Positions 2 and 13 are picked, so
        // the detail text must come from the tapped entry and not from the first one.
        assertTrue(text(openFromList(0, 13, 2, "第3课：b p m f"), R.id.article_text).contains("b、p、m、f"));
        assertTrue(text(openFromList(1, 16, 13, "家"), R.id.article_text).contains("“家”字"));
    }

    @Test
    public void typingPracticeCountsRightCharactersAfreshEachCommit() {
        WriteTypeActivity page = Robolectric.buildActivity(WriteTypeActivity.class).setup().get();
        String sentence = text(page, R.id.content);
        assertTrue(sentence.length() > 3);
        EditText field = page.findViewById(R.id.edittext);
        // Only the first three characters of the shown sentence are right and two wrong ones
        // follow, so the count is 3. A second commit must still give 3 rather than add up to 6. A
        // dialog closed with Back instead of 确定 must not change the next result either, and an
        // empty field counts 0.
        field.setText(sentence.substring(0, 3) + "错错");
        assertEquals("3", commitAndConfirm(page));
        assertEquals("3", commitAndConfirm(page));
        page.findViewById(R.id.commit).performClick();
        ShadowDialog.getLatestDialog().onBackPressed();
        assertEquals("3", commitAndConfirm(page));
        field.setText("");
        assertEquals("0", commitAndConfirm(page));
    }

    private ArticleDetailActivity openFromList(int type, int count, int position, String title) {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), MoreArticleActivity.class).putExtra("type", type);
        MoreArticleActivity list = Robolectric.buildActivity(MoreArticleActivity.class, start).setup().get();
        RecyclerView rv = list.findViewById(R.id.list1);
        // Scrolls and then idles so a view holder exists for position; an entry off screen has
        // none.
        rv.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(count, rv.getAdapter().getItemCount());
        View cell = rv.findViewHolderForAdapterPosition(position).itemView;
        assertEquals(title, ((TextView) cell.findViewById(R.id.item_article_title)).getText().toString());
        cell.performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(ArticleDetailActivity.class.getName(), next.getComponent().getClassName());
        ArticleDetailActivity detail = Robolectric.buildActivity(ArticleDetailActivity.class, next).setup().get();
        assertEquals(title, text(detail, R.id.article_title));
        return detail;
    }

    /** Taps commit, returns the count the dialog shows, then taps 确定 in it. */
    private String commitAndConfirm(Activity page) {
        page.findViewById(R.id.commit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        List<TextView> views = new ArrayList<>();
        // Gathers every TextView in the dialog window. A text made only of digits is the count,
        // and the view reading 确定 is clicked. If several texts are all digits, the last one found
        // wins.
        collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), views);
        String count = null;
        for (TextView v : views) {
            String s = v.getText().toString();
            if (s.matches("\\d+")) {
                count = s;
            } else if (s.equals("确定")) {
                v.performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        // The 确定 click must have closed the dialog.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        return count;
    }

    /**
     * Depth-first walk that collects TextViews, including subclasses such as buttons and
     * EditTexts, in layout order.
     */
    private static void collect(View v, List<TextView> out) {
        if (v instanceof TextView) {
            out.add((TextView) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
