/*
 * Drives one evidence-capture session in the floating box. A start button opens an EvidenceRecord
 * of the given type, camera photo events add images while it runs, and a finish button saves the
 * record and hands it to PlateDownloadViewModel to pull and upload media. Construction runs
 * initChildView to create the view model and subscribe to events; loadLayoutView then builds four
 * buttons and wires their clicks. isDoing marks an open session, statusLiveData picks which
 * buttons show, and the open record lives in AircraftCacheHelper, where the screenshot callback
 * also writes.
 */
package com.tellevan.fusion5.view.djiremoteview

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup.LayoutParams
import android.widget.Toast
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import com.tellevan.fusion5.appViewModel
import com.tellevan.fusion5.base.viewmodel.EventLiveData
import com.tellevan.fusion5.entity.db.RepositoryProvider
import com.tellevan.fusion5.entity.media.EvidenceRecord
import com.tellevan.fusion5.entity.media.EvidenceRecordGroup
import com.tellevan.fusion5.helper.AircraftCacheHelper
import com.tellevan.fusion5.manager.CameraKeyManager
import com.tellevan.fusion5.util.DateUtil
import com.tellevan.fusion5.view.windowview.FrameScreenShot
import com.tellevan.fusion5.viewmodel.PlateDownloadViewModel
import dji.open.pilot.base.ui.model.ShapeDescriptor
import dji.open.pilot.base.ui.model.VisibilityType
import dji.open.pilot.base.ui.model.WidgetLayoutParam
import dji.v5.manager.KeyManager
import dji.v5.ux.remoteview.RemoteViewHelper
import dji.v5.ux.remoteview.RemoteViewProvider
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * type picks the kind of evidence: startEvidenceRecord shows an accident tip for 1, a hazard tip
 * for 2 and a violation tip for any other value, and passes type on to the record and the view
 * model.
 */
class EvidenceRecordRemoteView(
    val context: Context,
    val type: Int = 0 ///设备取证类型
) : BaseRemoteView(context), ViewModelStoreOwner {
    private lateinit var cvStart: RemoteViewProvider
    private lateinit var cvFinish: RemoteViewProvider
    private lateinit var cvStatus: RemoteViewProvider
    private lateinit var cvBack: RemoteViewProvider
    lateinit var mViewModelStore: ViewModelStore
    lateinit var downViewmodel: PlateDownloadViewModel
    lateinit var frameScreenShot: FrameScreenShot
    private val statusLiveData = EventLiveData<Boolean>()
    private val repository by lazy {
        RepositoryProvider.providerEvidenceRecordRepository(context)
    }
    /**
     * Consulted at the start and end of a session when set; onWillstart can refuse a start.
     */
    private var mOnFinishListener: OnRecordListener? = null
    private var isDoing = false
    private var shooting = false
    private var lastShootTime = 0L
    /**
     * Held weakly so a shown toast is not kept alive by this view; showTips cancels the old toast
     * through it.
     */
    private var toastRef: WeakReference<Toast?>? = null

    /**
     * 提示框执行体
     */
    private var tipsJob: Job? = null

    init {
        initChildView()
    }


    override fun getViewModelStore() = mViewModelStore


    private fun setShooting(isShooting: Boolean?) {
        // A null state counts as not shooting. The timestamp only moves when shooting starts, so
        // isShooting keeps a 2000 ms grace period after each start.
        this.shooting = isShooting ?: false
        if (shooting) {
            lastShootTime = System.currentTimeMillis()
        }
    }


    override fun initChildView() {
        // The store must exist before ViewModelProvider(this) asks getViewModelStore for it, so
        // these two lines must keep this order.
        mViewModelStore = ViewModelStore()
        downViewmodel = ViewModelProvider(this).get(PlateDownloadViewModel::class.java)
        // Each finished screenshot is attached to whatever record is open in AircraftCacheHelper
        // at that moment, and is dropped if none is.
        frameScreenShot = FrameScreenShot(downViewmodel.screenShotDir) {
            AircraftCacheHelper.instance.evidenceRecord?.setDronePhoto(it)
        }
        CameraKeyManager.listenCameraIsShootingPhoto(this) { isShooting ->
            setShooting(isShooting)
        }
        /**
         * 监听拍照结果
         */
        appViewModel.photoPlateEvent.observe(this as LifecycleOwner) { info ->
            if (isDoing && !frameScreenShot.isCapture) {
                // A photo counts only during a session and while no screenshot is under way; with
                // two indexes stored, a third event stores its index, starts a capture and shows
                // 3.
                downViewmodel.takePhotoList.add(info.index)
                val size = downViewmodel.takePhotoList.size
                frameScreenShot.captureSurfaceView()
                showTips("拍照成功")
                setPhotoCount(size)
            }
        }
        // Code 101 ends an open session without saving it.
        appViewModel.takeOffEvent.observe(this as LifecycleOwner) {
            if (it == 101 && isDoing) {
                cancelEvidenceRecord()
            }
        }
        downViewmodel.tipsEventData.observe(this as LifecycleOwner){
            showTips(it)
        }
        /**
         * 提交取证
         */
        downViewmodel.uploadServie.observe(this as LifecycleOwner) { list ->
            showTips("开始取证上传")
            downViewmodel.uploadPic(list) { isSuccess, text ->
                if (isSuccess) {
                    showTips("取证成功,已存入任务管理中心")
                } else {
                    // A failure with no text shows an empty tip.
                    showTips(text ?: "")
                }
            }
        }
        // false is the idle state, in which the observer in initData shows only the start and back
        // buttons.
        statusLiveData.postValue(false)
    }

    override fun loadLayout() {
        val remoteBoxHelper = RemoteViewHelper.floatingBoxHelper
        // Clearing the shared floating box first stops the previous view's widgets from staying.
        // The outer layout carries the background and padding, and the inner one holds the buttons
        // in start, status, finish, back order, with an 8 top margin on all but the first.
        remoteBoxHelper.clearLayout()
        remoteBoxHelper.setPageLayoutParamWrapContent()
        val linearLayoutPage = remoteBoxHelper.createLinearLayoutVertical()
        linearLayoutPage.setWidth(LayoutParams.MATCH_PARENT)
        linearLayoutPage.setHeight(LayoutParams.WRAP_CONTENT)
        val drawable = ShapeDescriptor.Builder().fillColor(Color.parseColor("#F0222222"))
            .cornerRadius(5F).build()
        linearLayoutPage.setBackgroundShape(drawable)
        linearLayoutPage.setPadding(10, 8, 10, 8)
        linearLayoutPage.addToRoot()

        val linearLayoutTab = remoteBoxHelper.createLinearLayoutVertical()
        linearLayoutTab.setWidth(LayoutParams.MATCH_PARENT)
        linearLayoutTab.setHeight(LayoutParams.WRAP_CONTENT)
        linearLayoutPage.addToRemote(linearLayoutTab)

        val linearLayoutParams = WidgetLayoutParam()
        linearLayoutParams.setMargin(0, 8, 0, 0)

        cvStart = remoteBoxHelper.createButton().apply {
            setText("开始取证")
            setWidth(LayoutParams.MATCH_PARENT)
            setHeight(32)
            setTextSize(14F)
            setTextColor(Color.WHITE)
            val drawable = ShapeDescriptor.Builder().fillColor(Color.parseColor("#E62BAA4F"))
                .cornerRadius(7F).build()
            setBackgroundShape(drawable)
            linearLayoutTab.addToRemote(this)
        }
        cvStatus = remoteBoxHelper.createButton().apply {
            setSingleLine(false)
            setMaxLines(2)
            setText("正在抓拍中\n0张")
            setWidth(LayoutParams.MATCH_PARENT)
            setHeight(63)
            setTextSize(14F)
            setTextColor(Color.WHITE)
            val drawable = ShapeDescriptor.Builder().fillColor(Color.parseColor("#33E54E3F"))
                .cornerRadius(7F).build()
            setBackgroundShape(drawable)
            linearLayoutTab.addToRemote(this, linearLayoutParams)
        }
        cvFinish = remoteBoxHelper.createButton().apply {
            setText("完成取证")
            setWidth(LayoutParams.MATCH_PARENT)
            setHeight(32)
            setTextSize(14F)
            setTextColor(Color.WHITE)
            val drawable = ShapeDescriptor.Builder().fillColor(Color.parseColor("#E54E3F"))
                .cornerRadius(7F).build()
            setBackgroundShape(drawable)
            linearLayoutTab.addToRemote(this, linearLayoutParams)
        }

        cvBack = remoteBoxHelper.createButton().apply {
            setText("返回")
            setWidth(LayoutParams.MATCH_PARENT)
            setHeight(32)
            setTextSize(14F)
            setTextColor(Color.WHITE)
            val drawable = ShapeDescriptor.Builder().fillColor(Color.parseColor("#99707E97"))
                .cornerRadius(7F).build()
            setBackgroundShape(drawable)
            linearLayoutTab.addToRemote(this, linearLayoutParams)
        }
    }

    override fun initData() {
        cvStart.setOnClickListener {
            // A session opens only if none is open and startEvidenceRecord accepts it; the count
            // then resets to 0 and the buttons switch to the running set.
            if (!isDoing && startEvidenceRecord()) {
                isDoing = true
                setPhotoCount(0)
                statusLiveData.postValue(true)
            }
        }
        cvFinish.setOnClickListener {
            if (isDoing) {
                // If the finish is refused because a photo is still being taken, the session stays
                // open and the user can press again.
                if (stopEvidenceRecord()) {
                    isDoing = false
                    statusLiveData.postValue(false)
                }
            }
        }
        cvBack.setOnClickListener {
            // Leaving is blocked while the upload job runs; otherwise posting FloatMenuView makes
            // DjiRemoteManager destroy this view and load the menu.
            if (downViewmodel.uploadJob?.isActive==true){
                showTips("正在上传图片中，请稍后")
            } else{
                appViewModel.floatEvent.postValue("FloatMenuView")
            }
        }
        statusLiveData.observe(this as LifecycleOwner, Observer {
            if (it) {
                hide(cvStart)
                show(cvFinish)
                show(cvStatus)
                hide(cvBack)
            } else {
                show(cvStart)
                hide(cvFinish)
                hide(cvStatus)
                show(cvBack)
            }
        })
    }

    private fun hide(view: RemoteViewProvider) = with(view) {
        // Each visibility change is followed by syncToRemote to push it to the remote layout.
        setVisibility(VisibilityType.GONE)
        syncToRemote()
    }

    private fun show(view: RemoteViewProvider) = with(view) {
        setVisibility(VisibilityType.VISIBLE)
        syncToRemote()
    }

    fun setPhotoCount(count: Int) {
        cvStatus.setText("正在抓拍中\n${count}张")
        cvStatus.syncToRemote()
    }

    /**
     * 是否正在拍照
     *
     * @return true 正在拍照
     */
    private fun isShooting(): Boolean {
        // Worked case: a shot starts at t and the flag clears at t+500; at t+1500 this still
        // returns true because 1500 < 2000, and at t+2100 it returns false.
        return if (this.shooting) {
            true
        } else (System.currentTimeMillis() - lastShootTime < 2000)
    }

    /**
     * 开始一个取证
     *
     * @return true 可以开始一个取证
     */
    private fun startEvidenceRecord(): Boolean {
        if (isShooting()) {
            showTips("开始取证失败，当前取证存在照片未拍摄完成")
        } else {
            showTips(
                when (type) {
                    1 -> "开启事故取证拍摄"
                    2 -> "开启隐患取证拍摄"
                    else -> "开启违法取证拍摄"
                }
            )
            // The tip is already shown by this point, so a listener veto leaves the tip up but
            // creates no record.
            mOnFinishListener?.let {
                if (!it.onWillstart()) {
                    return false
                }
            }
            val record = DateUtil.getNow().run {
                EvidenceRecord(this, DateUtil.getDay(this), 0L, type)
            }
            // The record is stored globally, where the screenshot callback and stopEvidenceRecord
            // find it.
            AircraftCacheHelper.instance.evidenceRecord = record
            mOnFinishListener?.onStart(type)
            downViewmodel.requestStartByPilot(type)
            return true
        }
        return false
    }

    /**
     * 停止一个取证
     *
     * @return true 可以结束当前取证
     */
    private fun stopEvidenceRecord(): Boolean {
        if (isShooting()) {
            showTips("结束取证失败，当前取证存在照片未拍摄完成")
        } else {
            val record = AircraftCacheHelper.instance.evidenceRecord
            // With no open record nothing is saved or pulled, yet the method still returns true
            // and the session closes.
            if (record != null) {
                record.endTime = DateUtil.getNow()
                lifecycleScope.launch(Dispatchers.IO) {
                    repository.insert(record)
                    // Cleared only if it is still the same object, so a record opened while the
                    // insert ran is not wiped. The coroutine runs in lifecycleScope and so is tied
                    // to this view's lifecycle.
                    if (AircraftCacheHelper.instance.evidenceRecord === record) {
                        AircraftCacheHelper.instance.evidenceRecord = null
                    }
                }
                mOnFinishListener?.onFinished(record, true)
                // With no photos taken the view model is told to cancel; the media pull below runs
                // either way.
                if (downViewmodel.takePhotoList.isEmpty()) {
                    downViewmodel.requestCancelByPilot()
                }
                downViewmodel.pullMediaFileListFromCamera(record)
            }
            return true
        }
        return false
    }


    /**
     * 提示框
     *
     * @param text 提示语
     */
    private fun showTips(text: String) {
        // Each tip replaces the last: the pending job is cancelled and the previous toast hidden
        // before a new long toast shows. lifecycleScope runs on the main thread, which Toast
        // needs.
        tipsJob?.cancel()
        tipsJob = lifecycleScope.launch {
            if (toastRef != null) {
                toastRef?.get()?.cancel()
                toastRef?.clear()
            }
            toastRef = null
            Toast.makeText(context, text, Toast.LENGTH_LONG).apply {
                toastRef = WeakReference(this)
                show()
            }
        }
    }

    private fun cancelEvidenceRecord() {
        // Ends the session without saving: photo indexes and the open record are discarded.
        isDoing = false
        statusLiveData.postValue(false)
        downViewmodel.takePhotoList.clear()
        AircraftCacheHelper.instance.evidenceRecord = null
        downViewmodel.requestCancelByPilot()
    }


    override fun onDestroyView() {
        // super marks DESTROYED, which removes this view's LiveData observers and cancels
        // lifecycleScope; clearing the store then calls onCleared on the view model.
        super.onDestroyView()
        KeyManager.getInstance().cancelListen(this)
        mOnFinishListener = null
        toastRef = null
        mViewModelStore.clear()
    }


    /**
     * onWillstart runs before a record is made and can refuse it; onStart follows creation of the
     * record, and onFinished follows setting its end time, always with autoUpload true.
     */
    abstract class OnRecordListener {


        /**
         * 准备开始取证
         *
         * @return true为已经准备好可以开始取证 false为拒绝取证
         */
        abstract fun onWillstart(): Boolean


        /**
         * 开始取证完成
         */
        abstract fun onStart(type: Int)


        /**
         * 完成取证完成
         * @param ev 本次取证对象
         * @param autoUpload 是否自动上传
         */
        abstract fun onFinished(ev: EvidenceRecord, autoUpload: Boolean)


        /**
         * 完成编辑取证
         * @param ev 编辑后的取证组
         */
        abstract fun editFinished(ev: EvidenceRecordGroup)
    }

}
