/*
 * The main screen, where every splash path ends. A bottom row of five tabs: 学习, a plain list with
 * one entry for each screen nothing else opens (each opened through its own start method or the
 * extras its init reads), then 识图, 写字, 视频 and 我的 over HomeFrament, Tab2Frament, VideoFrament and
 * SettingFragment. A fragment is added the first time its tab is chosen and is then shown or hidden.
 */
package com.dortebex.szaidii.othahi;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.dortebex.szaidii.othahi.activity.IdiomListActivity;
import com.dortebex.szaidii.othahi.activity.LearnChineseActivity;
import com.dortebex.szaidii.othahi.activity.MoreArticleActivity;
import com.dortebex.szaidii.othahi.activity.PinyinActivity;
import com.dortebex.szaidii.othahi.activity.RecognizePicActivity;
import com.dortebex.szaidii.othahi.activity.SettingActivity;
import com.dortebex.szaidii.othahi.activity.ShowLetterActivity;
import com.dortebex.szaidii.othahi.activity.SimplePlayerActivity;
import com.dortebex.szaidii.othahi.activity.WriteChineseListActivity;
import com.dortebex.szaidii.othahi.activity.WriteTypeActivity;
import com.dortebex.szaidii.othahi.activity.ZhengtiActivity;
import com.dortebex.szaidii.othahi.base.BaseActivity;
import com.dortebex.szaidii.othahi.entity.TiktokBean;
import com.dortebex.szaidii.othahi.fragment.HomeFrament;
import com.dortebex.szaidii.othahi.fragment.SettingFragment;
import com.dortebex.szaidii.othahi.fragment.Tab2Frament;
import com.dortebex.szaidii.othahi.fragment.VideoFrament;
import com.dortebex.szaidii.othahi.utils.JsonLoader;

public class MainActivity extends BaseActivity {

    /**
     * The tab order fixes each index: 0 is the learn list built in init, and 1 to 4 are the
     * fragments made by newFragment. Its length also sizes the two arrays below.
     */
    private static final String[] TABS = {"学习", "识图", "写字", "视频", "我的"};

    private final TextView[] tabViews = new TextView[TABS.length];
    /**
     * Slot 0 always stays null because the learn list is a plain view. Slots 1 to 4 are filled the
     * first time their tab is chosen and then kept, so hide and show reuse the same instance.
     */
    private final Fragment[] fragments = new Fragment[TABS.length];
    /**
     * Starts at -1 so the first selectTab(0) is not skipped by its equality check.
     */
    private int current = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * The main screen is the root of the task, so a swipe from the edge does not close it.
     */
    @Override
    protected boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    protected void init() {
        // Entries appear top to bottom in the order they are added.
        LinearLayout list = findViewById(R.id.main_learn_list);
        addEntry(list, "声母表", () -> ShowLetterActivity.start(context, 1));
        addEntry(list, "韵母表", () -> ShowLetterActivity.start(context, 0));
        addEntry(list, "整体认读音节表", () -> ShowLetterActivity.start(context, 2));
        addEntry(list, "声母认识", () -> openWith(PinyinActivity.class, "paramsTitle", "声母认识"));
        addEntry(list, "韵母认识", () -> openWith(PinyinActivity.class, "paramsTitle", "韵母认识"));
        addEntry(list, "整体认读", () -> openWith(PinyinActivity.class, "paramsTitle", "整体认读"));
        addEntry(list, "整体认读四声", () -> openWith(ZhengtiActivity.class, "type", 0));
        addEntry(list, "韵母四声", () -> openWith(ZhengtiActivity.class, "type", 1));
        addEntry(list, "拼音课堂", () -> MoreArticleActivity.start(context, 0));
        addEntry(list, "汉字故事", () -> MoreArticleActivity.start(context, 1));
        // With a null key and a non-String value, openWith adds no extra, so the 0 is never used.
        addEntry(list, "识字", () -> openWith(LearnChineseActivity.class, null, 0));
        addEntry(list, "看图识物", () -> openWith(RecognizePicActivity.class, null, 0));
        addEntry(list, "成语大全", () -> openWith(IdiomListActivity.class, null, 0));
        addEntry(list, "汉字笔顺", () -> openWith(WriteChineseListActivity.class, null, 0));
        addEntry(list, "打字练习", () -> openWith(WriteTypeActivity.class, null, 0));
        addEntry(list, "设置", () -> openWith(SettingActivity.class, null, 0));
        addEntry(list, "视频播放", () -> {
            // The JSON is loaded again on every tap, and its first entry is played. The entry's
            // url is passed under the "rawId" key.
            TiktokBean first = JsonLoader.load(context, "json/汉字的故事.json").get(0);
            startActivity(new Intent(context, SimplePlayerActivity.class)
                    .putExtra("title", first.title).putExtra("rawId", first.url));
        });

        LinearLayout tabs = findViewById(R.id.main_tabs);
        // Each tab gets width 0 and weight 1, so the five tabs share the row equally.
        for (int i = 0; i < TABS.length; i++) {
            // A final copy of i, so each click listener keeps its own tab number.
            final int index = i;
            TextView tab = new TextView(this);
            tab.setText(TABS[i]);
            tab.setTextSize(16);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, 24, 0, 24);
            tab.setOnClickListener(v -> selectTab(index));
            tabs.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            tabViews[i] = tab;
        }
        // Opens on the learn list and sets the first tab colours.
        selectTab(0);
    }

    /**
     * Builds one full-width row that runs open when tapped. The 16-pixel bottom margin spaces the
     * rows apart.
     */
    private void addEntry(LinearLayout list, String label, Runnable open) {
        TextView entry = new TextView(this);
        entry.setText(label);
        entry.setTextSize(18);
        entry.setTextColor(0xFF333333);
        entry.setBackgroundColor(0xFFFFF3D6);
        entry.setPadding(40, 32, 40, 32);
        entry.setOnClickListener(v -> open.run());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.bottomMargin = 16;
        list.addView(entry, params);
    }

    /**
     * Opens the screen, with one int or String extra when key is not null.
     */
    private void openWith(Class<?> screen, String key, Object value) {
        Intent intent = new Intent(context, screen);
        // A String value goes in as a String extra. Any other value is unboxed as an Integer, but
        // only when a key is given.
        if (value instanceof String) {
            intent.putExtra(key, (String) value);
        } else if (key != null) {
            intent.putExtra(key, (Integer) value);
        }
        startActivity(intent);
    }

    /**
     * Only called with 1 to 4, so the default branch serves index 4.
     */
    private Fragment newFragment(int index) {
        switch (index) {
            case 1:
                return new HomeFrament();
            case 2:
                return new Tab2Frament();
            case 3:
                return new VideoFrament();
            default:
                return new SettingFragment();
        }
    }

    private void selectTab(int index) {
        // Tapping the tab already shown does nothing, which leaves its fragment untouched.
        if (index == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Only indexes above 0 have a fragment, so the learn list (0) and the start value (-1) are
        // never hidden here. For example, going from tab 3 to tab 0 hides fragments[3] and adds
        // nothing.
        if (current > 0) {
            transaction.hide(fragments[current]);
        }
        if (index > 0) {
            // The first visit adds a new fragment into main_container. Later visits show the kept
            // one, so its views and state survive tab switches.
            if (fragments[index] == null) {
                fragments[index] = newFragment(index);
                transaction.add(R.id.main_container, fragments[index]);
            } else {
                transaction.show(fragments[index]);
            }
        }
        // commitNow runs the transaction before returning, so the fragment change is done before
        // the container's visibility is switched below.
        transaction.commitNow();
        // Exactly one of the learn list and the fragment container is visible at a time.
        findViewById(R.id.main_learn).setVisibility(index == 0 ? View.VISIBLE : View.GONE);
        findViewById(R.id.main_container).setVisibility(index == 0 ? View.GONE : View.VISIBLE);
        for (int i = 0; i < tabViews.length; i++) {
            // The chosen tab is drawn orange and every other tab grey.
            tabViews[i].setTextColor(i == index ? 0xFFE65100 : 0xFF777777);
        }
        // Updated last, because the hide step above needs the previous index.
        current = index;
    }
}
