/*
 * Runs a compass calibration inside a centred popup and tracks it until it ends. Building the
 * popup checks the motors once and, if they are not on, starts calibration right away, before the
 * popup is shown. showAtScreenBottom then shows the window and subscribes to calibration status,
 * which swaps the guide image and tip for the horizontal and vertical stages. A terminal status
 * closes the popup and shows a result tip. Every dismissal passes through dismiss, which stops an
 * unfinished calibration and drops the key listeners held under this popup.
 */
package com.tellevan.fusion5.widget.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.tellevan.fusion5.R
import com.tellevan.fusion5.helper.AircraftCacheHelper
import com.tellevan.fusion5.manager.FlightControllerKeyManager
import com.tellevan.fusion5.manager.GlideManager
import com.tellevan.fusion5.util.ToastUtil
import com.tellevan.fusion5.util.getDp
import dji.sdk.keyvalue.value.flightcontroller.CompassCalibrationState
import dji.sdk.keyvalue.value.product.ProductType
import dji.v5.manager.KeyManager
import razerdp.basepopup.BasePopupWindow

/**
 * 指南针校准
 */
class CompassCheckPopupWindow(context: Context) : BasePopupWindow(context) {

    /**
     * Kept so the status callback can resolve tip strings.
     */
    val popupContext = context
    private lateinit var ivCompass: ImageView
    private lateinit var tvCancelCompass: TextView
    private lateinit var tvCompassTips: TextView
    /**
     * Starts as UNKNOWN, so a dismissal before any status arrives still sends a stop request.
     */
    private var mCompassState: CompassCalibrationState = CompassCalibrationState.UNKNOWN

    init {
        initView()
        setPopConfig()
    }

    private fun initView() {
        setContentView(R.layout.item_compass_check_contentview)
        ivCompass = findViewById(R.id.ivCompass)
        tvCompassTips = findViewById(R.id.tvCompassTips)
        tvCancelCompass = findViewById(R.id.tvCheckCompass)
        tvCancelCompass.setOnClickListener {
            dismiss()
        }

        // With the motors on, only a toast is shown; calibration is not started.
        FlightControllerKeyManager.listenAreMotorsOnOnce(this) {
            if (it == true){
                ToastUtil.showNormalCondition("请勿在飞行器电机起转后启动指南针校准","请勿在飞行器电机起转后启动指南针校准")
                return@listenAreMotorsOnOnce
            }else{
                // The callback shows a toast carrying the value it receives and closes the popup.
                FlightControllerKeyManager.startCompassCalibration {
                    ToastUtil.showNormalCondition("校准失败=$it","校准失败")
                    dismiss()
                }
            }
        }
    }

    private fun setPopConfig() {
        // The popup can close only through the cancel button or from code, not by touching outside
        // it.
        setOutSideTouchable(false)
        setOutSideDismiss(false)
        // Equal minimum and maximum fix the width at 420 dp.
        setMinWidth(420.getDp())
        setMaxWidth(420.getDp())
    }

    fun showAtScreenBottom(parent: View?) {
        setPopupGravity(Gravity.CENTER)
        // Anchors to the parent when one is given, otherwise shows without an anchor.
        parent?.let {
            showPopupWindow(it)
        } ?: showPopupWindow()
        // Status updates are subscribed only after the window is showing.
        this.initData()
    }

    private fun initData() {
        FlightControllerKeyManager.listenCompassCalibrationStatus(this) {
            // Null updates are ignored and leave mCompassState unchanged.
            if (it == null) return@listenCompassCalibrationStatus
            // Stored before branching so the dismiss call in the terminal branch sees it. For
            // example, on SUCCEEDED dismiss skips the stop request, while on FAILED it sends one
            // before the failure tip appears.
            mCompassState = it
            when (it) {
                CompassCalibrationState.IDLE -> {
                    tvCompassTips.text = ""
                }
                CompassCalibrationState.HORIZONTAL -> {
                    GlideManager.loadImgAuto(
                        if (AircraftCacheHelper.instance.productType == ProductType.M30_SERIES) {
                            R.drawable.fpv_compass_horizontal_m30
                        } else {
                            R.drawable.fpv_compass_horizontal_m300
                        }, ivCompass
                    )
                    tvCompassTips.text = popupContext.getString(R.string.compass_horizontal_tips)
                }
                CompassCalibrationState.VERTICAL -> {
                    GlideManager.loadImgAuto(
                        if (AircraftCacheHelper.instance.productType == ProductType.M30_SERIES) {
                            R.drawable.fpv_compass_vertical_m30
                        } else {
                            R.drawable.fpv_compass_vertical_m300
                        }, ivCompass
                    )
                    tvCompassTips.text = popupContext.getString(R.string.compass_vertical_tips)
                }
                // UNKNOWN counts as a failure, the same as FAILED.
                CompassCalibrationState.SUCCEEDED, CompassCalibrationState.FAILED, CompassCalibrationState.UNKNOWN -> {
                    tvCompassTips.text = ""
                    dismiss()
                    if (it == CompassCalibrationState.FAILED || it == CompassCalibrationState.UNKNOWN) {
                        TipDialog.show(
                            "指南针校验失败!",
                            WaitDialog.TYPE.ERROR, 1500
                        )
                    } else {
                        TipDialog.show(
                            "指南针校验成功!",
                            WaitDialog.TYPE.SUCCESS, 1500
                        )
                    }
                }
            }
        }
    }


    override fun dismiss() {
        // A stop request is sent for UNKNOWN, HORIZONTAL, VERTICAL and FAILED. The cancel tip is
        // shown from the stop call's callback.
        if (mCompassState != CompassCalibrationState.IDLE && mCompassState != CompassCalibrationState.SUCCEEDED
        ){
            FlightControllerKeyManager.stopCompassCalibration({
                TipDialog.show(
                    "指南针取消校验",
                    WaitDialog.TYPE.SUCCESS, 1500
                )
            })
        }
        // Drops the KeyManager listeners held under this popup before the window closes.
        KeyManager.getInstance().cancelListen(this)
        super.dismiss()
    }
}
