/*
 * Shows a popup with a pin point's name and its latitude,longitude rounded to six decimals, plus
 * delete and edit actions. Deleting takes two taps: the trash icon hides itself and reveals a
 * delete label, and tapping that label posts a LaserPointEvent of type 0 and closes the popup. The
 * edit icon opens LaserRangePointEditPanel on the same point and event, then closes this popup.
 * setNewPinPoint swaps the point and refreshes the labels. showPopupWindowByXy and
 * updatePopupWindow both reset the delete step before placing the popup.
 */
package com.tellevan.fusion5.widget.dialog

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.NumberUtils
import com.tellevan.fusion5.R
import com.tellevan.fusion5.base.viewmodel.EventLiveData
import com.tellevan.fusion5.entity.laserpoint.LaserPointEvent
import com.tellevan.fusion5.util.SizeUtil
import com.tellevan.fusion5.util.StringUtil
import com.tellevan.fusion5.util.ToastUtil
import dji.v5.ux.core.model.PinPoint
import razerdp.basepopup.BasePopupWindow

class PinPointEditDialog(
    val fragment: Fragment,
    private var pinPoint: PinPoint,
    private val event: EventLiveData<LaserPointEvent>
) : BasePopupWindow(fragment) {


    private var tvPointName: TextView? = null
    private var tvPointLatLng: TextView? = null
    private var ivDeletePoint: ImageView? = null
    private var tvPointDelete: TextView? = null

    private var pointName: String? = null
    private var latLngInfo: String? = null
    /**
     * These two values only feed the x/y offsets in showPopupWindowByXy and updatePopupWindow. The
     * popup's own size is set in setPopConfig.
     */
    private val heightValue: Int = SizeUtil.dp2px(200F)
    private val widthValue: Int = SizeUtil.dp2px(150F)

    init {
        initView()
        setPopConfig()
    }




    private fun initView() {
        setContentView(R.layout.dialog_laser_range_point_edit_layout)
        val ivClosePanel: ImageView? = findViewById(R.id.ivClosePanel)
        ivClosePanel?.setOnClickListener {
            dismiss()
        }
        tvPointName = findViewById(R.id.tvPointName)
        tvPointLatLng = findViewById(R.id.tvPointLatLng)
        ivDeletePoint = findViewById(R.id.ivDeletePoint)
        tvPointDelete = findViewById(R.id.tvPointDelete)

        ivDeletePoint?.setOnClickListener {
            // The first tap only arms the delete step. Nothing is sent until the label is tapped.
            tvPointDelete!!.visibility = View.VISIBLE
            ivDeletePoint!!.visibility = View.INVISIBLE
        }

        tvPointDelete?.setOnClickListener {
            // Type 0 marks a deletion here, while LaserRangePointEditPanel posts type 1 for edits.
            event.value = LaserPointEvent(0,pinPoint)
            dismiss()
        }

        findViewById<TextView>(R.id.tvConfirm).setOnClickListener {
        }
        findViewById<ImageView>(R.id.ivPointEdit).setOnClickListener {
            // The panel receives the same PinPoint object, so name and color edits made there
            // change this dialog's point as well.
            val laserRangePointEditPanel = LaserRangePointEditPanel(fragment, pinPoint, event)
            laserRangePointEditPanel.showPopupWindow()
            dismiss()
        }


        pointName = pinPoint.name
        tvPointName?.text = StringUtil.getNotNullValue(pointName)
        // Latitude comes first, then longitude, joined by a comma.
        latLngInfo =
            "${NumberUtils.format(pinPoint.location.latitude, 6)},${
                NumberUtils.format(
                    pinPoint.location.longitude,
                    6
                )
            }"
        tvPointLatLng?.text = StringUtil.getNotNullValue(latLngInfo)
    }


    /**
     * This refreshes only the labels. It does not reset a half-finished delete step, which only
     * resetUI does.
     */
    fun setNewPinPoint(pinPoint: PinPoint) {
        this.pinPoint = pinPoint
        pointName = pinPoint.name
        tvPointName?.text = StringUtil.getNotNullValue(pointName)
        latLngInfo =
            "${NumberUtils.format(pinPoint.location.latitude, 6)},${
                NumberUtils.format(
                    pinPoint.location.longitude,
                    6
                )
            }"
        tvPointLatLng?.text = StringUtil.getNotNullValue(latLngInfo)

    }

    private fun setPopConfig() {
        setOutSideTouchable(true)
        setOutSideDismiss(false)
        setBackgroundColor(Color.TRANSPARENT)
        setPopupGravity(Gravity.END)

        width = SizeUtil.dp2px(220F)
        height = SizeUtil.dp2px(150F)

    }

    /**
     * Null views are skipped silently here, whereas setViewVisible shows a debug toast for a null
     * view.
     */
    private fun setViewsGone(vararg views: View?) {
        for (view in views) {
            if (view == null) continue
            setViewVisible(view, false)
        }
    }


    private fun setViewVisible(view: View?, visible: Boolean) {
        if (view == null) {
            ToastUtil.showNormalDebug("setViewVisible控件为null")
            return
        }

        if (visible) {
            view.visibility = View.VISIBLE
        } else {
            view.visibility = View.GONE
        }
    }

    /**
     * For example, at density 2 on a 1920x1080 screen, x is 1920-300-200=1420 and y is
     * 1080-400/2=880. The y value is computed as a float and then truncated.
     */
    fun showPopupWindowByXy() {
        resetUI()
        super.showPopupWindow(
            SizeUtil.getScreenWidth() -widthValue- SizeUtil.dp2px(100F),
            (SizeUtil.getScreenHeight() - heightValue / 2.0F).toInt()
        )
    }

    /**
     * It uses the same coordinates as showPopupWindowByXy, so an open popup stays put while its
     * delete step is reset for the new point.
     */
    fun updatePopupWindow() {
        resetUI()
        super.update(
            SizeUtil.getScreenWidth() -widthValue- SizeUtil.dp2px(100F),
            (SizeUtil.getScreenHeight() - heightValue / 2.0F).toInt()
        )

    }

    /**
     * This hides the delete label and brings the trash icon back, undoing a delete step armed
     * during an earlier showing.
     */
    private fun resetUI() {
        setViewsGone(tvPointDelete)
        ivDeletePoint!!.visibility = View.VISIBLE
    }



}
