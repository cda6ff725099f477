// Stand-in for DJI's UX SDK: the camera view's grid overlay (used here for its line types).
package dji.v5.ux.core.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View

class GridLineView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {
    enum class GridLineType { NONE, PARALLEL, PARALLEL_DIAGONAL }
}
