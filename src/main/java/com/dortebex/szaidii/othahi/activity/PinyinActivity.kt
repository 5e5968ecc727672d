/*
 * Lists pinyin items in three columns and plays the sound files of a tapped item one after another
 * while highlighting it. The title extra picks which list is shown. A tap stores its position and
 * calls refreshView. onLayoutReady then splits that item's comma-separated pinyins into
 * pinyinList, resets currentIndex and starts playback. Each completion callback advances
 * currentIndex and plays the next clip, and the highlight is cleared with -1 after the last one.
 * The player is released before every new clip and on pause.
 */
package com.dortebex.szaidii.othahi.activity

import android.media.MediaPlayer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.dortebex.szaidii.othahi.R
import com.dortebex.szaidii.othahi.ViewIds
import com.dortebex.szaidii.othahi.adapter.PinyinAdapter
import com.dortebex.szaidii.othahi.base.BaseActivity
import com.dortebex.szaidii.othahi.entity.PinyinModel
import com.dortebex.szaidii.othahi.utils.PinyinUtils

class PinyinActivity : BaseActivity() {
    private var mediaPlayer: MediaPlayer? = null
    private var currentIndex = 0
    private var adapter: PinyinAdapter? = null

    /**
     * Only these two exact titles select their lists. Any other title, including a null extra,
     * gives the whole-syllable list.
     */
    private fun createPinyinList(title: String?): ArrayList<PinyinModel> =
        when (title) {
            "声母认识" -> PinyinUtils.initialModels
            "韵母认识" -> PinyinUtils.finalModels
            else -> PinyinUtils.wholeSyllableModels
        }


    private val pinyinList = ArrayList<String>()
    /**
     * position is used only for the highlight. The file that plays is chosen by currentIndex into
     * pinyinList.
     */
    private fun playPinyin(position: Int) {
        try {
            // Releasing first stops any clip still playing, so a new tap cuts off the previous
            // sequence.
            releaseMediaPlayer()
            mediaPlayer = MediaPlayer()
            // For pinyins "x,y", the first call plays pinyin/x.MP3 and the completion callback
            // then plays pinyin/y.MP3.
            val fileName = "pinyin/${pinyinList[currentIndex]}.MP3"
            println("play: $fileName")
            val afd = assets.openFd(fileName)
            mediaPlayer?.setDataSource(
                afd.fileDescriptor,
                afd.startOffset,
                afd.declaredLength
            )
            afd.close()
            mediaPlayer?.setOnPreparedListener {
                adapter?.setPlayingPosition(position)
            }
            // Play the sounds of the item one after another, then clear the highlight
            mediaPlayer?.setOnCompletionListener {
                // The same position is passed on, so the highlight stays on one item for the whole
                // sequence.
                currentIndex++
                if (currentIndex < pinyinList.size) {
                    playPinyin(position)
                } else {
                    adapter?.setPlayingPosition(-1)
                }
            }
            mediaPlayer?.isLooping = false
            mediaPlayer?.prepare()
            mediaPlayer?.start()

        } catch (e: Exception) {
            // A missing asset or a player error is only printed. The sequence stops at that clip
            // and the highlight is left as it was.
            e.printStackTrace()
        }

    }

    /**
     * Each call is skipped when no player exists, so this can run before the first clip or twice
     * in a row.
     */
    private fun releaseMediaPlayer() {
        mediaPlayer?.stop()
        mediaPlayer?.reset()
        mediaPlayer?.release()
        mediaPlayer = null
    }


    override fun getLayoutId() = R.layout.activity_pinyin

    private var selectedPosition = -1

    override fun onLayoutReady() {
        super.onLayoutReady()
        // A value of -1 means no tap is waiting to be played.
        if (selectedPosition == -1) return
        findViewById<QMUITopBarLayout>(ViewIds.top_bar).post {
            currentIndex = 0
            pinyinList.clear()
            // The item's pinyins string is split on commas, and each part names one sound file.
            pinyinList.addAll(adapter!!.getItem(selectedPosition).pinyins.split(","))
            playPinyin(selectedPosition)
            // The position is reset so that a later layout pass does not replay the same item.
            selectedPosition = -1
        }
    }

    override fun init() {
        val title = intent.getStringExtra("paramsTitle")
        findViewById<QMUITopBarLayout>(ViewIds.top_bar).setTitle(title)
        findViewById<QMUITopBarLayout>(ViewIds.top_bar).addLeftImageButton(
            R.mipmap.icon_back_black,
            R.id.top_bar_left_image
        )
            .setOnClickListener { finish() }
        adapter = PinyinAdapter(createPinyinList(title)).apply {
            setOnItemClickListener { _, _, i ->
                selectedPosition = i
                refreshView()
            }
        }

        findViewById<RecyclerView>(ViewIds.recycler_pinyin).layoutManager = GridLayoutManager(this, 3)
        findViewById<RecyclerView>(ViewIds.recycler_pinyin).adapter = adapter
        (findViewById<RecyclerView>(ViewIds.recycler_pinyin).itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
    }

    override fun onPause() {
        super.onPause()
        // Leaving the screen stops sound at once, and no further completion callbacks arrive from
        // the released player.
        releaseMediaPlayer()
    }
}
