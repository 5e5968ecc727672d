/*
 * Shows a grid of Chinese characters parsed from a JSON asset and opens the test screen for the
 * one the user taps. Parsing runs on a worker thread, and only the UI-thread callback fills the
 * adapter. A tap does not start the test directly. It stores the position in selectedPosition and
 * calls refreshView, and onLayoutReady then launches TestChineseActivity with that position.
 * selectedPosition is the only state shared between the tap handler and onLayoutReady.
 */
package com.dortebex.szaidii.othahi.activity

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSnapHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.dortebex.szaidii.othahi.R
import com.dortebex.szaidii.othahi.ViewIds
import com.dortebex.szaidii.othahi.base.BaseActivity
import com.dortebex.szaidii.othahi.decoration.SpaceItemDecoration
import com.dortebex.szaidii.othahi.entity.ChineseModel
import com.dortebex.szaidii.othahi.utils.AssetFileReader
import org.jetbrains.anko.startActivity
import kotlin.concurrent.thread

class LearnChineseActivity : BaseActivity() {
    /**
     * A value of -1 means no pick is waiting. Any other value is the adapter position of the
     * tapped character, which is also its index in the JSON list.
     */
    private var selectedPosition = -1
    override fun onLayoutReady() {
        super.onLayoutReady()
        // Nothing was tapped, for example on a layout pass that happens before any pick, so no
        // screen is opened.
        if (selectedPosition == -1) return
        // Open the test for the character picked in the list
        findViewById<QMUIAlphaImageButton>(ViewIds.iv_back).post {
            startActivity<TestChineseActivity>("position" to selectedPosition)
            // The position is reset after launching so that a later onLayoutReady call does not
            // open the same test a second time.
            selectedPosition = -1
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_learn_chinese
    }

    override fun useTopBar() = false

    override fun init() {
        findViewById<QMUIAlphaImageButton>(ViewIds.iv_back).setOnClickListener { finish() }
        // Eight columns. The spacing decoration below is given the same count of 8 as its row
        // value.
        findViewById<RecyclerView>(ViewIds.rv_list).layoutManager = GridLayoutManager(this, 8)
        findViewById<RecyclerView>(ViewIds.rv_list).addItemDecoration(
            SpaceItemDecoration(
                row = 8, mStartSpace = QMUIDisplayHelper.dp2px(context, 16), mEndSpace = QMUIDisplayHelper.dp2px(
                    context,
                    16
                )
            )
        )

        mAdapter = ChineseAdapter(R.layout.item_learn_chinese).apply {
            setOnItemClickListener { _, _, position ->
                selectedPosition = position
                refreshView()
            }
        }
        findViewById<RecyclerView>(ViewIds.rv_list).adapter = mAdapter
        LinearSnapHelper().attachToRecyclerView(findViewById<RecyclerView>(ViewIds.rv_list))
        (findViewById<RecyclerView>(ViewIds.rv_list).layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        // This runs after the adapter is created, so the lateinit mAdapter is set by the time the
        // worker thread posts its result.
        loadChineseData()
    }

    private fun loadChineseData() {
        showLoading()
        // The asset read and Gson parsing stay off the main thread. The adapter is touched only
        // inside runOnUiThread.
        thread {
            val models =
                Gson().fromJson<ArrayList<ChineseModel>>(
                    AssetFileReader.readAsset(
                        this,
                        "json/chinese_pinyin.json"
                    ),
                    ChineseListType().type
                )
            runOnUiThread {
                hideLoading()
                mAdapter.setList(models)
            }
        }
    }

    private lateinit var mAdapter: BaseQuickAdapter<ChineseModel, BaseViewHolder>

    class ChineseAdapter(layoutResId: Int) :
        BaseQuickAdapter<ChineseModel, BaseViewHolder>(layoutResId) {
        override fun convert(holder: BaseViewHolder, item: ChineseModel) {
            holder.setText(R.id.item_tv_name, item.chinese)
        }
    }


    /**
     * This TypeToken subclass carries the full ArrayList<ChineseModel> type to Gson, which could
     * not recover the element type from an erased class.
     */
    class ChineseListType : TypeToken<ArrayList<ChineseModel>>()
}
