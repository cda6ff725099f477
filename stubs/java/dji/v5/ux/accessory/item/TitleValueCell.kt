// Stand-in for DJI's UX SDK: a cell showing a value.
package dji.v5.ux.accessory.item

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

/**
 * Only a value text view is added in this stub, while the UX SDK cell also shows a title.
 */
class TitleValueCell @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {
    private val valueView = TextView(context).also { addView(it) }

    fun setValue(value: String) {
        valueView.text = value
    }

    fun setValueTextColor(color: Int) {
        valueView.setTextColor(color)
    }
}
