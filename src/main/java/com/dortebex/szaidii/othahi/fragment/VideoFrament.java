/*
 * Loads video entries from a bundled JSON asset, shows them in a two-column grid, and plays the
 * tapped one in SimplePlayer. Each TiktokBean is copied into a VideoModel with its image, title,
 * duration and url. A tap stores the chosen model and calls the base class's launch(). The
 * postLaunch() hook posts launchSelected(), which starts playback with the stored title and url
 * and then clears the selection.
 */
package com.dortebex.szaidii.othahi.fragment;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.dortebex.szaidii.othahi.R;
import com.dortebex.szaidii.othahi.activity.SimplePlayer;
import com.dortebex.szaidii.othahi.entity.TiktokBean;
import com.dortebex.szaidii.othahi.entity.VideoModel;
import com.dortebex.szaidii.othahi.ad.BaseFragment;
import com.dortebex.szaidii.othahi.adapter.VideoAdapter;
import com.dortebex.szaidii.othahi.decoration.SpaceItemDecoration;
import com.dortebex.szaidii.othahi.utils.JsonLoader;

import java.util.ArrayList;
import java.util.List;

public class VideoFrament extends BaseFragment {

    @BindView(R.id.list1)
    RecyclerView list1;

    private VideoAdapter adapter;

    /**
     * null means nothing is pending. launchSelected() resets it after each use, so a later
     * postLaunch() with no new tap plays nothing.
     */
    private VideoModel selectedVideo;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video;
    }


    @Override
    protected void initViews() {
        List<VideoModel> data = new ArrayList<>();
        // data keeps the order in which load() returns the beans, one VideoModel per bean.
        List<TiktokBean> load = JsonLoader.load(context, "json/汉字的故事.json");
        for(TiktokBean bean : load) {
            data.add(new VideoModel(bean.img, bean.title, bean.duration, bean.url));
        }
        list1.setLayoutManager(new GridLayoutManager(context, 2));
        list1.addItemDecoration(new SpaceItemDecoration(2, QMUIDisplayHelper.dp2px(context, 15), QMUIDisplayHelper.dp2px(context, 15)));

        adapter = new VideoAdapter(data);
        list1.setAdapter(adapter);
        adapter.setOnItemClickListener((quickAdapter, view, position) -> onItemClick(quickAdapter, view, position));
    }

    // Remembers the tapped video; it is played in postLaunch()
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        selectedVideo = this.adapter.getItem(position);
        launch();
    }

    @Override
    protected void postLaunch() {
        list1.post(() -> launchSelected());
    }

    private void launchSelected() {
        if(selectedVideo != null) SimplePlayer.start(getContext(), selectedVideo.title, selectedVideo.url);
        selectedVideo = null;
    }
}
