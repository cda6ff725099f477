/*
 * Popover widget that shows remote controller signal quality and, while an LTE link is connected,
 * aircraft and RC LTE link quality, plus a button that requests an LTE enhanced transmission type.
 * Attaching to a window sets up the widget model, and reactToModelChanges subscribes to its
 * streams on the UI scheduler. Each stream drives an update method that sets image levels, value
 * text and text colors through the level-mapping helpers. The shared flag isLTEOpen is written
 * from link-mode emissions and read by updateLTESignal. The views are lateinit and are bound in
 * initView, so updates that arrive before it would throw.
 */
package dji.v5.ux.core.widget.remotecontrollersignal

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Switch

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout

import com.blankj.utilcode.util.ToastUtils

import dji.sdk.keyvalue.value.airlink.WlmLinkMode
import dji.sdk.keyvalue.value.airlink.WlmLinkQualityLevel
import dji.sdk.keyvalue.value.airlink.WlmLinkQualityLevelInfo
import dji.sdk.keyvalue.value.airlink.WlmLinkStatus
import dji.v5.common.callback.CommonCallbacks
import dji.v5.common.error.IDJIError
import dji.v5.manager.aircraft.lte.LTELinkType
import dji.v5.manager.aircraft.lte.LTEManager
import dji.v5.utils.common.LogUtils
import dji.v5.ux.R
import dji.v5.ux.accessory.item.TitleValueCell
import dji.v5.ux.core.base.DJISDKModel
import dji.v5.ux.core.base.SchedulerProvider
import dji.v5.ux.core.base.widget.FrameLayoutWidget
import dji.v5.ux.core.communication.ObservableInMemoryKeyedStore
import dji.v5.ux.core.extension.getString
import dji.v5.ux.core.util.AndUtil

/**
 * Popover showing the remote controller and LTE link signal quality
 */
class SignalPopoverView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayoutWidget<Boolean>(context, attrs, defStyleAttr) {

    //region Fields
    private var switchLte: Switch? = null
    /**
     * Nullable, unlike the lateinit views, so the click handler and updateLTEStatus reach them
     * through null checks or !!.
     */
    private var btnSwitchLte: Button? = null

    //显示/隐藏 飞机LTE
    private lateinit var llAircraftLte: LinearLayout

    //显示/隐藏 LTE开关
    private lateinit var clLteSwitch: ConstraintLayout

    //显示/隐藏 遥控器LTE
    private lateinit var llRcLte: LinearLayout

    //遥控器信号质量:
    private lateinit var ivRcSignal: ImageView
    private lateinit var tvRcSignal: TitleValueCell

    //飞机LTE信号质量:
    private lateinit var ivAircraftSignal: ImageView
    private lateinit var tvAircraftSignal: TitleValueCell

    //遥控器LTE信号质量:
    private lateinit var ivRcLteSignal: ImageView
    private lateinit var tvRcLteSignal: TitleValueCell

    /**
     * Stays false until the first link-mode emission, so LTE rows show the fixed literal text
     * until then.
     */
    private var isLTEOpen = false

    /**
     * Built on first access, normally in onAttachedToWindow, from the shared SDK model and
     * keyed-store singletons.
     */
    private val widgetModel: RemoteControllerSignalWidgetModel by lazy {
        RemoteControllerSignalWidgetModel(
            DJISDKModel.getInstance(),
            ObservableInMemoryKeyedStore.getInstance()
        )
    }

    //region Lifecycle
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Layout previews skip model setup, so no SDK calls run in the editor.
        if (!isInEditMode) {
            widgetModel.setup()
        }
    }

    override fun onDetachedFromWindow() {
        // The model is cleaned up before super detaches the view, mirroring the order used on
        // attach.
        if (!isInEditMode) {
            widgetModel.cleanup()
        }
        super.onDetachedFromWindow()
    }
    //endregion

    //region Helper methods
    private fun mapSignalValueToSignalLevel(value: Int): WlmLinkQualityLevel {
        // Buckets a 0..100 percentage, e.g. 65 falls in 60..79 and gives LEVEL_4; anything outside
        // 0..100, such as -1 or 101, gives NO_SIGNAL.
        when (value) {
            in 80..100 -> return WlmLinkQualityLevel.LEVEL_5
            in 60..79 -> return WlmLinkQualityLevel.LEVEL_4
            in 40..59 -> return WlmLinkQualityLevel.LEVEL_3
            in 20..39 -> return WlmLinkQualityLevel.LEVEL_2
            in 0..19 -> return WlmLinkQualityLevel.LEVEL_1
            else -> return WlmLinkQualityLevel.NO_SIGNAL
        }
    }

    @StringRes
    private fun mapSignalLevelToStringRes(signalLevel: WlmLinkQualityLevel): Int {
        @StringRes val resId: Int
        when (signalLevel) {
            // Two levels share each text: 4–5 strong, 2–3 normal, 1 and NO_SIGNAL weak, and any
            // other level, including UNKNOWN, gives the disconnect text.
            WlmLinkQualityLevel.LEVEL_4, WlmLinkQualityLevel.LEVEL_5 -> resId =
                R.string.uxsdk_fpv_top_bar_gps_signal_state_strong
            WlmLinkQualityLevel.LEVEL_3, WlmLinkQualityLevel.LEVEL_2 -> resId =
                R.string.uxsdk_fpv_top_bar_gps_signal_state_normal
            WlmLinkQualityLevel.LEVEL_1, WlmLinkQualityLevel.NO_SIGNAL -> resId =
                R.string.uxsdk_fpv_top_bar_gps_signal_state_weak
            else -> resId = R.string.uxsdk_rtk_state_disconnect
        }
        return resId
    }

    @ColorRes
    private fun mapSignalLevelToColorRes(signalLevel: WlmLinkQualityLevel): Int {
        @ColorRes val colorResId: Int
        when (signalLevel) {
            // Same pairing as the text mapping, except that unlisted levels get the danger color
            // instead of a separate one.
            WlmLinkQualityLevel.LEVEL_5, WlmLinkQualityLevel.LEVEL_4 -> colorResId =
                R.color.uxsdk_tips_normal_in_dark
            WlmLinkQualityLevel.LEVEL_3, WlmLinkQualityLevel.LEVEL_2 -> colorResId =
                R.color.uxsdk_tips_caution_in_dark
            WlmLinkQualityLevel.LEVEL_1, WlmLinkQualityLevel.NO_SIGNAL -> colorResId =
                R.color.uxsdk_tips_danger_in_dark
            else -> colorResId = R.color.uxsdk_tips_danger_in_dark
        }
        return colorResId
    }
    //endregion

    override fun initView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        inflate(
            context,
            R.layout.uxsdk_fpv_top_bar_widget_wlm_link_info_popover,
            this
        )
        //region LTE替代模式
        llAircraftLte = findViewById(R.id.ll_aircraft_lte)
        clLteSwitch = findViewById(R.id.cl_lte_switch)
        llRcLte = findViewById(R.id.ll_rc_lte)
        //遥控器信号:
        ivRcSignal = findViewById(R.id.imageview_rc_signal)
        tvRcSignal = findViewById(R.id.tv_rc_signal)
        //飞机LTE信号质量:
        ivAircraftSignal = findViewById(R.id.imageview_aircraft_signal)
        tvAircraftSignal = findViewById(R.id.tv_aircraft_signal)
        //遥控器LTE信号质量:
        ivRcLteSignal = findViewById(R.id.imageview_rc_lte_signal)
        tvRcLteSignal = findViewById(R.id.tv_rc_lte_signal)
        //endregion
        switchLte = findViewById(R.id.lte_switch)
        btnSwitchLte = findViewById(R.id.btnSwitchLte)
        // Reads the switch at click time and requests OCU_SYNC when it is checked and OCU_SYNC_LTE
        // when it is not; the result is only reported as a toast.
        btnSwitchLte!!.setOnClickListener {
            val isChecked = switchLte!!.isChecked

            val linkType =
                if (isChecked) LTELinkType.OCU_SYNC else LTELinkType.OCU_SYNC_LTE

            LTEManager.getInstance()
                .setLTEEnhancedTransmissionType(
                    linkType,
                    object : CommonCallbacks.CompletionCallback {
                        override fun onSuccess() {
                            ToastUtils.showShort("设置成功")
                        }

                        override fun onFailure(error: IDJIError) {
                            ToastUtils.showShort(error.description())
                        }
                    })
        }
    }

    @SuppressLint("CheckResult")
    override fun reactToModelChanges() {
        // Every subscription is registered through addReaction and delivered on the UI thread,
        // because the handlers write to views.
        addReaction(widgetModel.rcSignalQuality
            .observeOn(SchedulerProvider.ui())
            .subscribe { value -> updateRCSignal(value) })

        addReaction(widgetModel.productConnection
            .observeOn(SchedulerProvider.ui())
            .subscribe { connectionState -> updateConnectionState(connectionState) })

        // This stream feeds the WlmLinkMode overload of updateLTEStatus, which only updates
        // isLTEOpen.
        addReaction(widgetModel.wlmLinkMode
            .observeOn(SchedulerProvider.ui())
            .subscribe { status -> updateLTEStatus(status) })

        addReaction(widgetModel.wlmLinkStatus
            .observeOn(SchedulerProvider.ui())
            .subscribe { status -> updateLTEVisible(status) })


        addReaction(widgetModel.wlmLinkQualityLevelInfo
            .observeOn(SchedulerProvider.ui())
            .subscribe { info -> updateLTESignal(info) })
    }

    private fun updateLTESignal(info: WlmLinkQualityLevelInfo) {
        // Scales the enum's value() into an image level, e.g. a value() of 3 gives level 60.
        val level = info.lteLinkQualityLevel.value() * 20

        ivAircraftSignal.setImageLevel(level)
        ivRcLteSignal.setImageLevel(level)

        // The icons above are updated even when LTE is off; only the text is replaced by the fixed
        // literal, and the color is left as it was.
        if (!isLTEOpen) {
            tvAircraftSignal.setValue("关闭")
            tvRcLteSignal.setValue("关闭")
            return
        }

        // Both LTE cells get the same color and text because they are driven by the single
        // lteLinkQualityLevel.
        tvRcLteSignal.setValueTextColor(AndUtil.getResColor(mapSignalLevelToColorRes(info.lteLinkQualityLevel)))
        tvRcLteSignal.setValue(AndUtil.getResString(mapSignalLevelToStringRes(info.lteLinkQualityLevel)))
        tvAircraftSignal.setValueTextColor(AndUtil.getResColor(mapSignalLevelToColorRes(info.lteLinkQualityLevel)))
        tvAircraftSignal.setValue(AndUtil.getResString(mapSignalLevelToStringRes(info.lteLinkQualityLevel)))
    }

    private fun updateLTEStatus(status: WlmLinkMode?) {
        // LTE counts as open only for these three modes; null or any other mode clears the flag.
        isLTEOpen = status == WlmLinkMode.HYBRID_LTE_OCUSYNC ||
                (status == WlmLinkMode.LTE_ONLY) ||
                status == WlmLinkMode.HYBRID_LTE_WIFI
    }

    private fun updateLTEStatus(status: LTELinkType?) {
        // Only OCU_SYNC_LTE counts as open here, and the switch mirrors the result when it has
        // been bound.
        isLTEOpen = status == LTELinkType.OCU_SYNC_LTE
        if (switchLte != null) {
            switchLte!!.isChecked = isLTEOpen
        }
    }

    private fun updateLTEVisible(status: WlmLinkStatus) {
        // The aircraft LTE row, the RC LTE row and the switch container always share one
        // visibility.
        if (status.isLteLinkConnected) {
            llAircraftLte.visibility = VISIBLE
            llRcLte.visibility = VISIBLE
            clLteSwitch.visibility = VISIBLE
        } else {
            llAircraftLte.visibility = GONE
            llRcLte.visibility = GONE
            clLteSwitch.visibility = GONE
        }
    }

    //region Customization
    override fun getIdealDimensionRatioString(): String? {
        // Uses the same ratio resource as the RTK enabled widget.
        return getString(R.string.uxsdk_widget_rtk_enabled_ratio)
    }
    //endregion

    //region Reactions to model
    private fun updateRCSignal(value: Int) {
        // Unlike the LTE path, the raw 0..100 value is used as the image level without scaling.
        ivRcSignal.setImageLevel(value)
        // The value is bucketed twice, once for the color and once for the text; both calls give
        // the same level.
        tvRcSignal.setValueTextColor(AndUtil.getResColor(mapSignalLevelToColorRes(mapSignalValueToSignalLevel(value))))
        tvRcSignal.setValue(AndUtil.getResString(mapSignalLevelToStringRes(mapSignalValueToSignalLevel(value))))
    }

    private fun updateConnectionState(connection: Boolean) {
        LogUtils.e(SignalPopoverView::class.java.simpleName, "connectionState:$connection")
        // A connect event changes nothing here; visibility is then left to the next wlmLinkStatus
        // emission.
        if (!connection) {
            //断开连接后，隐藏连接成功才有的视图:
            llAircraftLte.visibility = GONE
            llRcLte.visibility = GONE
            clLteSwitch.visibility = GONE
            //设置遥控器信号值:
            tvRcSignal.setValueTextColor(AndUtil.getResColor(mapSignalLevelToColorRes(WlmLinkQualityLevel.UNKNOWN)))
            tvRcSignal.setValue(AndUtil.getResString(mapSignalLevelToStringRes(WlmLinkQualityLevel.UNKNOWN)))
        }
    }
    //endregion
}
