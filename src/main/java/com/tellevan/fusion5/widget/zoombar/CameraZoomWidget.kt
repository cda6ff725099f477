/*
 * A vertical zoom control made of plus and minus buttons around a CameraZoomSeekBar, kept in step
 * with the camera through CameraZoomWidgetModel. Slider moves go out to the camera through
 * CameraKeyManager.setCameraZoomRatios. On attach the widget sets up the model and subscribes to
 * its range, current ratio and focus mode on the UI scheduler, and feeds the range and ratio into
 * the seek bar. The widget is visible only when the caller has called visible(true) and the focus
 * mode is not MANUAL. On detach the model is cleaned up and the subscriptions are disposed, so
 * each attach starts fresh.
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
import dji.v5.ux.core.base.DJISDKModel
import dji.v5.ux.core.base.SchedulerProvider
import dji.v5.ux.core.communication.ObservableInMemoryKeyedStore

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

/**
 * 变焦调节器
 */
class CameraZoomWidget : LinearLayout {
    /**
     * True while the focus mode is anything but MANUAL, including the initial UNKNOWN; this is one
     * of the two conditions that updateVisible checks.
     */
    private var mIsManualShow = false
    /**
     * Visibility requested by the caller through visible(); it starts false, so the widget stays
     * invisible until visible(true) is called.
     */
    private var mVisiable = false

    /**
     * Lazy, so the model is first built in onAttachedToWindow; the same instance is then set up
     * and cleaned up on every attach and detach cycle.
     */
    private val widgetModel by lazy {
        CameraZoomWidgetModel(
            DJISDKModel.getInstance(),
            ObservableInMemoryKeyedStore.getInstance()
        )
    }
    private var zoomRangeDisposable: Disposable? = null
    private var zoomRatiosDisposable: Disposable? = null
    private var focusModeDisposable: Disposable? = null

    private lateinit var btnAdd: AppCompatTextView
    private lateinit var btnReduce: AppCompatTextView
    private lateinit var zoomSeekBar: CameraZoomSeekBar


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
    ){
        init(context)
    }

    private fun init(context: Context) {
        setOrientation(VERTICAL)
        val inflate: View = inflate(context, R.layout.view_camera_zoom_widget, this)
        btnAdd = inflate.findViewById(R.id.image_add_button)
        btnReduce = inflate.findViewById(R.id.image_reduce_button)
        zoomSeekBar = inflate.findViewById(R.id.zoom_view)
        btnAdd.tag = "NO_INTERCEPTION"
        btnAdd.setOnClickListener { v -> add() }
        btnReduce.tag = "NO_INTERCEPTION"
        btnReduce.setOnClickListener { v -> reduce() }
        zoomSeekBar.setOnSlideChangeListener(object : CameraZoomSeekBar.OnSlideChangeListener {
            // Each progress step is sent as the zoom ratio while dragging, with no failure
            // handler; the release below sends the final value again and shows a toast with the
            // error code if it fails.
            override fun onSlideChangeListener(view: View, progress: Int) {
                CameraKeyManager.setCameraZoomRatios(progress.toDouble())
            }

            override fun onSlideStopTouch(view: View, progress: Int) {
                CameraKeyManager.setCameraZoomRatios(progress.toDouble()) { ToastUtil.showFailedDebug("变焦失败：${it.errorCode()}") }
            }

        })
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!isInEditMode) {
            widgetModel.setup()
            zoomRangeDisposable = widgetModel.getZoomRangeDataProcessor().toFlowable()
                .observeOn(SchedulerProvider.ui())
                .subscribe(Consumer { zoomSeekBar.initMinMax(it) })
            zoomRatiosDisposable = widgetModel.getZoomRatiosDataProcessor().toFlowable()
                .observeOn(SchedulerProvider.ui())
                .subscribe(Consumer { zoomSeekBar.setZoomValue(it.toFloat()) })

            focusModeDisposable = widgetModel.getFocusModeDataProcessor().toFlowable()
                .observeOn(SchedulerProvider.ui())
                .subscribe(Consumer {
                    // Visible unless focus is manual: for example, MANUAL gives false and hides
                    // the widget even after visible(true).
                    mIsManualShow = it != CameraFocusMode.MANUAL
                    updateVisible()
                })
        }
    }

    /**
     * Mirrors onAttachedToWindow: it cleans up the model and disposes all three subscriptions, so
     * no seek bar or visibility update runs after detach.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (!isInEditMode) {
            widgetModel.cleanup()
            zoomRangeDisposable?.dispose()
            zoomRatiosDisposable?.dispose()
            focusModeDisposable?.dispose()
        }
    }

    fun flushZoomValue(value: Float){
        zoomSeekBar.flushZoomValue(value)
    }

    fun add() {
        zoomSeekBar.add()
    }

    fun reduce() {
        zoomSeekBar.reduce()
    }

    fun changeZoom(value: Int) {
        zoomSeekBar.changeZoom(value)
    }

    fun visible(b: Boolean) {
        mVisiable = b;
        updateVisible()
    }

    /**
     * INVISIBLE rather than GONE keeps the widget's layout space while it is hidden.
     */
    private fun updateVisible() {
        setVisibility(if (mVisiable && mIsManualShow) View.VISIBLE else View.INVISIBLE)
    }
}
