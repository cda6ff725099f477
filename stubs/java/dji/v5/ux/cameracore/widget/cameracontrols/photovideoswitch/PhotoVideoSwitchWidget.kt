// Stand-in for DJI's UX SDK: a widget of the UX SDK, here a plain view (the app only places it).
package dji.v5.ux.cameracore.widget.cameracontrols.photovideoswitch

import android.content.Context
import android.util.AttributeSet
import android.view.View

class PhotoVideoSwitchWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr)
