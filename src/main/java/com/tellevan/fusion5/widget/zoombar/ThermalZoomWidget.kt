/*
 * A tappable label that shows the thermal zoom ratio, fed by ThermalZoomWidgetModel. On attach it
 * subscribes to the model's ratio, stores it in currentValue and shows it as text. It also
 * subscribes to the ratio range, whose gear list is saved as JSON in SpUtil under
 * STRING_THERMAL_ZOOM_RANGE. A tap reads that list back, finds the gear after currentValue and
 * sends it through CameraKeyManager.setThermalZoomRatios. The label changes only when the model
 * reports the new ratio.
 */
package com.tellevan.fusion5.widget.zoombar

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView

import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tellevan.fusion5.R
import com.tellevan.fusion5.manager.CameraKeyManager
import com.tellevan.fusion5.util.SpUtil
import com.tellevan.fusion5.util.ToastUtil

import dji.sdk.keyvalue.utils.ProductUtil
import dji.v5.ux.core.base.DJISDKModel
import dji.v5.ux.core.base.SchedulerProvider
import dji.v5.ux.core.communication.ObservableInMemoryKeyedStore

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

/**
 * 红外变焦调节器
 */
class ThermalZoomWidget : LinearLayout {
    private var tvZoomValue: AppCompatTextView? = null
    private val widgetModel by lazy {
        ThermalZoomWidgetModel(
            DJISDKModel.getInstance(),
            ObservableInMemoryKeyedStore.getInstance()
        )
    }

    private var zoomRatiosDisposable: Disposable? = null
    private var zoomRatiosRangeDisposable: Disposable? = null

    /**
     * The last ratio reported by the model; it is 0.0 before the first report, which matches no
     * gear, so a tap at that point picks the first gear.
     */
    private var currentValue : Double = 0.0
    /**
     * The fallback gear list, used until the cache holds a non-empty list; once a cached list is
     * loaded it replaces this one and is reused if a later read comes back null or empty.
     */
    private var rangeValues: MutableList<Int> = mutableListOf(1, 2, 4, 8)


    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context)
    }

    private fun init(context: Context) {
        setOrientation(VERTICAL)
        inflate(context, R.layout.view_thermal_zoom_widget, this)
        tvZoomValue = findViewById(R.id.tvZoomValue)
        setBackgroundResource(R.drawable.uxsdk_background_black_rectangle)
        setOnClickListener {
            //点击之后，变更除了当前数值对应下一个区间的倍数，如果是最后一个，则跳转到索引(0)位置（M4E 跳转到 4 倍）
            //=================== 读取缓存的所有红外倍速区间
            val listType = object : TypeToken<MutableList<Int>?>(){}.type
            var json = SpUtil.getString("STRING_THERMAL_ZOOM_RANGE")
            var tempArray: MutableList<Int>? = Gson().fromJson(json, listType)

            //缓存为空时沿用默认区间
            if (tempArray != null && !tempArray.isEmpty()){
                rangeValues = tempArray!!
            }
            // Matching uses the integer part, so 2.5 matches gear 2; a value not in the list gives
            // -1, which makes the next index 0.
            val index = rangeValues.indexOf(currentValue.toInt())

            //下一个索引
            var nextIndex : Int = index + 1

            //找下一个数值，如果已经是最后一个区间，M4E 取 4 倍，其余直接归到第一个区间
            val nextValue = when {
                // With gears 1, 2, 4, 8: a current value of 2 gives 4, and a current value of 8
                // runs past the end, giving 4 on M4E and 1 elsewhere.
                nextIndex < rangeValues.size -> rangeValues[nextIndex]
                ProductUtil.isM4EProduct() -> 4
                else -> rangeValues[0]
            }

            CameraKeyManager.setThermalZoomRatios(nextValue.toDouble()) {
                ToastUtil.showFailedDebug("红外变焦失败：${it.errorCode()}")
                LogUtils.e("红外变焦失败:${it.errorCode()},${it.description()}")
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!isInEditMode) {
            widgetModel.setup()
            //订阅变焦的数值，用于显示
            zoomRatiosDisposable = widgetModel.zoomRatiosDataProcessor.toFlowable()
                .observeOn(SchedulerProvider.ui())
                .subscribe(Consumer {
                    currentValue = it
                    // Shows the Double as it is, so 2.0 is displayed as "2.0X".
                    tvZoomValue?.setText("${it}X")
                })

            //订阅ZoomRatiosRange的变化，主要是为了缓存起来点击时用
            zoomRatiosRangeDisposable = widgetModel.zoomRatiosRangeDataProcessor.toFlowable()
                .observeOn(SchedulerProvider.ui())
                .subscribe(Consumer {
                    // Only the gears list is stored; its key must match the one read in the click
                    // handler.
                    var json : String? = Gson().toJson(it.gears)
                    if(json != null) SpUtil.put("STRING_THERMAL_ZOOM_RANGE", json)
                })
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (!isInEditMode) {
            widgetModel.cleanup()
            zoomRatiosDisposable?.dispose()

            zoomRatiosRangeDisposable?.dispose()
        }
    }
}
