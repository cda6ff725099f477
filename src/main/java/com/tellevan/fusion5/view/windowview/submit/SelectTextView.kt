/*
 * Text view that paints the ic_arrow_down drawable inside its right edge, vertically centred, on
 * top of its normal text, and only while enabled. Changing the enabled state invalidates the view,
 * so the arrow appears or disappears on the next draw.
 */
package com.tellevan.fusion5.view.windowview.submit

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.tellevan.fusion5.R

class SelectTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private val arrowDrawable: Drawable? = ContextCompat.getDrawable(context, R.drawable.ic_arrow_down)

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        updateState()
    }

    private fun updateState() {
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (isEnabled && arrowDrawable != null) {
            val width = arrowDrawable.intrinsicWidth
            val height = arrowDrawable.intrinsicHeight
            val padding = resources.getDimensionPixelSize(R.dimen.dp_15)

            // With a 300px-wide, 60px-tall view, 45px padding and a 24px icon, this gives right
            // 255, left 231, top 18 and bottom 42.
            val right = this.width - padding
            val top = (this.height - height) / 2
            val left = right - width
            val bottom = top + height

            arrowDrawable.setBounds(left, top, right, bottom)
            arrowDrawable.draw(canvas)
        }
    }
}
