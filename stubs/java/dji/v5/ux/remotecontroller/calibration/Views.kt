// Stand-in for DJI's UX SDK: widgets of the UX SDK, here plain views (the app only places them).
package dji.v5.ux.remotecontroller.calibration

import android.content.Context
import android.util.AttributeSet
import android.widget.RadioButton
import androidx.constraintlayout.widget.ConstraintLayout

class CalibrationRadioButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    RadioButton(context, attrs, defStyleAttr)

class SmartControllerCalibrationView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr)
