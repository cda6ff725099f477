/*
 * Shows a popup panel that edits a pin point's name and color in place and announces each change.
 * The text watcher and the radio group both write straight into the shared PinPoint. Each then
 * posts a LaserPointEvent of type 1 with that point on the given EventLiveData, so observers see
 * every keystroke and every color pick. The field and the radio group start from the point's
 * current name and color.
 */
package com.tellevan.fusion5.widget.dialog

import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.tellevan.fusion5.R
import com.tellevan.fusion5.base.viewmodel.EventLiveData
import com.tellevan.fusion5.entity.laserpoint.LaserPointEvent
import dji.v5.ux.core.model.PinPoint
import razerdp.basepopup.BasePopupWindow

class LaserRangePointEditPanel(
    val fragment: Fragment,
    val pinPoint: PinPoint,
    val event: EventLiveData<LaserPointEvent>
) : BasePopupWindow(fragment) {
    init {
        initView()
        setPopConfig()

    }


    private fun initView() {
        setContentView(R.layout.panel_widget_laser_range_point_edit_layout)
        val ivClosePanel: ImageView = findViewById(R.id.ivClosePanel)

        ivClosePanel.setOnClickListener {
            dismiss()
        }

        val etTargetName: EditText = findViewById(R.id.etTargetName)
        val tvInputLimitTips: TextView = findViewById(R.id.tvInputLimitTips)

        // The counter shows the current length out of 8. For example, a name of 5 characters reads
        // "5/8".
        tvInputLimitTips.text = "${pinPoint.name.length}/8"

        // The text is filled in before the watcher is attached, so loading the existing name posts
        // no event.
        etTargetName.setText(pinPoint.name)

        etTargetName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // This runs after every edit, not only on closing the panel. Typing three characters
            // therefore posts three events.
            override fun afterTextChanged(s: Editable?) {
                var text = s.toString()
                tvInputLimitTips.text = "${text.length}/8"
                pinPoint.name = text
                event.value = LaserPointEvent(1, pinPoint)
            }

        })

        val radioGroup: RadioGroup = findViewById(R.id.rg_root)

        // The initial check happens before the listener is set, so restoring the saved color posts
        // no event.
        radioGroup.check(checkedFromColor(pinPoint.color))

        radioGroup.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rb_blue -> {
                    changeIconResource(Color.BLUE)
                }
                R.id.rb_red -> {
                    changeIconResource(Color.RED)
                }
                R.id.rb_green -> {
                    changeIconResource(Color.GREEN)
                }
                R.id.rb_yellow -> {
                    changeIconResource(Color.YELLOW)
                }
                R.id.rb_peach -> {
                    // The peach button stores Color.MAGENTA, and checkedFromColor maps MAGENTA
                    // back to this button, so the choice survives reopening.
                    changeIconResource(Color.MAGENTA)
                }
            }
        }

    }

    /**
     * This changes the PinPoint object shared with the caller directly, then notifies observers.
     */
    private fun changeIconResource(color: Int) {
        pinPoint.color = color
        event.value = LaserPointEvent(1,pinPoint)
    }

    private fun setPopConfig() {
        setOutSideTouchable(true)
        setOutSideDismiss(true)
        setPopupGravity(8388613)
        setBackgroundColor(Color.TRANSPARENT)
    }


    /**
     * Any color outside the five, such as Color.BLACK, selects the blue button. The point keeps
     * its stored color until the user picks one.
     */
    private fun checkedFromColor(color: Int): Int {
        return when (color) {
            Color.BLUE -> {
                R.id.rb_blue
            }
            Color.RED -> {
                R.id.rb_red
            }
            Color.GREEN -> {
                R.id.rb_green
            }
            Color.YELLOW -> {
                R.id.rb_yellow
            }
            Color.MAGENTA -> {
                R.id.rb_peach
            }
            else -> {
                R.id.rb_blue
            }
        }

    }
}
