// Stand-in for DJI's UX SDK: the View extension functions the app uses.
package dji.v5.ux.core.extension

import android.view.View
import android.widget.Toast
import androidx.annotation.DimenRes
import androidx.annotation.StringRes
import java.util.WeakHashMap

private const val FAST_CLICK_INTERVAL = 500L
private val lastClickTimes = WeakHashMap<View, Long>()

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

fun View.isShow(show: Boolean) {
    visibility = if (show) View.VISIBLE else View.GONE
}

/** True when the view was clicked less than 500 ms before; each call counts as a click. */
fun View.isFastClick(): Boolean {
    val now = System.currentTimeMillis()
    val last = lastClickTimes.put(this, now)
    return last != null && now - last < FAST_CLICK_INTERVAL
}

fun View.showShortToast(text: String) {
    Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
}

fun View.showLongToast(text: String) {
    Toast.makeText(context, text, Toast.LENGTH_LONG).show()
}

fun View.getString(@StringRes id: Int): String = context.getString(id)

fun View.getDimension(@DimenRes id: Int): Float = context.resources.getDimension(id)
