/*
 * Runs a pinyin quiz, one character at a time, starting from the position passed in. Each question
 * shows the character and offers answer choices. The choices are built by replacing one letter of
 * its pinyin with every entry that PinyinUtils.vowelToneMap lists for its phoneticSymbol. Tapping
 * a choice shows it and opens a TipsDialog that reports whether it equals the stored pinyin.
 * Choosing next there calls refreshView, and onLayoutReady moves itemPosition forward and shows
 * the following question. listData is filled once from the same JSON asset on a worker thread.
 */
package com.dortebex.szaidii.othahi.activity

import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.dortebex.szaidii.othahi.R
import com.dortebex.szaidii.othahi.ViewIds
import com.dortebex.szaidii.othahi.base.BaseActivity
import com.dortebex.szaidii.othahi.decoration.SpaceItemDecoration
import com.dortebex.szaidii.othahi.entity.ChineseModel
import com.dortebex.szaidii.othahi.utils.AssetFileReader
import com.dortebex.szaidii.othahi.utils.PinyinUtils
import com.dortebex.szaidii.othahi.view.TipsDialog
import kotlin.concurrent.thread

class TestChineseActivity : BaseActivity() {
    /**
     * The index into listData of the current question. It starts from the intent's position and
     * grows by one in onLayoutReady.
     */
    private var itemPosition = 0
    override fun getLayoutId() = R.layout.activity_test_chinese

    override fun onLayoutReady() {
        super.onLayoutReady()
        findViewById<QMUITopBarLayout>(ViewIds.top_bar).post {
            // Each run of this block moves the quiz one question ahead before drawing it.
            itemPosition++
            showQuestion()
        }
    }

    override fun init() {
        findViewById<QMUITopBarLayout>(ViewIds.top_bar).setTitle("识字挑战")
        findViewById<QMUITopBarLayout>(ViewIds.top_bar).addRightImageButton(
            R.mipmap.icon_back_new,
            R.id.top_bar_right_image
        )
            .setOnClickListener { finish() }
        // When no position is passed, the default of 0 starts at the first character.
        itemPosition = intent.getIntExtra("position", 0)

        findViewById<RecyclerView>(ViewIds.rv_list).layoutManager = GridLayoutManager(this, 4)
        findViewById<RecyclerView>(ViewIds.rv_list).addItemDecoration(
            SpaceItemDecoration(
                row = 4, mStartSpace = QMUIDisplayHelper.dp2px(context, 16), mEndSpace = QMUIDisplayHelper.dp2px(
                    context,
                    16
                )
            )
        )
        mAdapter = TestAdapter(R.layout.item_test_chinese).apply {
            setOnItemClickListener { _, _, position ->
                findViewById<TextView>(ViewIds.tv_correct_pinyin).text = mAdapter.getItem(position)
                showAnswerDialog(mAdapter.getItem(position))
            }
        }
        findViewById<RecyclerView>(ViewIds.rv_list).adapter = mAdapter
        loadData()
    }

    class TestAdapter(layoutResId: Int) : BaseQuickAdapter<String, BaseViewHolder>(layoutResId) {
        override fun convert(holder: BaseViewHolder, item: String) {
            holder.setText(R.id.item_tv_name, item)
        }
    }

    class ChineseListType : TypeToken<ArrayList<ChineseModel>>()

    /**
     * The adapter holds the current question's choice strings and is refilled by showQuestion.
     */
    private lateinit var mAdapter: BaseQuickAdapter<String, BaseViewHolder>
    private fun loadData() {
        thread {
            val models =
                Gson().fromJson<ArrayList<ChineseModel>>(
                    AssetFileReader.readAsset(
                        this, "json/chinese_pinyin.json"
                    ), ChineseListType().getType()
                )
            runOnUiThread {
                listData.addAll(models)
                // Questions need listData, so the first question is drawn only after the parsed
                // list has been appended.
                showQuestion()
            }
        }

    }

    private val listData = ArrayList<ChineseModel>()

    // Offers every tone variant of the character's vowel as an answer choice
    private fun showQuestion() {
        // Past the end, itemPosition is pinned to the last index and a toast is shown. The old
        // choices stay on screen. With an empty listData, the pinned value is -1.
        if (itemPosition < listData.size) {
            val model = listData[itemPosition]
            findViewById<TextView>(ViewIds.tv_text).text = model.chinese
            val vowel: String = model.phoneticSymbol
            val pinyin: String = model.pinyin
            val vowelIndex = model.symbolIndex
            // Every phoneticSymbol in the data must be a key of vowelToneMap, or !! throws here.
            val vowels: Array<String> = PinyinUtils.vowelToneMap[vowel]!!
            val prefix = pinyin.substring(0, vowelIndex)
            // symbolIndex marks one letter of pinyin to swap. For pinyin "hao" with index 1,
            // prefix is "h" and suffix is "o". Vowels {x, y} then give the choices "hxo" and
            // "hyo".
            val suffix = pinyin.substring(vowelIndex + 1)
            val questions = ArrayList<String>()
            for (v in vowels) {
                val question = prefix + v + suffix
                questions.add(question)
            }
            mAdapter.setList(questions)
            // The answer shown for the previous question is cleared.
            findViewById<TextView>(ViewIds.tv_correct_pinyin).text = ""
        } else {
            itemPosition = listData.size - 1
            Toast.makeText(this, "已是最后一题了~", Toast.LENGTH_SHORT).show()
        }

    }

    private fun showAnswerDialog(answer: String) {
        // This checks the same bound as showQuestion, so no dialog opens once itemPosition has
        // been moved past the list.
        if (itemPosition < listData.size) {
            val model = listData[itemPosition]
            val dialog = TipsDialog(this)
            dialog.show()
            dialog.tipsCallBack = object : TipsDialog.TipsCallBack {
                override fun toNext() {
                    // Moving to the next question is left to onLayoutReady, which increments
                    // itemPosition after this refresh request.
                    refreshView()
                }

                override fun toRetry() {
                    // A retry keeps the same question and choices and only clears the shown
                    // answer.
                    findViewById<TextView>(ViewIds.tv_correct_pinyin).text = ""
                }
            }
            // An answer is correct only if the tapped string exactly equals the stored pinyin. The
            // result is passed after show() has been called.
            dialog.setData(model, model.pinyin.equals(answer))
        }
    }

}
