/*
 * Hosts the simulator control widget in a popup that each state change callback toggles: one call
 * shows it centred horizontally, the next dismisses it. The state value itself is ignored, so any
 * notification counts as a toggle.
 */
package com.tellevan.fusion5.widget.dialog

import android.view.Gravity

import androidx.fragment.app.Fragment

import com.tellevan.fusion5.R

import dji.v5.ux.core.communication.OnStateChangeCallback
import dji.v5.ux.training.simulatorcontrol.SimulatorControlWidget

import razerdp.basepopup.BasePopupWindow

class SimulatorControlWidgetPopupWindow(
    fragment: Fragment
): BasePopupWindow(fragment), OnStateChangeCallback<Any?> {


    init {
        initView()
        setPopConfig()
    }

    private lateinit var simulatorControlWidget: SimulatorControlWidget



    /**
     * 初始化view
     */
    private fun initView() {
        setContentView(R.layout.fly_control_simulator_control_widget)
        simulatorControlWidget = findViewById(R.id.widget_simulator_control)
    }



    /**
     * 设置弹窗配置
     */
    private fun setPopConfig() {
        setOutSideTouchable(false)
        setOutSideDismiss(true)
    }

    override fun onStateChange(state: Any?) {
        setPopupGravity(Gravity.CENTER_HORIZONTAL)
        // Decides by current visibility, so after an outside tap closes the popup the next
        // callback shows it again.
        if(this.isShowing){
            dismiss()
        }else{
            showPopupWindow()
        }
    }
}
