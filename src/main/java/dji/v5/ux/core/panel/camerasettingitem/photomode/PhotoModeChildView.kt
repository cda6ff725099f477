/*
 * Shows the camera's photo modes as a selectable list and keeps it in step with the camera.
 * generateData builds the rows once during initView. reactToModelChanges subscribes to
 * PhotoModeWidgetModel streams, and on the UI thread these mark the active mode, interval and
 * panorama option in the adapter. Taps come back through selectedItem, which writes the mode and
 * its child setting to the model; panorama is only written once the aircraft reports it is flying.
 * The model is set up on attach and cleaned up on detach.
 */
package dji.v5.ux.core.panel.camerasettingitem.photomode

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import dji.sdk.keyvalue.utils.ProductUtil
import dji.sdk.keyvalue.value.camera.CameraMode
import dji.sdk.keyvalue.value.camera.PhotoIntervalShootSettings
import dji.sdk.keyvalue.value.camera.PhotoPanoramaMode
import dji.v5.ux.R
import dji.v5.ux.cameracore.widget.cameracontrols.camerasettingadvanced.base.CameraSettingChildView
import dji.v5.ux.core.base.DJISDKModel
import dji.v5.ux.core.base.SchedulerProvider
import dji.v5.ux.core.communication.ObservableInMemoryKeyedStore
import dji.v5.ux.core.model.CameraSettingBean
import dji.v5.ux.core.util.CommonUtils
import dji.v5.ux.core.util.UxErrorHandle
import io.reactivex.rxjava3.functions.Consumer

class PhotoModeChildView : CameraSettingChildView<Any> {
    /**
     * Used only as the log tag when reading the flying state fails in selectedItem.
     */
    private val TAG ="PhotoModeChildView"

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Built lazily on first use, so the model exists only once a subscription or the attach
     * callback touches it.
     */
    private val widgetModel by lazy {
        PhotoModeWidgetModel(
            DJISDKModel.getInstance(),
            ObservableInMemoryKeyedStore.getInstance()
        )
    }

    override fun getIdealDimensionRatioString(): String? {
        return null
    }

    override fun updateTitle(titleView: TextView) {
        titleView.text = "拍照"
    }

    /**
     * initAdapter must run after super.initView, because the adapter it fills is only usable once
     * the base view is initialized.
     */
    override fun initView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        super.initView(context, attrs, defStyleAttr)
        initAdapter()
    }

    private fun initAdapter() {
        adapter.setData(
            generateData()
        )
    }

    /**
     * Builds one row per entry in allModes. The maps and arrays below are all matched by position
     * in allModes, so reordering or inserting a mode shifts every lookup.
     */
    private fun generateData(): MutableList<CameraSettingBean> {
        val dataList = mutableListOf<CameraSettingBean>()

        val allModes = arrayOf(
            CameraMode.PHOTO_NORMAL,
            CameraMode.PHOTO_HYPER_LIGHT,
            CameraMode.PHOTO_INTERVAL,
            CameraMode.PHOTO_PANORAMA,
        )

        // Key 2 is the position of PHOTO_INTERVAL in allModes; each pair holds the interval in
        // seconds and its label.
        val formatTimesMap = hashMapOf(
            2 to arrayOf(
                5 to "5s",
                7 to "7s",
                10 to "10s",
                15 to "15s",
                20 to "20s",
                30 to "30s"
            ).asList()
        )

        // Key 3 is the position of PHOTO_PANORAMA in allModes; each pair holds a panorama mode and
        // its label.
        val formatPanoramaModeMap = hashMapOf(
            3 to arrayOf(
                PhotoPanoramaMode.MODE_3x1 to "3x1",
                PhotoPanoramaMode.MODE_3x3 to "3x3",
                PhotoPanoramaMode.MODE_SPHERE to "8x3"
            ).asList()
        )

        val titles = intArrayOf(
            R.string.uxsdk_camera_photomode_single,
            R.string.uxsdk_camera_photomode_hyper_light,
            R.string.uxsdk_camera_photomode_time,
            R.string.uxsdk_camera_photomode_panorama
        )
        val drawableRes = intArrayOf(
            R.drawable.ic_photo_mode_nor,
            R.drawable.ic_photo_mode_hyper_light,
            R.drawable.ic_photo_mode_autotimer,
            R.drawable.ic_photo_mode_360
        )

        allModes.forEachIndexed { index, cameraMode ->

            val item = CameraSettingBean()
            item.type = 0
            item.cameraMode = cameraMode
            item.modeName = context.getString(titles[index])
            // Panorama is flagged by comparing localized titles rather than by the enum value, so
            // it depends on the panorama title string being unique among the titles.
            item.panorama = (item.modeName == this.resources.getString(R.string.uxsdk_camera_photomode_panorama))
            item.modeDrawable = drawableRes[index]
            item.child = mutableListOf()

            // Only positions 2 and 3 get a child list. The interval and panorama rows therefore
            // have exactly one ChildBean, which selectedItem later reads as child[0].
            if (formatTimesMap[index] != null || formatPanoramaModeMap[index] != null) {
                val childItem = CameraSettingBean.ChildBean()
                when (cameraMode) {
                    CameraMode.PHOTO_INTERVAL -> {
                        childItem.type = 0
                        childItem.intValue =
                            formatTimesMap[index]?.map { it.first }?.toMutableList()
                                ?: mutableListOf()
                        childItem.formatValue =
                            formatTimesMap[index]?.map { it.second }?.toMutableList()
                                ?: mutableListOf()
                    }

                    CameraMode.PHOTO_PANORAMA -> {
                        childItem.type = 1
                        childItem.modes =
                            formatPanoramaModeMap[index]?.map { it.first }?.toMutableList()
                                ?: mutableListOf()
                        childItem.formatValue =
                            formatPanoramaModeMap[index]?.map { it.second }?.toMutableList()
                                ?: mutableListOf()
                    }

                    else -> {}
                }
                item.child.add(childItem)
            }
            dataList.add(item)
        }

        return dataList
    }

    /**
     * Each stream is moved to the UI thread before touching the adapter, and addReaction ties the
     * subscriptions to the view's lifetime.
     */
    override fun reactToModelChanges() {

        addReaction(widgetModel.photoModeState.observeOn(SchedulerProvider.ui()).subscribe(this::updateSelectGroup))
        addReaction(widgetModel.photoIntervalShootSettingsState.observeOn(SchedulerProvider.ui()).subscribe(this::updatePhotoIntervalShootSettings))
        addReaction(widgetModel.photoPanoramaModeState.observeOn(SchedulerProvider.ui()).subscribe(this::updatePhotoPanoramaMode))
    }


    @Synchronized
    private fun updateSelectGroup(photoModeState: PhotoModeWidgetModel.PhotoModeState) {
        // Any other state is ignored. A mode missing from allModes gives pos -1, which is passed
        // to setSelectGroup unchanged.
        if (photoModeState is PhotoModeWidgetModel.PhotoModeState.PhotoModeUpdated){
            val photoMode = photoModeState.photoMode
            var pos = -1;
            adapter.data.let { list ->
                pos = list.indexOfFirst {
                    it.cameraMode == photoMode
                }
            }
            adapter.setSelectGroup(pos)
            adapter.notifyDataSetChanged()
        }

    }

    @Synchronized
    private fun updatePhotoIntervalShootSettings(photoIntervalShootSettings: PhotoIntervalShootSettings) {
        val list = adapter.data
        val item  = list.firstOrNull { it.cameraMode == CameraMode.PHOTO_INTERVAL } ?: return
        // The interval is truncated to an Int before lookup. For example, 7.0 becomes 7 and
        // selects index 1 ("7s"), while 8 is not in the list and falls back to index 0 ("5s").
        val time = photoIntervalShootSettings.interval.toInt()

        item.child.forEach {
            var selectIndex = it.intValue.indexOf(time)
            if(selectIndex == -1){
                selectIndex = 0  //确保不出现crash, 但是这样处理又会导致选项不一致
            }
            it.selectIndex = selectIndex
        }
        adapter.notifyDataSetChanged()
    }

    @Synchronized
    private fun updatePhotoPanoramaMode(panoramaMode: PhotoPanoramaMode) {
        val list = adapter.data
        val item  = list.firstOrNull { it.cameraMode == CameraMode.PHOTO_PANORAMA } ?: return
        item.child.forEach {
            // Looks up the reported mode in the child's modes list; a mode missing from that list
            // falls back to the first option.
            var selectIndex = it.modes.indexOf(panoramaMode)
            if(selectIndex == -1){
                selectIndex = 0  //确保不出现crash, 但是这样处理又会导致选项不一致
            }
            it.selectIndex = selectIndex
        }

        adapter.notifyDataSetChanged()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Skipped in layout-editor preview, where no SDK connection exists.
        if (!isInEditMode) {
            widgetModel.setup()
        }
    }

    override fun onDetachedFromWindow() {
        // cleanup runs before super.onDetachedFromWindow so the model releases its resources while
        // the view is still attached.
        if (!isInEditMode()) {
            widgetModel.cleanup()
        }
        super.onDetachedFromWindow()
    }

    /**
     * Normal and hyper-light modes only set the camera mode. Interval also writes the interval at
     * the child's current selectIndex, which the UI or updatePhotoIntervalShootSettings has
     * already set.
     */
    protected override fun selectedItem(bean: CameraSettingBean, childItem: Boolean) {
        when (bean.cameraMode) {
            CameraMode.PHOTO_NORMAL, CameraMode.PHOTO_HYPER_LIGHT -> widgetModel.cameraMode = bean.cameraMode
            CameraMode.PHOTO_INTERVAL -> {
                widgetModel.cameraMode = bean.cameraMode
                //设置选中的定时拍间隔
                val childItem = bean.child[0]
                val interval = childItem.intValue[childItem.selectIndex]
                widgetModel.photoIntervalShootSettings = interval
            }
            CameraMode.PHOTO_PANORAMA -> {
                //全景模式只支持在飞行态使用
                val disposable = widgetModel.isFlyingState.firstOrError().observeOn(SchedulerProvider.ui()).subscribe(Consumer { isFlying ->
                    if (!isFlying){
                        CommonUtils.showToast(context, "当前无人机未起飞，无法设置全景模式")
                        adapter.restoreLastSelectGroupStatus()
                        return@Consumer
                    }

                    // The camera mode is set before the panorama option so the option applies to
                    // panorama mode.
                    widgetModel.cameraMode = bean.cameraMode //选中全景功能
                    val childBean = bean.child[0]
                    // When ProductUtil.isM4EProduct() is true, tapping the parent row writes the
                    // current option. Tapping a child row writes only MODE_SPHERE; any other child
                    // shows an unsupported-mode toast and writes nothing.
                    if (ProductUtil.isM4EProduct()){
                        if (! childItem){
                            widgetModel.photoPanoramaMode = childBean.modes[childBean.selectIndex]
                        } else {
                            if(childBean.modes[childBean.selectIndex] != PhotoPanoramaMode.MODE_SPHERE){
                                CommonUtils.showToast(context, "当前机型不支持该模式")
                            } else {
                                widgetModel.photoPanoramaMode = childBean.modes[childBean.selectIndex]
                            }
                        }
                    } else {
                        widgetModel.photoPanoramaMode = childBean.modes[childBean.selectIndex]
                    }

                }, UxErrorHandle.logErrorConsumer(TAG, "获取飞行状态失败"))
                // Kept with the view's disposables so a pending flying-state read is disposed
                // along with the view.
                addDisposable(disposable)
            }
            else -> {}
        }
    }
}
