/*
 * Runs a horizontal strip of violation actions that starts and stops one evidence record at a
 * time. Tapping an idle item builds an EvidenceRecord and keeps it in the AircraftCacheHelper
 * singleton. Tapping the same item again stamps its end time, saves it through the repository off
 * the main thread and reports it to the OnRecordListener. currentIndex is the shared state: -1 is
 * idle, 0 is the quick-capture entry (type 4), and any higher position is a violation code (type
 * 5). Starting or stopping is refused while a photo is being taken, or within two seconds of the
 * last setShooting(true).
 */
package com.tellevan.fusion5.ui.fragment.submit.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.recyclerview.widget.LinearLayoutManager
import com.tellevan.fusion5.R
import com.tellevan.fusion5.databinding.WidgetEvidenceRecordBinding
import com.tellevan.fusion5.entity.db.EvidenceRecordRepository
import com.tellevan.fusion5.entity.db.RepositoryProvider
import com.tellevan.fusion5.entity.media.EvidenceRecord
import com.tellevan.fusion5.entity.media.EvidenceRecordGroup
import com.tellevan.fusion5.entity.media.MediaFileCache
import com.tellevan.fusion5.entity.sn.VioInfo
import com.tellevan.fusion5.helper.AircraftCacheHelper
import com.tellevan.fusion5.ui.fragment.submit.dialog.EditPlateInfoDialog
import com.tellevan.fusion5.ui.fragment.submit.dialog.PlateActionDialog
import com.tellevan.fusion5.util.DateUtil
import dji.v5.ux.core.extension.showShortToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EvidenceRecordWidget : ConstraintLayout, LifecycleOwner {
    lateinit var mDataBind: WidgetEvidenceRecordBinding
    private lateinit var mAdapter: PlateActionAdapter

    private var mOnFinishListener: OnRecordListener? = null
    private lateinit var mPlateActionDialog: PlateActionDialog
    /**
     * shooting is set only through setShooting; lastShootTime is the time of the latest
     * setShooting(true) and feeds the two-second guard in isShooting.
     */
    private var shooting = false
    private var lastShootTime = 0L

    /**
     * Scope for the save coroutine in stopEvidenceRecord; it runs on the main thread and switches
     * to IO only for the insert.
     */
    private var mainScope = MainScope()
    private val mLifecycleRegistry by lazy { LifecycleRegistry(this) }

    override fun getLifecycle(): Lifecycle = mLifecycleRegistry

    private val repository: EvidenceRecordRepository by lazy {
        RepositoryProvider.providerEvidenceRecordRepository(context)
    }

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initView(context)
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context, attributeSet, defStyleAttr
    ) {
        initView(context)
    }

    private fun initView(context: Context) {
        mDataBind = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.widget_evidence_record, this, true)
        // The widget reports CREATED as its lifecycle state, and nothing here moves it further.
        mLifecycleRegistry.currentState = Lifecycle.State.CREATED
        mPlateActionDialog = PlateActionDialog(context)
        initAdapter()
        mDataBind.ivAdd.setOnClickListener {
            // The selection dialog opens only while idle (currentIndex -1).
            if (currentIndex < 0) {
                mPlateActionDialog.showCenter()
            } else {
                showShortToast("正在执行中，请先关闭")
            }
        }
        mDataBind.cvComfirm.setOnClickListener {
            // Only positions above 0 react here, and with an active index this takes the stop
            // branch of adapterItemClick; a running quick capture cannot be stopped from this
            // button.
            if (currentIndex > 0) {
                adapterItemClick(currentIndex)
            } //停止
        }
        // When the dialog closes, the strip is rebuilt from the entries of showVioInfo that are
        // still selected.
        mPlateActionDialog.dismissLister = {
            mAdapterSetList()
        }
    }

    /**
     * -1 means no record is running; otherwise it is the running item's position in the filtered
     * list of selected entries.
     */
    private var currentIndex:Int=-1

    fun getCurrentIndex() = currentIndex

    fun setCurrentIndex(currentIndex:Int) {
        this.currentIndex = currentIndex
    }
    private fun initAdapter() {
        mAdapter = PlateActionAdapter()
        mDataBind.rvAction.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        mAdapter.setOnItemClickListener { adapter, view, position ->
            adapterItemClick(position)
        }
        mAdapter.setEmptyView(R.layout.layout_empty)
        val list: List<VioInfo>? = AircraftCacheHelper.getInstance().plateInfo?.vioCodeVOList
        updateData(list)
        mDataBind.rvAction.adapter = mAdapter
    }

    /**
     * Three cases: when idle, position starts a record; the running position stops it; any other
     * position is refused with a toast.
     */
    private fun adapterItemClick(position: Int) {
        if (currentIndex < 0) { //开始
            // Set before startEvidenceRecord because that method reads it to pick the record type
            // and item; it is reset to -1 if starting fails.
            currentIndex = position
            if (startEvidenceRecord()) {
                setPhotoCount(0)
                mAdapter.setExecute(position, true)
                // The photo card is shown for violation items and hidden for quick capture at 0.
                mDataBind.cvPhoto.visibility =
                    if (currentIndex > 0) View.VISIBLE else View.INVISIBLE
            } else {
                currentIndex = -1
            }
        } else if (currentIndex == position) {
            // If stopping fails, the index and execute mark stay unchanged, so the same item can
            // be tapped again.
            if (stopEvidenceRecord()) {  //停止
                mAdapter.setExecute(position, false)
                mDataBind.cvPhoto.visibility = View.INVISIBLE
                currentIndex = -1
            }
        } else {
            showShortToast("正在执行中，请先关闭")
        }
    }

    private fun initVioData(){
        // Rebuilt on every call, with quick capture first and then two fixed parking codes, all
        // selected.
        showVioInfo.clear()
        showVioInfo.add(VioInfo("快速抓拍", "快速抓拍").apply { isSelected=true })
        showVioInfo.add(
            VioInfo(
                "1039A",
                "非严管路段违反规定停放、临时停车且驾驶人不在现场或驾驶人虽在现场拒绝立即驶离，妨碍其他车辆、行人通行的"
            ).apply { isSelected=true }
        )

        showVioInfo.add(
            VioInfo(
                "1039B",
                "严管路段违反规定停放、临时停车且驾驶人不在现场或驾驶人虽在现场拒绝立即驶离，妨碍其他车辆、行人通行的"
            ).apply { isSelected=true }
        )

    }

    /**
     * Holds every entry with quick capture at 0; listVioInfo is the same list without it and goes
     * to the dialog.
     */
    private val showVioInfo = ArrayList<VioInfo>()

    private var listVioInfo= ArrayList<VioInfo>()
    fun updateData(list: List<VioInfo>?) {
        initVioData()
        listVioInfo.clear()
        listVioInfo.addAll(showVioInfo)
        // Drops quick capture from the dialog list. Example: with two incoming codes that are both
        // unselected, showVioInfo holds 5 entries, listVioInfo 4, and the strip shows 3.
        listVioInfo.removeAt(0)
        list?.apply {
            listVioInfo.addAll(this)
            showVioInfo.addAll(this)
        }
        // listVioInfo holds the same VioInfo objects as showVioInfo, so any change to isSelected
        // on them affects what mAdapterSetList keeps.
        mPlateActionDialog.setListData(listVioInfo)
        mAdapterSetList()
    }

    private fun mAdapterSetList(){
        val data=showVioInfo.filter { it.isSelected }
        mAdapter.setList(data)
    }

    private fun startEvidenceRecord(): Boolean {
        if (isShooting()) {
            showShortToast("开始取证失败，当前取证存在照片未拍摄完成")
            return false
        }
        // A listener that returns false from onWillstart blocks the start; with no listener, the
        // start goes ahead.
        mOnFinishListener?.run {
            //开始前
            if (!this.onWillstart()) {
                return false
            }
        }
        // DateUtil results are force-unwrapped, so a null result throws here.
        val beginNow=DateUtil.getNow()!!
        var record: EvidenceRecord? = null
        if(currentIndex==0){
            record = EvidenceRecord(
                beginNow,
                DateUtil.getDay(beginNow)!!,
                type = 4
            )
        }else{
            record = EvidenceRecord(
                beginNow,
                DateUtil.getDay(beginNow)!!,
                type = 5
            )
            val vioInfo = mAdapter.getItem(currentIndex)
            record.viocode = vioInfo.code
            record.vioDes = vioInfo.description
        }
        // The record stays in the shared cache until stopEvidenceRecord saves it.
        AircraftCacheHelper.getInstance().evidenceRecord = record
        mOnFinishListener?.onStart(currentIndex)
        return true
    }

    private fun stopEvidenceRecord(): Boolean {
        if (isShooting()) {
            showShortToast("结束取证失败，当前取证存在照片未拍摄完成")
            return false
        }

        val record = AircraftCacheHelper.getInstance().evidenceRecord
        if (record != null) {
            record.endTime = (DateUtil.getNow())
            // The listener below is called before the insert finishes. After the save, the cache
            // is cleared only if it still holds this exact object, so a record started in the
            // meantime is kept.
            mainScope.launch {
               withContext(Dispatchers.IO) { repository.insert(record) }
               if (AircraftCacheHelper.getInstance().evidenceRecord === record) {
                   AircraftCacheHelper.getInstance().evidenceRecord=null
               }
            }
            // autoUpload is true for violation items and false for quick capture.
            mOnFinishListener?.onFinished(record,currentIndex>0)
        }
        // Returns true even when no record was cached, so the caller still resets its state.
        return true
    }

    /**
     * Example: setShooting(true) at 10000 ms and setShooting(false) at 10500 ms still block start
     * and stop until 12000 ms.
     */
    fun setShooting(isShoot: Boolean) {
        shooting = isShoot
        if (isShoot) {
            lastShootTime = System.currentTimeMillis()
        }
    }

    private val mEditPlateInfoDialog  by lazy{ EditPlateInfoDialog(context) }

    fun showMediaInfo(ev: EvidenceRecord?, list: List<MediaFileCache>) {
        ev?.apply {
            // Quick-capture records (type 4) open no edit dialog, and a null record shows a
            // failure toast instead.
            if(this.type==4)return@apply;
            var evidenceRecordGroup = EvidenceRecordGroup(ev, list)
            mEditPlateInfoDialog.showAtParent(false,evidenceRecordGroup)
            // The confirm listener is replaced on each call; confirming passes the edited group to
            // editFinished.
            mEditPlateInfoDialog.setOnComfirmListener(object : EditPlateInfoDialog.ComfirmListener() {
                override fun onComfirm(ev: EvidenceRecordGroup) {
                    mOnFinishListener?.editFinished(ev)
                }

                override fun onCancel() {

                }

            })
        }?:showShortToast("拍照取证失败")

    }

    private fun isShooting(): Boolean {
        // The two-second window counts from the last setShooting(true), not from when shooting
        // ended.
        return shooting || (System.currentTimeMillis() - lastShootTime < 2000)
    }

    fun setOnFinishListener(clickListener: OnRecordListener) {
        mOnFinishListener = clickListener
    }
    fun setPhotoCount(count:Int){
        // Reset to 0 only when a record starts; later counts come from callers.
        mDataBind.tvCount.text="已拍摄:${count}张"
    }

    /**
     * onWillstart can block a start, onStart receives the index, onFinished receives the ended
     * record, and editFinished receives the edited group.
     */
    abstract class OnRecordListener {
        abstract fun onStart(currentIndex:Int);

        abstract fun onFinished(ev: EvidenceRecord?,autoUpload:Boolean)

        abstract fun onWillstart():Boolean

        abstract fun editFinished(ev:EvidenceRecordGroup)
    }
}
