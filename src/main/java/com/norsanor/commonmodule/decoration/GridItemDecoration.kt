package com.norsanor.commonmodule.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Even gaps in a grid of verNum columns: space between rows, horSpace between columns.
 */
class GridItemDecoration(
    private val verNum: Int,
    private val space: Int,
    private val horSpace: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val column = position % verNum
        outRect.left = column * horSpace / verNum
        outRect.right = horSpace - (column + 1) * horSpace / verNum
        if (position >= verNum) outRect.top = space
    }
}
