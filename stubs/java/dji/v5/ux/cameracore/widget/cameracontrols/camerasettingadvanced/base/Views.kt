// Stand-in for DJI's UX SDK: widgets of the UX SDK, here plain views (the app only places them).
package dji.v5.ux.cameracore.widget.cameracontrols.camerasettingadvanced.base

import android.content.Context
import android.util.AttributeSet
import android.view.View

class ParentChildrenViewAnimator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr)

class TabBarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr)
