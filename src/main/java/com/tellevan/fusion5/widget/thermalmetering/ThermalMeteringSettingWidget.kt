/*
 * Shows a row of thermal-camera controls (palette, FFC calibration, measurement mode,
 * picture-in-picture) and forwards each tap to ThermalMeteringSettingModel as a request. The model
 * is set up on attach and cleaned up on detach, and reactToModelChanges subscribes to its
 * processors to drive the widget's visibility, its icons and the palette panel. When a non-empty
 * palette list arrives, initThermalMetering creates or reuses a bottom dialog panel, wires the
 * panel's callbacks to model requests and subscribes to the palette and isotherm streams. Each
 * isotherm value pair then calls getThermalMeterConfig, which resubscribes to the isotherm-enable
 * and gain-range streams. Two CompositeDisposables are cleared before each resubscription, so only
 * one set of panel subscriptions stays live.
 */
package com.tellevan.fusion5.widget.thermalmetering

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView

import com.jaygoo.widget.RangeSeekBar
import com.kongzue.dialogx.dialogs.CustomDialog
import com.tellevan.fusion5.R
import com.tellevan.fusion5.util.ToastUtil

import dji.sdk.keyvalue.value.camera.CameraThermalPalette
import dji.sdk.keyvalue.value.camera.CameraVideoStreamSourceType
import dji.sdk.keyvalue.value.camera.ThermalDisplayMode
import dji.sdk.keyvalue.value.camera.ThermalGainMode
import dji.sdk.keyvalue.value.camera.ThermalGainModeTemperatureRange
import dji.sdk.keyvalue.value.camera.ThermalTemperatureMeasureMode
import dji.sdk.keyvalue.value.common.CameraLensType
import dji.sdk.keyvalue.value.common.ComponentIndexType
import dji.v5.ux.core.base.DJISDKModel
import dji.v5.ux.core.base.ICameraIndex
import dji.v5.ux.core.base.SchedulerProvider
import dji.v5.ux.core.base.widget.ConstraintLayoutWidget
import dji.v5.ux.core.communication.ObservableInMemoryKeyedStore
import dji.v5.ux.core.extension.hide
import dji.v5.ux.core.extension.show

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.BiFunction

import java.util.concurrent.TimeUnit

/**
 * Implements ICameraIndex by passing every camera index and lens query or update straight to the
 * widget model.
 */
class ThermalMeteringSettingWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayoutWidget<Any?>(
    context, attrs, defStyleAttr
), View.OnClickListener, ICameraIndex {
    //region fields
    /**
     * 调色盘 [CameraThermalPalette]
     */
    private lateinit var ivTopPalette: ImageView

    /**
     * FFC触发校准
     */
    private lateinit var ivTopFfc: ImageView

    /**
     * 测温模式 [ThermalTemperatureMeasureMode]
     */
    private lateinit var ivTopMeasure: ImageView

    /**
     * 画中画开启
     */
    private lateinit var ivTopPip: ImageView

    /**
     * Built on first access from the shared DJISDKModel and ObservableInMemoryKeyedStore
     * singletons, so the ICameraIndex getters also create it if they run before attach.
     */
    private val widgetModel by lazy {
        ThermalMeteringSettingModel(
            DJISDKModel.getInstance(),
            ObservableInMemoryKeyedStore.getInstance()
        )
    }

    /**
     * Stays null until the first non-empty palette list arrives; until then a tap on the palette
     * icon does nothing, because every call on the panel is null-safe.
     */
    private var mThermalMeteringPanelView: ThermalMeteringPanelView? = null

    /**
     * Holds the palette and isotherm-value subscriptions made in initThermalMetering; they are
     * cleared before each rebuild, so repeated palette lists don't stack duplicate subscriptions.
     */
    private val meteringDisposables = CompositeDisposable()

    /**
     * Holds the subscriptions from getThermalMeterConfig, which clears this set at its start
     * because it runs again on every isotherm value pair.
     */
    private val meterConfigDisposables = CompositeDisposable()
    //endregion

    //region lifecycle
    override fun initView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        inflate(context, R.layout.fly_control_widget_thermal_metering, this)
        // Starts GONE and becomes visible only when the model's visibility processor emits true.
        visibility = GONE

        ivTopPalette = findViewById(R.id.ivTopPalette)
        ivTopFfc = findViewById(R.id.ivTopFfc)
        ivTopMeasure = findViewById(R.id.ivTopMeasure)
        ivTopPip = findViewById(R.id.ivTopPip)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!isInEditMode) {
            // Model setup and cleanup are skipped when isInEditMode is true, i.e. in the layout
            // editor preview.
            widgetModel.setup()
        }
        ivTopPalette.setOnClickListener(this)
        ivTopFfc.setOnClickListener(this)
        ivTopMeasure.setOnClickListener(this)
        ivTopPip.setOnClickListener(this)
    }

    override fun onDetachedFromWindow() {
        if (!isInEditMode) {
            widgetModel.cleanup()
        }
        // clear() disposes the current subscriptions but keeps both composites usable if the view
        // is attached again; they are refilled only on the next palette emission.
        meteringDisposables.clear()
        meterConfigDisposables.clear()
        super.onDetachedFromWindow()
    }

    override fun getIdealDimensionRatioString(): String? {
        return null
    }
    //endregion

    //region ICameraIndex
    override fun getCameraIndex(): ComponentIndexType? {
        return widgetModel.cameraIndex
    }

    override fun getLensType(): CameraLensType? {
        return widgetModel.lensType
    }

    override fun updateCameraSource(
        cameraIndex: ComponentIndexType,
        lensType: CameraLensType
    ) {
        widgetModel.updateCameraSource(cameraIndex, lensType)
    }
    //endregion

    //region public methods

    fun updateCameraSource(
        cameraIndex: ComponentIndexType,
        lensType: CameraLensType,
        sourceType: CameraVideoStreamSourceType
    ) {
        // The source type is assigned first, so it is already on the model when the two-argument
        // overload passes index and lens along.
        widgetModel.sourceType = sourceType
        updateCameraSource(cameraIndex, lensType)
    }

    /**
     * Passing true does not force the widget visible; it restores the model's visibility flag, so
     * a false or null flag still gives GONE.
     */
    fun setVisibilityEnable(enable: Boolean) {
        if (enable) {
            visibility =
                if (widgetModel.visibilityProcessor.value == true) VISIBLE else GONE
        } else {
            visibility = GONE
        }
    }

    //endregion

    //region private methods

    /**
     * 初始化测温面板
     */
    private fun initThermalMetering(
        listPalette: List<CameraThermalPalette>
    ) {
        // An empty list returns early, so it never creates the panel or replaces its listeners.
        if (listPalette.isEmpty()) {
            return
        }
        //设置当前数据源在界面
        if (mThermalMeteringPanelView == null) {
            // The panel is built once and then reused. Later calls replace its listeners and add
            // the subscriptions below.
            mThermalMeteringPanelView = ThermalMeteringPanelView(context)
        }
        mThermalMeteringPanelView?.updatePaletteModels(listPalette)
        //点击回调
        mThermalMeteringPanelView?.setOnPaletteClickListener { adapter, view, position ->
            val paletteModel = adapter.getItem(position) as PaletteAdapter.PaletteModel?
            val palette =
                CameraThermalPalette.find(paletteModel!!.value)
            // The tapped item's value is mapped through CameraThermalPalette.find, and the panel
            // shows the new palette only after the request succeeds.
            addDisposable(widgetModel.requestDji({
                widgetModel.setThermalPalette(palette)
            }) {
                //更新数据源
                mThermalMeteringPanelView?.setThermalPalette(palette)
            })
        }
        // 设置滑动回调
        mThermalMeteringPanelView?.setonRsbChangeListener(object :
            ThermalMeteringPanelView.OnRsbChangeListener {
            // Dragging the range bar sends nothing here; values go to the camera only through
            // onLowerChange and onUpperChange.
            override fun onRangeChanged(
                rangeSeekBar: RangeSeekBar?,
                lValue: Float,
                rValue: Float
            ) {
            }

            override fun onVisionClick(switchImageView: SwitchImageView, check: Boolean) {
                // 等温线
                addDisposable(widgetModel.requestDji({
                    // The isotherm switch sends its new state and has no success handler; the
                    // panel's switch is later set from the thermalIsothermEnabled stream in
                    // getThermalMeterConfig.
                    widgetModel.setThermalIsothermEnabled(check)
                }) {})
            }

            override fun onLowerChange(leftValue: Float) {
                // 最小值
                addDisposable(widgetModel.requestDji({
                    // The lower bound is sent with index 0 and truncated toward zero, e.g. 35.7
                    // becomes 35; on success panel slot 0 takes the float, and on failure
                    // restoreRemoteValue reverts the panel.
                    widgetModel.setThermalIsothermValue(leftValue.toInt(), 0)
                }, {
                    mThermalMeteringPanelView?.apply {
                        val newTemperatureValue = temperatureValue
                        newTemperatureValue[0] = leftValue
                        setRemoteTemperatureValue(newTemperatureValue)
                    }
                }, {
                    //恢复界面数据源
                    mThermalMeteringPanelView?.restoreRemoteValue()
                }))
            }

            override fun onUpperChange(rightValue: Float) {
                // 最大值
                addDisposable(widgetModel.requestDji({
                    // The upper bound uses index 2 for the model call but slot 1 in the panel's
                    // two-element temperature array.
                    widgetModel.setThermalIsothermValue(rightValue.toInt(), 2)
                }, {
                    mThermalMeteringPanelView?.apply {
                        val newTemperatureValue = temperatureValue
                        newTemperatureValue[1] = rightValue
                        setRemoteTemperatureValue(newTemperatureValue)
                    }
                }, {
                    //恢复界面数据源
                    mThermalMeteringPanelView?.restoreRemoteValue()
                }))
            }
        })
        // 当前调色板
        meteringDisposables.clear()
        // Runs after meteringDisposables is cleared, so only the newest panel setup receives
        // palette updates.
        meteringDisposables.add(
            widgetModel.thermalPalette.observeOn(
                SchedulerProvider.ui()
            ).subscribe { cameraThermalPalette ->
                //更新数据源
                mThermalMeteringPanelView?.setThermalPalette(
                    cameraThermalPalette
                )
            })
        // 更新测温数据
        meteringDisposables.add(
            Flowable.zip(
                widgetModel.thermalIsothermUpperValue,
                widgetModel.thermalIsothermLowerValue,
                BiFunction<Int, Int, Pair<Int, Int>> { upper, lower -> Pair(upper, lower) }
            )
                .observeOn(SchedulerProvider.ui())
                .subscribe(
                    {
                        // zip pairs the nth upper value with the nth lower value and builds the
                        // pair as (upper, lower), so the panel receives (lower, upper); an error
                        // instead turns the isotherm off and ends this subscription.
                        mThermalMeteringPanelView?.setRemoteTemperatureValue(
                            it.second.toInt(),
                            it.first.toInt()
                        )
                        // Each value pair re-runs getThermalMeterConfig, which replaces the enable
                        // and gain-range subscriptions.
                        getThermalMeterConfig()
                    }
                ) { mThermalMeteringPanelView?.setThermalIsoEnable(false) }
        )
    }

    /**
     * Subscribes the panel to the isotherm on/off state and to the temperature range of the
     * current gain mode; it runs again on every isotherm update.
     */
    fun getThermalMeterConfig() { // 等温线开启
        meterConfigDisposables.clear()
        meterConfigDisposables.add(
            widgetModel.thermalIsothermEnabled.observeOn(
                SchedulerProvider.ui()
            ).subscribe { aBoolean ->
                mThermalMeteringPanelView?.setSwitchImageView(aBoolean)
            }
        )
        // 获取增益模式的温度范围
        meterConfigDisposables.add(
            Flowable.zip(
                widgetModel.thermalGainMode, widgetModel.thermalGainModeTemperatureRange,
                BiFunction<ThermalGainMode, ThermalGainModeTemperatureRange, Pair<ThermalGainMode, ThermalGainModeTemperatureRange>> { mode, range ->
                    Pair(mode, range)
                }
            )
                .observeOn(SchedulerProvider.ui()).subscribe {
                    // LOW gain uses the low-gain bounds; every other mode uses the high-gain
                    // bounds, e.g. LOW with lowGainMin -20 and lowGainMax 150 gives a range of
                    // [-20.0, 150.0].
                    if (it.first == ThermalGainMode.LOW) {
                        mThermalMeteringPanelView?.setRemoteRange(
                            arrayOf(
                                it.second.lowGainMin.toFloat(),
                                it.second.lowGainMax.toFloat()
                            )
                        )
                    } else {
                        mThermalMeteringPanelView?.setRemoteRange(
                            arrayOf(
                                it.second.highGainMin.toFloat(),
                                it.second.highGainMax.toFloat()
                            )
                        )
                    }
                }
        )
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Toggles the palette dialog at the bottom of the screen; before the panel exists,
            // neither branch has any effect.
            R.id.ivTopPalette -> {
                //调色板
                if (mThermalMeteringPanelView?.isShow == true) mThermalMeteringPanelView?.dismiss() else mThermalMeteringPanelView?.show(
                    CustomDialog.ALIGN.BOTTOM
                )
            }
            // On a failed FFC request the panel's remote values are restored; on success only a
            // toast is shown.
            R.id.ivTopFfc -> {
                //校准
                addDisposable(
                    widgetModel.requestDji({
                        widgetModel.triggerThermalFFC()
                    }, {
                        ToastUtil.showToast("FFC校准成功")
                    }) {
                        mThermalMeteringPanelView?.restoreRemoteValue()
                    }
                )
            }
            // SPOT switches to REGION; any other current value, including DISABLED or null,
            // switches to SPOT. The icon changes only when measureModeProcessor emits.
            R.id.ivTopMeasure -> {
                //测温模式
                val thermalTemperatureMeasureMode =
                    if (widgetModel.measureModeProcessor.value === ThermalTemperatureMeasureMode.SPOT) {
                        ThermalTemperatureMeasureMode.REGION
                    } else {
                        ThermalTemperatureMeasureMode.SPOT
                    }
                addDisposable(
                    widgetModel.requestDji({
                        widgetModel.setThermalMeasurementMode(
                            thermalTemperatureMeasureMode
                        )
                    }) {}
                )
            }
            // Toggles between PIP and THERMAL_ONLY; when entering PIP, the PIP position is set
            // only after the display-mode request succeeds.
            R.id.ivTopPip -> {
                val thermalDisplayMode = widgetModel.displayModeProcessor.value
                if (thermalDisplayMode === ThermalDisplayMode.PIP) {
                    widgetModel.requestDji({
                        widgetModel.setThermalDisplayMode(ThermalDisplayMode.THERMAL_ONLY)
                    }) {}
                } else {
                    widgetModel.requestDji({
                        widgetModel.setThermalDisplayMode(ThermalDisplayMode.PIP)
                    }, {
                        widgetModel.requestDji({
                            widgetModel.setThermalPIPPosition()
                        }) {}
                    })
                }
            }
        }
    }

    /**
     * Enum constants are compared by identity; DISABLED and any unlisted mode both map to the
     * no-metering icon.
     */
    fun getThermalMeasurementResId(thermalTemperatureMeasureMode: ThermalTemperatureMeasureMode): Int {
        return if (thermalTemperatureMeasureMode === ThermalTemperatureMeasureMode.DISABLED) {
            R.mipmap.ic_none_metering
        } else if (thermalTemperatureMeasureMode === ThermalTemperatureMeasureMode.REGION) {
            R.mipmap.ic_area_metering
        } else if (thermalTemperatureMeasureMode === ThermalTemperatureMeasureMode.SPOT) {
            R.mipmap.ic_spot_metering
        } else {
            R.mipmap.ic_none_metering
        }
    }

    /**
     * Runs the same toggle as a tap on the PIP icon, and only while the widget is VISIBLE.
     */
    fun actionPip() {
        if (visibility == VISIBLE) {
            ivTopPip.callOnClick()
        }
    }
    //endregion

    //region reactions to model

    override fun reactToModelChanges() {
        // Each emission sets visibility directly, so a true value shows the widget even after
        // setVisibilityEnable(false).
        addReaction(
            widgetModel.visibilityProcessor.toFlowable().observeOn(
                SchedulerProvider.ui()
            ).subscribe { aBoolean ->
                visibility = if (aBoolean) VISIBLE else GONE
            })

        // throttleLast passes on only the latest list in each 500 ms window, e.g. three lists
        // arriving within one window produce a single initThermalMetering call.
        addReaction(widgetModel.paletteRangeProcessor.toFlowable().observeOn(
            SchedulerProvider.ui()
        )
            // 限制刷新频率
            .throttleLast(500, TimeUnit.MILLISECONDS)
            .subscribe {
                initThermalMetering(it)
            })
        // The icon follows the model's measurement mode rather than the tap, so a failed request
        // leaves it unchanged.
        addReaction(
            widgetModel.measureModeProcessor.toFlowable().observeOn(SchedulerProvider.ui())
                .subscribe {
                    // 测温模式
                    ivTopMeasure.setImageResource(getThermalMeasurementResId(it))
                })

        // 当前热成像模式
        addReaction(
            widgetModel.displayModeProcessor.toFlowable().observeOn(SchedulerProvider.ui())
                .subscribe { thermalDisplayMode: ThermalDisplayMode? ->
                    if (thermalDisplayMode === ThermalDisplayMode.PIP) {
                        // In PIP mode the measurement-mode button is hidden, and it is shown again
                        // for any other display mode, including null.
                        ivTopPip.setImageResource(R.mipmap.ic_pip_metering_select)
                        ivTopMeasure.hide()
                    } else {
                        ivTopPip.setImageResource(R.mipmap.ic_pip_metering)
                        ivTopMeasure.show()
                    }
                })
    }

    sealed class ModelState
//endregion
}
