/*
 * Robolectric tests for the pinyin screens: the letter grids, the detail page, the pinyin grid and
 * the tone table. Each test launches an activity with the extras it reads, runs the main looper's
 * fake clock, and checks the list contents, the intents started, selection state and the audio
 * played. setUp routes every clip handed to a media player into the shared played list, named by
 * its asset's offset. assertPlayed rebuilds the expected names from the package assets and
 * compares them with that list in order.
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
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortebex.szaidii.othahi.activity.PinyinActivity;
import com.dortebex.szaidii.othahi.activity.ShowDetailActivity;
import com.dortebex.szaidii.othahi.activity.ShowLetterActivity;
import com.dortebex.szaidii.othahi.activity.ZhengtiActivity;
import com.dortebex.szaidii.othahi.f.AppConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PinyinTest {
    /** Each clip the players were given, in order, named by its asset's offset in the package. */
    private final List<DataSource> played = new ArrayList<>();

    @Before
    public void setUp() {
        // Set before any activity is built, so every launch in the test sees the flag.
        AppConfig.adClosed = true;
        // An asset file descriptor differs on each open, but its start offset does not, so a clip
        // becomes comparable by the text of its offset; assertPlayed builds the same form.
        DataSource.setFileDescriptorTransform((fd, offset) -> String.valueOf(offset));
        // Called once for each data source a player is given, which gives the play order.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> {
            played.add(ds);
            // Each clip lasts 500 ms with no preparation delay, so four clips end 2 s after the
            // first starts, well inside the 5 s idles below.
            return new ShadowMediaPlayer.MediaInfo(500, 0);
        });
    }

    @Test
    public void letterGridShowsItsSetAndOpensTheDetail() {
        // Type 0 lists 24 items starting with "a", type 1 lists 23 starting with "b", and type 2
        // lists 16 starting with "zhi".
        int[] sizes = {24, 23, 16};
        String[] first = {"a", "b", "zhi"};
        for (int type = 0; type < 3; type++) {
            ShowLetterActivity letters = launch(ShowLetterActivity.class, new Intent().putExtra("type", type));
            assertEquals(sizes[type], count(letters, R.id.list1));
            assertEquals(first[type], text(item(letters, R.id.list1, 0)));
        }
        ShowLetterActivity initials = launch(ShowLetterActivity.class, new Intent().putExtra("type", 1));
        // Item 2 of type 1 should pass both its type and its position to the detail page
        // unchanged.
        item(initials, R.id.list1, 2).performClick();
        Intent next = shadowOf(initials).getNextStartedActivity();
        assertEquals(ShowDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("paramsType", -1));
        assertEquals(2, next.getIntExtra("paramsPos", -1));
    }

    @Test
    public void detailShowsTheEntryAndPlaysItsClips() throws IOException {
        // Entry 13 of type 0 is "üe", whose four clips are stored under the name "ve" with tone
        // suffixes 1 to 4.
        ShowDetailActivity detail = launch(ShowDetailActivity.class,
                new Intent().putExtra("paramsType", 0).putExtra("paramsPos", 13));
        assertEquals("üe", ((TextView) detail.findViewById(ViewIds.tv_title)).getText().toString());
        assertEquals("复韵母，ü和e", ((TextView) detail.findViewById(ViewIds.tv_analysis)).getText().toString());
        assertEquals("先读ü，再滑向ê", ((TextView) detail.findViewById(ViewIds.tv_method)).getText().toString());
        detail.findViewById(ViewIds.tv_play).performClick();
        idle(Duration.ofSeconds(5));
        assertPlayed("ve1", "ve2", "ve3", "ve4");
    }

    @Test
    public void pinyinGridPlaysTheTappedItemHighlighted() throws IOException {
        String[] titles = {"声母认识", "韵母认识", "整体认读"};
        // The grid picks its set from the title text alone; the counts match the letter grid,
        // where initials have 23 and finals 24.
        int[] sizes = {23, 24, 16};
        for (int i = 0; i < 3; i++) {
            PinyinActivity grid = launch(PinyinActivity.class, new Intent().putExtra("paramsTitle", titles[i]));
            assertEquals(sizes[i], count(grid, ViewIds.recycler_pinyin));
        }
        PinyinActivity whole = launch(PinyinActivity.class, new Intent().putExtra("paramsTitle", "整体认读"));
        assertEquals("shi", text(item(whole, ViewIds.recycler_pinyin, 2)));
        item(whole, ViewIds.recycler_pinyin, 2).performClick();
        // 100 ms in, the first of the tapped item's four clips is still playing, so only item 2 is
        // selected.
        idle(Duration.ofMillis(100));
        assertTrue(item(whole, ViewIds.recycler_pinyin, 2).isSelected());
        assertFalse(item(whole, ViewIds.recycler_pinyin, 1).isSelected());
        // After 5 s all four 500 ms clips have ended and the highlight is gone.
        idle(Duration.ofSeconds(5));
        assertFalse(item(whole, ViewIds.recycler_pinyin, 2).isSelected());
        assertPlayed("shi1", "shi2", "shi3", "shi4");
    }

    @Test
    public void toneTablePlaysToneOneOfThePickThenEachTappedTone() throws IOException {
        ZhengtiActivity table = launch(ZhengtiActivity.class, new Intent().putExtra("type", 1));
        assertEquals(24, count(table, R.id.list));
        assertEquals("ā", text(item(table, R.id.list2, 0)));
        ((RecyclerView) table.findViewById(R.id.list)).scrollToPosition(5);
        idle(Duration.ZERO);
        item(table, R.id.list, 5).performClick();
        idle(Duration.ofMillis(100));
        // Picking row 5 fills list2 with that final's four tones, so position 2 holds the third
        // tone "ǚ".
        assertEquals("ǚ", text(item(table, R.id.list2, 2)));
        // Positions 2 and 3 are tones three and four, played in the order tapped.
        item(table, R.id.list2, 2).performClick();
        item(table, R.id.list2, 3).performClick();
        idle(Duration.ZERO);
        assertTrue(item(table, R.id.list2, 3).isSelected());
        // Picking another row plays its first tone and clears the tone highlight.
        item(table, R.id.list, 4).performClick();
        idle(Duration.ofMillis(100));
        assertFalse(item(table, R.id.list2, 3).isSelected());
        // "v1" from picking row 5, "v3" and "v4" from the two tone taps, then "u1" from picking
        // row 4.
        assertPlayed("v1", "v3", "v4", "u1");
    }

    private <T extends Activity> T launch(Class<T> type, Intent intent) {
        // Sets the component on the caller's intent, so a bare Intent with extras is enough.
        intent.setClass(RuntimeEnvironment.getApplication(), type);
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        // Runs tasks already due without moving the clock, so posted setup work finishes before
        // the checks.
        idle(Duration.ZERO);
        return activity;
    }

    private static void idle(Duration duration) {
        // Advances the looper's fake clock by the duration and runs every task that falls due,
        // including player completions.
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    private static int count(Activity activity, int listId) {
        return ((RecyclerView) activity.findViewById(listId)).getAdapter().getItemCount();
    }

    private static View item(Activity activity, int listId, int position) {
        // Only rows already laid out can be looked up; otherwise findViewHolderForAdapterPosition
        // returns null and this throws.
        return ((RecyclerView) activity.findViewById(listId)).findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View item) {
        return ((TextView) item).getText().toString();
    }

    private void assertPlayed(String... names) throws IOException {
        List<DataSource> expected = new ArrayList<>();
        for (String name : names) {
            long offset = RuntimeEnvironment.getApplication().getAssets()
                    .openFd("pinyin/" + name + ".MP3").getStartOffset();
            expected.add(DataSource.toDataSource(String.valueOf(offset)));
        }
        // List equality checks count and order, so an extra, missing or reordered clip fails.
        assertEquals(expected, played);
    }
}
