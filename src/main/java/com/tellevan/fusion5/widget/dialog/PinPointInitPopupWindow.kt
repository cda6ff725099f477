/*
 * Shows a small anchored popup for choosing a pin point colour or opening the full pin point list.
 * Each radio button in the group maps to one icon resource and one Color constant, and checking it
 * passes that pair to the caller's onCheckedResource callback. The list popup is built lazily from
 * the same fragment and event holder, so it is only constructed the first time the see-all text is
 * tapped.
 */
package com.tellevan.fusion5.widget.dialog

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.RadioGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment

import com.tellevan.fusion5.R
import com.tellevan.fusion5.base.viewmodel.EventLiveData
import com.tellevan.fusion5.entity.laserpoint.LaserPointEvent

import razerdp.basepopup.BasePopupWindow

class PinPointInitPopupWindow(
    fragment: Fragment,
     laserRangePointEvent: EventLiveData<LaserPointEvent>,
    val onCheckedResource:(pinpointIconId:Int,pinpointColor:Int)->Unit
): BasePopupWindow(fragment) {
    /**
     * Created on first access, which happens only in the see-all click handler, then kept and
     * reused on later taps.
     */
    private val pinPointListPopupWindow by lazy {
        PinPointListPopupWindow(fragment,laserRangePointEvent)
    }
    init {
        initView()
        setPopConfig()
    }

    /**
     * 初始化view
     */
    private fun initView() {
        setContentView(R.layout.layout_pinpoint_init_popup_view)
        val tvSeeAllPoint: AppCompatTextView = findViewById(R.id.tv_see_all_point)
        val radioGroup: RadioGroup = findViewById(R.id.rg_root)
          // Peach is reported as Color.MAGENTA; PinPointListPopupWindow filters points against the
          // same constants, so a change here must be matched there. An id outside the five buttons
          // triggers no callback.
          radioGroup.setOnCheckedChangeListener{_, checkedId ->
                if(checkedId == R.id.rb_blue){
                    onCheckedResource.invoke(R.mipmap.ic_fly_pin_point_blue,Color.BLUE)
                }else if(checkedId == R.id.rb_green){
                    onCheckedResource.invoke(R.mipmap.ic_fly_pin_point_green,Color.GREEN)
                }else if(checkedId == R.id.rb_peach){
                    onCheckedResource.invoke(R.mipmap.ic_fly_pin_point_peach,Color.MAGENTA)
                }else if(checkedId == R.id.rb_red){
                    onCheckedResource.invoke(R.mipmap.ic_fly_pin_point_red,Color.RED)
                }else if(checkedId == R.id.rb_yellow){
                    onCheckedResource.invoke(R.mipmap.ic_fly_pin_point_yellow, Color.YELLOW)
                }
          }
        // Opens the list before dismissing this popup, so only one of the two stays on screen.
        tvSeeAllPoint.setOnClickListener {
            pinPointListPopupWindow.show()
            dismiss()
        }
    }





    /**
     * 设置弹窗配置
     */
    private fun setPopConfig() {
        setOutSideTouchable(false)
        setOutSideDismiss(true)
        setBackgroundColor(Color.TRANSPARENT)
    }

     /**
      * Places the popup relative to the anchor, aligned to its side, at its top right.
      */
     fun show(parent:View) {
        setPopupGravityMode(GravityMode.RELATIVE_TO_ANCHOR,GravityMode.ALIGN_TO_ANCHOR_SIDE)
        setPopupGravity(Gravity.RIGHT or Gravity.TOP)
        showPopupWindow(parent)
    }
}
