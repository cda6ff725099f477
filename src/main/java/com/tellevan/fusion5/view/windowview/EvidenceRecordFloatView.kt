/*
 * A floating panel that runs one evidence-capture session at a time. Start puts a new
 * EvidenceRecord in the shared AircraftCacheHelper cache and tells PlateDownloadViewModel that
 * recording began. While the session is active, each photo event records its index and takes a
 * screen capture. Finish saves the record on the IO dispatcher, notifies the listener and pulls
 * the camera's media files, and a take-off event with code 101 discards the session instead. The
 * view is its own ViewModelStoreOwner, so the view model lives until onDestroyView clears the
 * store.
 */
package com.tellevan.fusion5.view.windowview

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import com.tellevan.fusion5.R
import com.tellevan.fusion5.appViewModel
import com.tellevan.fusion5.base.viewmodel.EventLiveData
import com.tellevan.fusion5.databinding.ViewEvidenceRecordBinding
import com.tellevan.fusion5.entity.db.EvidenceRecordRepository
import com.tellevan.fusion5.entity.db.RepositoryProvider
import com.tellevan.fusion5.entity.media.EvidenceRecord
import com.tellevan.fusion5.entity.media.EvidenceRecordGroup
import com.tellevan.fusion5.helper.AircraftCacheHelper
import com.tellevan.fusion5.manager.CameraKeyManager
import com.tellevan.fusion5.util.DateUtil
import com.tellevan.fusion5.viewmodel.PlateDownloadViewModel
import dji.v5.ux.core.extension.hide
import dji.v5.ux.core.extension.show
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class EvidenceRecordFloatView(context: Context, val type: Int = 0) :
    BaseFloatView<ViewEvidenceRecordBinding>(context), ViewModelStoreOwner {
    /**
     * The single source for button visibility: true means a session is running, false means idle.
     */
    private val statusLiveData = EventLiveData<Boolean>()
    private val repository: EvidenceRecordRepository by lazy {
        RepositoryProvider.providerEvidenceRecordRepository(context)
    }

    override fun getActivityLayoutID() = R.layout.view_evidence_record
    private var tipsJob: Job? = null
    /**
     * Set only after startEvidenceRecord or stopEvidenceRecord succeeds, and cleared by
     * cancelEvidenceRecord, so repeated taps cannot start or finish twice.
     */
    private var isDoing = false
    lateinit var mViewModelStore: ViewModelStore
    lateinit var downViewmodel: PlateDownloadViewModel
    /**
     * Every true report re-stamps lastShootTime, so the 2 s busy window in isShooting counts from
     * the latest report.
     */
    private var shooting = false
        set(value) {
            field = value
            if (value) {
                lastShootTime = System.currentTimeMillis()
            }
        }
    private var lastShootTime = 0L

    override fun initChildView() {
        // This must run before ViewModelProvider(this), because getViewModelStore returns this
        // lateinit field and would throw if it were unset.
        mViewModelStore = ViewModelStore()
        downViewmodel = ViewModelProvider(this).get(PlateDownloadViewModel::class.java)
        // Each capture is attached to whichever record is cached at that moment; if no record is
        // cached, the photo is dropped.
        frameScreenShot = FrameScreenShot(downViewmodel.screenShotDir) {
            AircraftCacheHelper.instance.evidenceRecord?.setDronePhoto(it)
        }
        mDataBind.cvStart.setOnClickListener {
            if (!isDoing) {
                if (startEvidenceRecord()) {
                    isDoing = true
                    setPhotoCount(0)
                    statusLiveData.postValue(true)
                }
            }
        }
        mDataBind.cvFinish.setOnClickListener {
            if (isDoing) {
                if (stopEvidenceRecord()) {
                    isDoing = false
                    statusLiveData.postValue(false)
                }
            }
        }
        mDataBind.cvBack.setOnClickListener {
            // Leaving the panel is refused while the upload coroutine is still active.
            if (downViewmodel.uploadJob?.isActive == true) {
                showTips("正在上传图片中，请稍后")
            } else {
                appViewModel.floatEvent.postValue("FloatMenuView")
            }
        }
        CameraKeyManager.listenCameraIsShootingPhoto(this) {
            shooting = it ?: false
        }
        statusLiveData.observe(this) {
            if (it) {
                mDataBind.cvStart.hide()
                mDataBind.cvFinish.show()
                mDataBind.cvStatus.show()
                mDataBind.cvBack.hide()
            } else {
                mDataBind.cvStart.show()
                mDataBind.cvFinish.hide()
                mDataBind.cvStatus.hide()
                mDataBind.cvBack.show()
            }
        }
        appViewModel.photoPlateEvent.observe(this) {
            // Photo events that arrive while a capture is still running are ignored, so the count
            // shown equals the size of takePhotoList; after three accepted events the label reads
            // 3.
            if (isDoing && !frameScreenShot.isCapture) {
                downViewmodel.takePhotoList.add(it.index)
                val count = downViewmodel.takePhotoList.size
                frameScreenShot.captureSurfaceView()
                showTips("拍照成功")
                setPhotoCount(count)
            }
        }
        appViewModel.takeOffEvent.observe(this) {
            // Only code 101 during an active session cancels it; every other value is ignored.
            if (it != null && it == 101 && isDoing) {
                cancelEvidenceRecord()
            }
        }
        downViewmodel.tipsEventData.observe(this) {
            showTips(it)
        }
        downViewmodel.uploadServie.observe(this) {
            showTips("开始取证上传")
            downViewmodel.uploadPic(it) { isUpload: Boolean, tips: String? ->
                if (isUpload) {
                    showTips("取证成功,已存入任务管理中心")
                } else {
                    showTips(tips)
                }
            }
        }
        // Starts the panel in the idle layout, with start and back shown and finish and status
        // hidden.
        statusLiveData.postValue(false)
    }

    fun setPhotoCount(count:Int) {
        mDataBind.tvCount.text = "${count}张"
    }

    lateinit var frameScreenShot: FrameScreenShot

    abstract class OnRecordListener {
        abstract fun onWillstart(): Boolean

        abstract fun onFinished(ev: EvidenceRecord, autoUpload: Boolean)

        abstract fun editFinished(ev: EvidenceRecordGroup)

        abstract fun onStart(type: Int)
    }

    private var mOnFinishListener: OnRecordListener? = null

    /**
     * Kotlin runs property initializers in declaration order, and every property above has already
     * run here; moving this block higher would leave statusLiveData null inside initChildView.
     */
    init {
        initChildView()
    }

    private fun startEvidenceRecord(): Boolean {
        if (isShooting()) {
            showTips("开始取证失败，当前取证存在照片未拍摄完成")
            return false
        }
        showTips(
            when (type) {
                0 -> "开启违法取证拍摄"
                1 -> "开启事故取证拍摄"
                2 -> "开启隐患取证拍摄"
                else -> "开启违法取证拍摄"
            }
        )
        // A listener can veto the start by returning false, though the start tip has already been
        // shown; with no listener, start always continues.
        if (mOnFinishListener != null) {
            if (!(mOnFinishListener?.onWillstart() ?: false)) {
                return false
            }
        }
        val now = DateUtil.getNow()!!
        val evidence = EvidenceRecord(
            now,
            DateUtil.getDay(now)!!,
            0L,
            type,
            0L
        )
        // Replaces any record still cached, which is the object that the screenshot callback and
        // stopEvidenceRecord read.
        AircraftCacheHelper.instance.evidenceRecord = evidence
        mOnFinishListener?.onStart(type)
        downViewmodel.requestStartByPilot(type)
        return true
    }

    private fun stopEvidenceRecord(): Boolean {
        if (isShooting()) {
            showTips("结束取证失败，当前取证存在照片未拍摄完成")
            return false
        }
        // With no cached record, nothing is saved or pulled, yet the method still returns true and
        // the panel goes back to idle.
        AircraftCacheHelper.instance.evidenceRecord?.let { evidence ->
            evidence.endTime = DateUtil.getNow()
            lifecycleScope.launch(Dispatchers.IO) {
                repository.insert(evidence)
                // The cache is cleared only if it still holds this same instance, so a record
                // started during the insert is not wiped.
                if (AircraftCacheHelper.instance.evidenceRecord === evidence) {
                    AircraftCacheHelper.instance.evidenceRecord = null
                }
            }
            mOnFinishListener?.onFinished(evidence, true)
            // A session with no photos is cancelled on the view model side, but the media pull
            // below still runs.
            if (downViewmodel.takePhotoList.isEmpty()) {
                downViewmodel.requestCancelByPilot()
            }
            downViewmodel.pullMediaFileListFromCamera(evidence)
        }
        return true
    }

    // The camera counts as busy until 2 s after the last shot started.
    private fun isShooting(): Boolean {
        if (shooting) {
            return true
        }
        // With lastShootTime at 10000 ms, the camera is busy at 11500 (a 1500 ms gap) and free at
        // 12000; the initial 0 means it starts free.
        return System.currentTimeMillis() - lastShootTime < 2000
    }

    private fun showTips(tips: String?) {
        // Cancelling the previous job stops its 3 s timer from hiding a newer tip too early.
        tipsJob?.cancel()
        tipsJob = lifecycleScope.launch {
            mDataBind.tvTips.text = tips ?: ""
            mDataBind.clTips.show()
            delay(3000)
            mDataBind.clTips.hide()
        }
    }

    /**
     * Unlike stopEvidenceRecord, nothing is saved and the collected photo indices are thrown away.
     */
    private fun cancelEvidenceRecord() {
        isDoing = false
        statusLiveData.postValue(false)
        downViewmodel.takePhotoList.clear()
        AircraftCacheHelper.instance.evidenceRecord = null
        downViewmodel.requestCancelByPilot()
    }

    override fun onDestroyView() {
        mOnFinishListener = null
        // Clearing the store lets the view model release its resources.
        mViewModelStore.clear()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    override fun getViewModelStore(): ViewModelStore = mViewModelStore

}
