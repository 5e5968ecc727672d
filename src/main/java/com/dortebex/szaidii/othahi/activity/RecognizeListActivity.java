/*
 * Shows one flashcard category as a five-column picture grid and opens a flashcard screen for the
 * card that is tapped. init maps the intent's "position" extra to a title and an asset file name,
 * then sets up the top bar and the grid adapter. It posts startLoad so that loading starts on a
 * later main-thread pass. loadJsonList parses json/<name>.json with Gson on a worker thread and
 * hands the list back to the UI thread, where the loading indicator closes and a non-empty list
 * goes to the adapter. The adapter field is created in init and must exist before the load
 * finishes. Companion starts this screen with the position extra.
 */
package com.dortebex.szaidii.othahi.activity;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.dortebex.szaidii.othahi.R;
import com.dortebex.szaidii.othahi.ViewIds;
import com.dortebex.szaidii.othahi.base.BaseActivity;
import com.dortebex.szaidii.othahi.entity.FlashcardsModel;
import com.dortebex.szaidii.othahi.utils.AssetFileReader;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.concurrent.ThreadsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.anko.internals.AnkoInternals;

import java.util.ArrayList;
import java.util.HashMap;

public final class RecognizeListActivity extends BaseActivity {

    /**
     * Created in init and read through getAdapter from the UI-thread callback in loadJsonList, so
     * init must set it before any load finishes.
     */
    private BaseQuickAdapter<FlashcardsModel, BaseViewHolder> adapter;
    /**
     * Created lazily on the first getCachedView call.
     */
    private HashMap viewCache;

    /**
     * Shows the loading indicator, then reads the asset and parses it off the main thread. For
     * example, name "fruits" reads json/fruits.json. hideLoading runs only from the callback
     * posted back to the UI thread.
     */
    private final void loadJsonList(String name) {
        showLoading("加载中...");

            // Zero-argument function object run by the worker thread; invoke delegates to load and
            // returns Unit.
            class LoadListTask extends Lambda<Unit> implements Function0<Unit> {
            LoadListTask() {
                super(0);
            }

            public final void load() {
                // ListTypeToken supplies the generic ArrayList<FlashcardsModel> type, so Gson
                // builds FlashcardsModel elements instead of generic maps.
                ArrayList list = new Gson().fromJson(AssetFileReader.readAsset(RecognizeListActivity.this,
                        "json/" + name + ".json"),
                        new ListTypeToken().getType());
                // update UI in UI thread
                RecognizeListActivity.this.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {

                        // The indicator is dismissed before the empty check, so it closes even
                        // when the file holds no cards.
                        hideLoading(RecognizeListActivity.this);

                        // An empty list is not handed to the adapter, so the grid keeps what it
                        // had.
                        if (!list.isEmpty())
                            getAdapter(RecognizeListActivity.this).setList(list);

                    }

                });
            }
                @Override
                public Unit invoke() {
                    load();
                    return Unit.INSTANCE;
                }
            }

            // load in a background thread
            ThreadsKt.thread(true, false, null, null, -1, new LoadListTask());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recoginize_list;
    }

    /**
     * Repeated lookups of the same id skip findViewById. An id that resolved to null is searched
     * again on the next call, because a null entry looks the same as a missing one.
     */
    public View getCachedView(int i) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            viewCache.put(i, view);
        }
        return view;
    }

    protected void init() {

        String name;

        // Defaults to 0 (the vegetables case) when the extra is missing.
        int position = getIntent().getIntExtra("position", 0);

        String title;
        // The position picks both the top-bar title and the JSON base name. The default label sits
        // on case 5, so any value outside 0–4, for example 7 or -1, shows the farm category.
        switch (position) {
            case 0:
                title = "蔬菜";
                name = "wegetables";
                break;
            case 1:
                title = "水果";
                name = "fruits";
                break;
            case 2:
                title = "野生动物";
                name = "wild";
                break;
            case 3:
                title = "植物";
                name = "botany";
                break;
            case 4:
                title = "食物";
                name = "food";
                break;
            default:
            case 5:
                title = "农场动物";
                name = "farm";
                break;
        }

        ((QMUITopBarLayout) getCachedView(ViewIds.top_bar)).setTitle(title);

        ((QMUITopBarLayout) getCachedView(ViewIds.top_bar)).addRightImageButton(R.mipmap.icon_back_new, R.id.top_bar_right_image)
                .setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            final public void onClick(View view) {
                                RecognizeListActivity.this.finish();
                            }
                        }
                );

        RecyclerView recyclerView = (RecyclerView) getCachedView(ViewIds.rv_data);
        // Five cards per row.
        final GridLayoutManager layoutManager = new GridLayoutManager(this, 5);
                    recyclerView.setLayoutManager(layoutManager);

        // Created without data; rows appear only after loadJsonList delivers the parsed list.
        adapter = new BaseQuickAdapter<FlashcardsModel, BaseViewHolder>(R.layout.item_pic_type, null) {


            @Override
            protected void convert(BaseViewHolder holder, FlashcardsModel item) {

                    ImageView imageView = (ImageView) holder.getView(R.id.item_img);
                    Glide.with(RecognizeListActivity.this)
                            .load(item.getImg())
                            .into(imageView);

                // Pinyin is wrapped in 【】, so "ping guo" shows as 【ping guo】.
                holder.setText(R.id.item_tv_pinyin, "【" + item.getPinYin() + "】");
                holder.setText(R.id.item_tv_chinese, item.getName());

            }
        };


        ((RecyclerView) getCachedView(ViewIds.rv_data)).setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            // Passes the category position and the tapped card index, so the flashcard screen
            // opens the same category at that card.
            public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int index) {
                FlashcardsActivity.companion.launch(RecognizeListActivity.this, position, index);
            }
        });

        ((RecyclerView) getCachedView(ViewIds.rv_data)).post(new Runnable() {
            @Override
            public final void run() {

                // Runs on a later main-thread pass after init returns, by which time the adapter
                // field is set.
                startLoad(RecognizeListActivity.this, name);
            }
        });
    }



    /**
     * Static bridges like this and the two below let the anonymous callbacks reach private members
     * through an explicit activity argument.
     */
    public static final void startLoad(RecognizeListActivity activity, String name) {

        activity.loadJsonList(name);

    }

    public static final BaseQuickAdapter getAdapter(RecognizeListActivity recognizeListActivity){
        return recognizeListActivity.adapter;
    }

    public static final void hideLoading(RecognizeListActivity activity){

        activity.hideLoading();

    }

    public static final Companion companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        /**
         * A null context is ignored. Otherwise it starts RecognizeListActivity with the "position"
         * extra that init reads.
         */
        public final void launch( Context context, int position) {
            if (context != null) {
                AnkoInternals.internalStartActivity(context, RecognizeListActivity.class, new Pair[]{TuplesKt.to("position", position)});
            }
        }
    }
}
