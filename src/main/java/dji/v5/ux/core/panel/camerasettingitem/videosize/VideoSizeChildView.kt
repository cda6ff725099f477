/*
 * Lists the camera's supported video resolution and frame-rate pairs as selectable items and
 * highlights the current one. reactToModelChanges subscribes to two VideoSizeWidgetModel streams.
 * Each new range rebuilds the adapter data through generateData and then re-applies the selection
 * from one snapshot of the current value, so the highlight matches the new list. The model is set
 * up on attach and cleaned up on detach, except in edit mode. Picking an item sends its pair back
 * to the model.
 */
package dji.v5.ux.core.panel.camerasettingitem.videosize

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import dji.sdk.keyvalue.value.camera.VideoResolutionFrameRate
import dji.v5.ux.R
import dji.v5.ux.cameracore.widget.cameracontrols.camerasettingadvanced.base.CameraSettingChildView
import dji.v5.ux.core.base.DJISDKModel
import dji.v5.ux.core.base.SchedulerProvider
import dji.v5.ux.core.communication.ObservableInMemoryKeyedStore
import dji.v5.ux.core.model.CameraSettingBean
import dji.v5.ux.core.panel.camerasettingitem.videosize.VideoSizeWidgetModel.VideoResolutionFrameRateState
import dji.v5.ux.core.util.ResourceUtil
import dji.v5.ux.core.util.UxErrorHandle
import java.util.Locale

class VideoSizeChildView : CameraSettingChildView<Any> {
    private val TAG = "VideoSizeChildView"
    private val widgetModel by lazy {
        VideoSizeWidgetModel(
                DJISDKModel.getInstance(),
                ObservableInMemoryKeyedStore.getInstance())
    }

    override fun updateTitle(titleTextView: TextView) {
        titleTextView.text = "视频尺寸"
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Builds resource names from enum names. For example, RESOLUTION_1920x1080 with RATE_30FPS
     * gives drawable ic_advanced_more_vf_1920x1080_30p, string
     * uxsdk_camera_video_resolution_1920_1080p and sub-string
     * uxsdk_camera_video_frame_rate_value_30. The lowercase "x" is replaced only in the mode name.
     */
    private fun generateData(modes: List<VideoResolutionFrameRate>): MutableList<CameraSettingBean> {
        val videoRatio = mutableListOf<CameraSettingBean>()
        val modeNames = mutableListOf<Int>()
        val subNames = mutableListOf<Int>()
        val modeDrawables = mutableListOf<Int>()
        modes.forEach {
            val drawableName = "ic_advanced_more_vf_" + it.resolution.name.replace("RESOLUTION_", "") + "_" + it.frameRate.name.replace("RATE_", "").replace("FPS", "p")
            val modeNameString = "uxsdk_camera_video_" + it.resolution.name.lowercase(Locale.ROOT).replace("x", "_") + "p"
            val subNameString = "uxsdk_camera_video_frame_rate_value_" + it.frameRate.name.lowercase(Locale.ROOT).replace("rate_", "").replace("fps", "")
            var modeNameStringValue = ResourceUtil.getResId(modeNameString, R.string::class.java)
            var subNameStringValue = ResourceUtil.getResId(subNameString, R.string::class.java)
            var modeDrawableValue = ResourceUtil.getResId(drawableName, R.drawable::class.java)
            // A result of -1 is treated as no matching resource, so a generic string or the
            // 1080p30 drawable is used and the item still shows.
            if (modeNameStringValue == -1) {
                modeNameStringValue = R.string.uxsdk_rtk_solution_unknown
            }
            modeNames.add(modeNameStringValue)
            if (subNameStringValue == -1) {
                subNameStringValue = R.string.uxsdk_rtk_solution_unknown
            }
            subNames.add(subNameStringValue)
            if (modeDrawableValue == -1) {
                modeDrawableValue = R.drawable.ic_advanced_more_vf_1920x1080_30p
            }
            modeDrawables.add(modeDrawableValue)
        }
        (0 until modes.size).forEach { index ->
            val mode = modes[index]
            CameraSettingBean().apply {
                type = 0
                videoResolutionFrameRate = mode
                modeName = context.getString(modeNames[index])
                subName = context.getString(subNames[index])
                modeDrawable = modeDrawables[index]
                // Items get an empty child list, so the group has no sub-items.
                child = mutableListOf()
                videoRatio.add(this)
            }
        }
        return videoRatio
    }

    override fun reactToModelChanges() {
        addReaction(widgetModel.videoResolutionFrameRateRangeState
                .observeOn(SchedulerProvider.ui())
                .subscribe { videoRatios ->
                    updateGroupItem(videoRatios)
                })
        addReaction(widgetModel.videoResolutionFrameRateState
                .observeOn(SchedulerProvider.ui())
                .subscribe { videoRatios ->
                    updateSelectGroup(videoRatios)
                })
    }

    private fun updateGroupItem(videoRatios: List<VideoResolutionFrameRate>) {
        adapter.data = generateData(videoRatios)
        // Takes a single current value, so the selection is restored right after the data is
        // replaced; any error only goes to the log.
        addDisposable(widgetModel.videoResolutionFrameRateState
                .firstOrError()
                .observeOn(SchedulerProvider.ui())
                .subscribe({ videoRatios ->
                    updateSelectGroup(videoRatios)
                }, UxErrorHandle.logErrorConsumer(TAG, "updateGroupItem")))
    }

    /**
     * ProductDisconnected is ignored and leaves the last selection. Matching compares frame rate
     * and resolution fields. With no match, index stays -1 and is passed to setSelectGroup as is.
     */
    private fun updateSelectGroup(videoRatios: VideoResolutionFrameRateState) {
        if (videoRatios is VideoResolutionFrameRateState.VideoResolutionFrameRateUpdated) {
            var index = -1
            val videoResolutionFrameRate = videoRatios.videoResolutionFrameRate
            for (i in 0 until adapter.data.size) {
                // The cast holds because adapter data is only ever set from generateData.
                val da = adapter.data[i] as CameraSettingBean
                if (da.videoResolutionFrameRate.frameRate == videoResolutionFrameRate.frameRate
                        && da.videoResolutionFrameRate.resolution == videoResolutionFrameRate.resolution) {
                    index = i
                    break
                }
            }
            adapter.setSelectGroup(index)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!isInEditMode) {
            widgetModel.setup()
        }
    }

    /**
     * Model cleanup runs before super so the subscriptions end while the view is still attached.
     */
    override fun onDetachedFromWindow() {
        if (!isInEditMode) {
            widgetModel.cleanup()
        }
        super.onDetachedFromWindow()
    }
    override fun getIdealDimensionRatioString(): String? {
        return null
    }
    /**
     * isChild is not used, since items have no children; only the item's resolution and frame-rate
     * pair is sent.
     */
    protected override fun selectedItem(itemBean: CameraSettingBean, isChild: Boolean) {
        widgetModel.setVideoResolutionFrameRate(itemBean.videoResolutionFrameRate)
    }
}
