/*
 * Even spacing for a grid of `row` columns: mStartSpace between cells and above the first row,
 * mEndSpace at the left and right edges, each column giving up an equal share.
 */
package com.dortebex.szaidii.othahi.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpaceItemDecoration(private val row: Int, private val mStartSpace: Int, private val mEndSpace: Int) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val column = position % row
        // Each cell gives up the same width: two edges plus (row - 1) gaps shared by row cells.
        val share = (2 * mEndSpace + (row - 1) * mStartSpace) / row
        outRect.left = mEndSpace + column * (mStartSpace - share)
        outRect.right = share - outRect.left
        outRect.top = if (position < row) mStartSpace else 0
        outRect.bottom = mStartSpace
    }
}
