/*
 * Reserves space after items in getItemOffsets and paints a filled rectangle into that space in
 * onDraw. Both use hasDivider to decide which items get a line.
 */
package com.tellevan.fusion5.util

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 列表分割线：orientation 为列表方向，dividerSize 为线宽（px），color 为颜色；
 * showLast 为最后一项后也画线，marginStartDp/marginEndDp 为线两端缩进（dp）
 */
class RecycleViewDivider @JvmOverloads constructor(
    context: Context?,
    private val orientation: Int,
    private val dividerSize: Int,
    color: Int,
    private val showLast: Boolean = false,
    marginStartDp: Int = 0,
    marginEndDp: Int = 0
) : RecyclerView.ItemDecoration() {

    /**
     * Converts dp to px by truncation: 16 dp at density 2.75 gives 44 px. A null context uses the
     * system resources.
     */
    private val marginStart = (marginStartDp * (context?.resources ?: Resources.getSystem()).displayMetrics.density).toInt()
    private val marginEnd = (marginEndDp * (context?.resources ?: Resources.getSystem()).displayMetrics.density).toInt()

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.color = color
        style = Paint.Style.FILL
    }

    private fun hasDivider(view: View, parent: RecyclerView): Boolean {
        val position = parent.getChildAdapterPosition(view)
        // Example with 5 items: positions 0 to 3 get a divider and 4 does not, unless showLast is
        // set. A child being removed reports -1, so it still counts while the adapter is
        // non-empty.
        return showLast || position < (parent.adapter?.itemCount ?: 0) - 1
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (!hasDivider(view, parent)) return
        // Only the trailing edge grows: the bottom for vertical lists, the right for horizontal
        // ones.
        if (orientation == RecyclerView.VERTICAL) outRect.set(0, 0, 0, dividerSize) else outRect.set(0, 0, dividerSize, 0)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (!hasDivider(child, parent)) continue
            val lp = child.layoutParams as RecyclerView.LayoutParams
            if (orientation == RecyclerView.VERTICAL) {
                // The line starts just past the child's margin, inside the reserved gap. The
                // insets apply along the cross axis: left/right for vertical lists and top/bottom
                // for horizontal ones.
                val top = child.bottom + lp.bottomMargin
                c.drawRect((parent.paddingLeft + marginStart).toFloat(), top.toFloat(),
                    (parent.width - parent.paddingRight - marginEnd).toFloat(), (top + dividerSize).toFloat(), paint)
            } else {
                val left = child.right + lp.rightMargin
                c.drawRect(left.toFloat(), (parent.paddingTop + marginStart).toFloat(),
                    (left + dividerSize).toFloat(), (parent.height - parent.paddingBottom - marginEnd).toFloat(), paint)
            }
        }
    }
}
