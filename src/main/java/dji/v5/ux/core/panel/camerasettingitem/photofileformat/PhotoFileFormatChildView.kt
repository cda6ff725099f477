/*
 * Shows the camera's supported photo file formats as a selectable list and sends the chosen one to
 * PhotoFileFormatWidgetModel. While attached, the view sets up the model, and reactToModelChanges
 * listens on the UI scheduler for the supported-format range and for the current format. Each new
 * range rebuilds the adapter's beans through generateData and then reapplies the selection from
 * the latest current format. Each current-format update moves the selection, and tapping an item
 * calls setPhotoFileFormat with that bean's format.
 */
package dji.v5.ux.core.panel.camerasettingitem.photofileformat

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

import dji.sdk.keyvalue.value.camera.PhotoFileFormat
import dji.v5.ux.R
import dji.v5.ux.cameracore.widget.cameracontrols.camerasettingadvanced.base.CameraSettingChildView
import dji.v5.ux.core.base.DJISDKModel
import dji.v5.ux.core.base.SchedulerProvider
import dji.v5.ux.core.communication.ObservableInMemoryKeyedStore
import dji.v5.ux.core.model.CameraSettingBean
import dji.v5.ux.core.util.UxErrorHandle

import io.reactivex.rxjava3.disposables.Disposable

class PhotoFileFormatChildView : CameraSettingChildView<Any?>{
    private val TAG = "PhotoFileFormatChildView"


    /**
     * WidgetModel
     */
    private val widgetModel: PhotoFileFormatWidgetModel by lazy {
        // Built lazily on first access from the shared SDK model and keyed-store singletons, so
        // every later use in this view reaches the same model.
        PhotoFileFormatWidgetModel(
            DJISDKModel.getInstance(),
            ObservableInMemoryKeyedStore.getInstance())
    }


    constructor(context: Context) : super(context) {}

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {}

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
    }
    /**
     * Returns null, so this view supplies no dimension ratio.
     */
    override fun getIdealDimensionRatioString(): String? {
        return null
    }

    override fun updateTitle(titleView: TextView) {
        titleView?.let { titleView.text = "照片格式" }
    }

    /**
     * Maps each JPEG, RAW or RAW_JPEG entry to a bean with a name and a drawable, and drops any
     * other format. For example, the input [RAW, some other format, JPEG] gives two beans, RAW at
     * position 0 and JPEG at position 1.
     */
    private fun generateData(data: List<PhotoFileFormat>): List<CameraSettingBean> {
        val list: MutableList<CameraSettingBean> = ArrayList<CameraSettingBean>()

        val photoNames: MutableList<Int> = ArrayList()
        val photoRedIds: MutableList<Int> = ArrayList()
        data.forEach {
            when (it) {
                PhotoFileFormat.JPEG -> {
                    photoNames.add(R.string.uxsdk_camera_picture_format_jpeg)
                    photoRedIds.add(R.drawable.ic_camera_setting_jpg)
                }
                PhotoFileFormat.RAW -> {
                    photoNames.add(R.string.uxsdk_camera_picture_format_raw)
                    photoRedIds.add(R.drawable.ic_camera_setting_raw)
                }
                PhotoFileFormat.RAW_JPEG -> {
                    photoNames.add(R.string.uxsdk_camera_picture_format_jpegraw)
                    photoRedIds.add(R.drawable.ic_camera_setting_rjpg)
                }
                else -> {}
            }
        }

        // Reads photoNames and photoRedIds at each index of the supported formats in data. Entries
        // at the same index describe the same format.
        val supported = data.filter { it == PhotoFileFormat.JPEG || it == PhotoFileFormat.RAW || it == PhotoFileFormat.RAW_JPEG }
        for (i in supported.indices) {
            val photoFileFormat = supported[i]
            val bean = CameraSettingBean().apply {
                // Every bean gets type 0 and an empty child list, whatever its format.
                this.type = 0
                this.photoFileFormat = photoFileFormat
                this.modeName = context.getString((photoNames[i]))
                this.modeDrawable = photoRedIds[i]
                this.child = ArrayList()
            }
            list.add(bean)
        }
        return list
    }

    override fun reactToModelChanges() {
        var disposable: Disposable
        disposable = widgetModel.photoFileFormatRangeState.observeOn(SchedulerProvider.ui())
            .subscribe { mode: List<PhotoFileFormat> -> updateGroupItem(mode) }
        addReaction(disposable)
        disposable = widgetModel.photoFileFormatState.observeOn(SchedulerProvider.ui())
            .subscribe { state: PhotoFileFormatWidgetModel.PhotoFileFormatState -> updateSelectGroup(state) }
        addReaction(disposable)
    }

    private fun updateGroupItem(data: List<PhotoFileFormat>) {
        // After the list is replaced, the old selection index may point at a different format. The
        // current format is therefore taken once with firstOrError and applied to the new list.
        val items = generateData(data)
        adapter.setData(items)
        // This one-shot subscription is registered through addDisposable, while the long-lived
        // streams in reactToModelChanges use addReaction.
        addDisposable(
            widgetModel.photoFileFormatState
                .firstOrError()
                .observeOn(SchedulerProvider.ui())
                .subscribe(
                { state: PhotoFileFormatWidgetModel.PhotoFileFormatState -> updateSelectGroup(state) },
                UxErrorHandle.logErrorConsumer(TAG, "updateGroupItem")
            ))
    }

    /**
     * Only PhotoFileFormatUpdated changes the selection, and any other state is ignored.
     */
    private fun updateSelectGroup(photoModeState: PhotoFileFormatWidgetModel.PhotoFileFormatState) {
        when (photoModeState) {
            is PhotoFileFormatWidgetModel.PhotoFileFormatState.PhotoFileFormatUpdated -> {
                val value = photoModeState.format
                var position = -1
                // A linear search finds the first bean that holds the same enum constant. Position
                // stays -1 when the format is not in the list, for example a format that
                // generateData dropped, and -1 is then passed to setSelectGroup.
                for (i in 0 until adapter.getData().size) {
                    val bean: CameraSettingBean = adapter.getData()[i]
                    if (bean.photoFileFormat === value) {
                        position = i
                        break
                    }
                }
                adapter.setSelectGroup(position)
            }
            else -> {}
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // isInEditMode skips model setup in the layout editor preview, where the SDK singletons
        // are not used.
        if (!isInEditMode) {
            widgetModel.setup()
        }
    }

    override fun onDetachedFromWindow() {
        // Cleans up the model before the superclass detach runs, the reverse of the order used in
        // onAttachedToWindow.
        if (!isInEditMode) {
            widgetModel.cleanup()
        }
        super.onDetachedFromWindow()
    }

    override fun selectedItem(
        bean: CameraSettingBean,
        childItem: Boolean
    ) {
        // Sends the tapped bean's format to the model. This method does not change the adapter's
        // selection itself.
        val photoFileFormat = bean.photoFileFormat
        widgetModel.setPhotoFileFormat(photoFileFormat)
    }

}
