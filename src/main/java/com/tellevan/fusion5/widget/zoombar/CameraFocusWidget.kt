/*
 * Shows a vertical focus slider with add and reduce buttons for the zoom lens focus ring. On
 * attach it sets up CameraFocusWidgetModel and subscribes on the UI scheduler to three streams:
 * the combined min/max range feeds the slider bounds, the ring value moves the slider, and the
 * focus mode decides visibility. Dragging the slider writes the ring value back through
 * CameraKeyManager. On detach the model is cleaned up and the subscriptions are disposed. The
 * widget is visible only when the owner has called visible(true) and the camera reports MANUAL
 * focus.
 */
package com.tellevan.fusion5.widget.zoombar

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.tellevan.fusion5.R
import com.tellevan.fusion5.manager.CameraKeyManager
import com.tellevan.fusion5.util.ToastUtil
import dji.sdk.keyvalue.value.camera.CameraFocusMode
import dji.sdk.keyvalue.value.common.DoubleMinMax
import dji.v5.ux.core.base.DJISDKModel
import dji.v5.ux.core.base.SchedulerProvider
import dji.v5.ux.core.communication.ObservableInMemoryKeyedStore
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.BiFunction

class CameraFocusWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private lateinit var btnAdd: AppCompatTextView
    private lateinit var btnReduce: AppCompatTextView
    private lateinit var zoomSeekBar: CameraZoomSeekBar
    /**
     * Set in onAttachedToWindow and disposed in onDetachedFromWindow. A later attach replaces them
     * with new subscriptions.
     */
    private var zoomRangeDisposable: Disposable? = null
    private var zoomRatiosDisposable: Disposable? = null
    private var focusModeDisposable: Disposable? = null
    /**
     * Visibility requested by the owner through visible. updateVisible combines it with
     * mIsManualShow, which follows the camera's focus mode.
     */
    private var mVisiable:Boolean = false
    private var mIsManualShow:Boolean = false
    /**
     * Created on first attach, then reused across later attach and detach cycles through setup and
     * cleanup.
     */
    private val widgetModel by lazy {
        CameraFocusWidgetModel(DJISDKModel.getInstance(), ObservableInMemoryKeyedStore.getInstance())
    }

    init {
        orientation = VERTICAL
        val root: View = inflate(context, R.layout.view_camera_zoom_widget, this)
        btnAdd = root.findViewById(R.id.image_add_button)
        btnReduce = root.findViewById(R.id.image_reduce_button)
        zoomSeekBar = root.findViewById(R.id.zoom_view)
        zoomSeekBar.setDrawSliderText("focus")
        btnAdd.tag = "NO_INTERCEPTION"
        btnAdd.setOnClickListener {
          add()
        }
        btnReduce.tag = "NO_INTERCEPTION"
        btnReduce.setOnClickListener {
            reduce()
        }

        // While dragging, each value is sent without error handling. Only the value sent on
        // release reports a failure, as a debug toast with the error code.
        zoomSeekBar.setOnSlideChangeListener(object:CameraZoomSeekBar.OnSlideChangeListener{
            override fun onSlideChangeListener(view: View?, value: Int) {
                CameraKeyManager.setCameraFocusRingValue(value)
            }

            override fun onSlideStopTouch(view: View?, value: Int) {
                CameraKeyManager.setCameraFocusRingValue(value) {
                    ToastUtil.showFailedDebug("对焦失败："+it.errorCode())
                }
            }
        })
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if(!isInEditMode) {
            widgetModel.setup()
            // combineLatest emits only after both sources have produced a value, then again on
            // every change of either. The values arrive as max first, then min, and are reordered:
            // for example, max 80 and min 0 give DoubleMinMax(0.0, 80.0).
            zoomRangeDisposable = Flowable.combineLatest(
                widgetModel.focusRangeMaxDataProcessor.toFlowable(),
                widgetModel.focusRangeMinDataProcessor.toFlowable(),
                BiFunction<Int, Int, DoubleMinMax> { max: Int, min: Int ->
                    DoubleMinMax(min.toDouble(), max.toDouble())
                })
                .observeOn(SchedulerProvider.ui())
                .subscribe { zoomSeekBar.initMinMax(it) }
            zoomRatiosDisposable = widgetModel.focusRingDataProcessor.toFlowable()
                .observeOn(SchedulerProvider.ui())
                .subscribe {
                    zoomSeekBar.setZoomValue(it.toFloat())
                }
            // Any mode other than MANUAL, including UNKNOWN, sets the flag false and hides the
            // widget.
            focusModeDisposable = widgetModel.focusModeDataProcessor.toFlowable()
                .observeOn(SchedulerProvider.ui())
                .subscribe {
                    mIsManualShow = it == CameraFocusMode.MANUAL
                    updateVisible()
                }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if(!isInEditMode) {
            widgetModel.cleanup()
            zoomRangeDisposable?.dispose()
            zoomRatiosDisposable?.dispose()
            focusModeDisposable?.dispose()
        }
    }

    fun visible(visible:Boolean){
        mVisiable = visible
        updateVisible()
    }

    fun add(){
        zoomSeekBar.add()
    }

    fun reduce() {
        zoomSeekBar.reduce()
    }

    /**
     * Both flags must be true. Calling visible(true) while the mode is not MANUAL leaves the
     * widget GONE until a MANUAL mode arrives, and it is then shown without another call.
     */
    private fun updateVisible() {
        visibility = if(mVisiable && mIsManualShow){
            VISIBLE
        }else{
            GONE
        }
    }
}
