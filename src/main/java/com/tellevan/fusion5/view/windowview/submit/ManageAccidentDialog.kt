/*
 * Shows one accident record or one hazard record at a time, out of a list the caller holds, with
 * photos, address and level or category. The caller opens it through showAtCenter with a position,
 * the list size and a type, where 1 means accident and anything else means hazard. The caller also
 * sets mItemListener, which turns a list index into a record id. freshData uses that id to ask the
 * view model for the record, and the accident and danger observers fill the fields and choose the
 * edit mode. That edit mode drives which buttons show and which fields are enabled. OK saves the
 * edited fields to the view model cache, Cancel re-requests the record, and Submit validates the
 * fields before uploading.
 */
package com.tellevan.fusion5.view.windowview.submit

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.tellevan.fusion5.R
import com.tellevan.fusion5.databinding.DialogManageAccidentInfoBinding
import com.tellevan.fusion5.ui.fragment.submit.dialog.AlbumDialog
import com.tellevan.fusion5.util.ToastUtil
import com.tellevan.fusion5.view.windowview.dialog.BaseViewModelDialog
import com.tellevan.fusion5.widget.loading.IosLoadingDialog
import dji.v5.ux.core.extension.hide
import dji.v5.ux.core.extension.isShow
import dji.v5.ux.core.extension.show

class ManageAccidentDialog(context: Context) :
    BaseViewModelDialog<ManageAccidentModel, DialogManageAccidentInfoBinding>(context) {

    private val albumDialog: AlbumDialog by lazy { AlbumDialog(context) }
    /**
     * The loading dialog can be cancelled, but a touch outside it does not close it; the view
     * model's show and dismiss events toggle it.
     */
    private val loadingDialog: IosLoadingDialog by lazy {
        IosLoadingDialog(context).apply {
            setCancelable(true)
            setCanceledOnTouchOutside(false)
            setLoadingText("")
        }
    }
    /**
     * Maps a list index to a record id; a null result, or no listener at all, makes freshData show
     * an error toast instead of loading.
     */
    var mItemListener: ((Int) -> Long?)? = null
    private lateinit var mAdapter: PlateImageAdapter
    /**
     * The position in this list is the numeric level: setAccidentType reads text by index, and
     * getAccidentType turns text back into an index.
     */
    private val ACCIDENT_LEVELS = listOf("待定", "轻微", "一般", "重大", "特大")

    var typeMenuList: ArrayList<String> = ArrayList()
    var mItemIndex = 0
    /**
     * 1 selects the accident requests, cache and validation; every other value, including the
     * initial -1, takes the hazard branch.
     */
    var mTypeIndex = -1
    /**
     * Bounds navigation: preLoadData accepts indexes 0 to dataSize - 1.
     */
    var dataSize = 0


    override fun getActivityLayoutID(): Int {
        return R.layout.dialog_manage_accident_info
    }

    override fun initView(context: Context) {
        super.initView(context)

        setThisOrderIndex(0)
        setCancelable(false)
        setOnBackPressedListener { return@setOnBackPressedListener false }

        mDataBind.rvPhoto.layoutManager = GridLayoutManager(context, 2)

        mAdapter = PlateImageAdapter().apply {
            // A clicked photo opens in the album dialog; an item that is not a String is passed as
            // an empty string.
            setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, _: View, position: Int ->
                albumDialog.showAtParent(adapter.getItem(position) as? String ?: "")
            }
        }
        mDataBind.rvPhoto.adapter = mAdapter

        mDataBind.ivBack.setOnClickListener { dismiss() }
        mDataBind.stType.setOnClickListener { showPopmenu(mDataBind.stType, ACCIDENT_LEVELS) }

        mDataBind.tvOk.setOnClickListener {
            saveCache()
            // postValue applies the mode later on the main thread, so the edit-mode observer
            // restores the view buttons after the save.
            mViewModel.editModeLiveData.postValue(0)
        }
        mDataBind.tvCancel.setOnClickListener {
            // Reloading the current record discards the typed values and puts back the stored
            // ones.
            freshData(mItemIndex)
            mViewModel.editModeLiveData.postValue(0)
        }
        mDataBind.tvEdit.setOnClickListener { mViewModel.editModeLiveData.postValue(1) }
        mDataBind.tvSubmit.setOnClickListener {
            val error = check()
            if (error != null) {
                mViewModel.errorLiveData.postValue(error)
                return@setOnClickListener
            }
            // check runs first, so a blank address, or a blank category for a hazard, never
            // reaches the upload.
            if (mTypeIndex == 1)
                mViewModel.submitAccident()
            else
                mViewModel.submitDanger()
        }

        mDataBind.tvPrev.setOnClickListener { preLoadData(mItemIndex - 1) }
        mDataBind.tvNext.setOnClickListener { preLoadData(mItemIndex + 1) }
    }

    private fun showPopmenu(view: TextView, strList: List<String>) {
        // A null mode counts as 0, so the level menu opens only while editing.
        if (mViewModel.editModeLiveData.value ?: 0 != 1) return

        val menu = ManagePopMenu(mContext, strList)
        menu.setOnMenuItemClickListener { _, text, _ ->
            view.text = text.toString()
            return@setOnMenuItemClickListener true
        }
        menu.showAtCenter(view)
    }

    override fun initData() {
        mViewModel.loadingChange.showDialog.observe(mLifecycleCallback) { loadingDialog.show() }
        mViewModel.loadingChange.dismissDialog.observe(mLifecycleCallback) { loadingDialog.dismiss() }

        // edit mode: -1 already uploaded, 0 viewing, 1 editing
        mViewModel.editModeLiveData.observe(mLifecycleCallback) {
            val editMode = it == 1
            mDataBind.tvOk.isShow(editMode)
            mDataBind.tvCancel.isShow(editMode)
            mDataBind.tvSubmit.isShow(it == 0)
            mDataBind.tvEdit.isShow(it == 0)

            mDataBind.tvTips.isShow(it == -1)
            mDataBind.ivTips.isShow(it == -1)

            if (editMode) {
                mDataBind.tvNext.hide()
                mDataBind.tvPrev.hide()
            } else
                showNextBtn()

            mDataBind.stAddress.isEnabled = editMode
            mDataBind.stType.isEnabled = editMode
            mDataBind.etType.isEnabled = editMode
        }
        mViewModel.accidentLiveData.observe(mLifecycleCallback) {
            // An upload state of 1 locks the record as uploaded (-1); any other state allows
            // viewing and then editing.
            if (it.pilotUploadState == 1)
                mViewModel.editModeLiveData.postValue(-1)
            else
                mViewModel.editModeLiveData.postValue(0)
            mDataBind.stPlateTime.text = it.eVTimeStr
            mDataBind.stAddress.setText(it.address ?: "")
            setAccidentType(it.level)

            // With no file info, the photo list and count keep their current values; clearStrData
            // resets them to empty when moving between records.
            it.fileInfo?.let {
                mDataBind.tvPhotoCount.text = "(${it.size})"
                mAdapter.setList(it.map { it.url }.toMutableList())
            }
        }
        mViewModel.dangerLiveData.observe(mLifecycleCallback) {
            if (it.pilotUploadState == 1)
                mViewModel.editModeLiveData.postValue(-1)
            else
                mViewModel.editModeLiveData.postValue(0)
            mDataBind.stPlateTime.text = it.eVTimeStr
            mDataBind.stAddress.setText(it.address ?: "")
            mDataBind.etType.setText(it.type ?: "")

            it.fileInfo?.let {
                mDataBind.tvPhotoCount.text = "(${it.size})"
                mAdapter.setList(it.map { it.url }.toMutableList())
            }
        }
        mViewModel.submitLiveData.observe(mLifecycleCallback) {
            if (it) {
                // After a successful upload the record is fetched again, so its new upload state
                // can switch the dialog to the uploaded mode.
                freshData(mItemIndex)
                ToastUtil.showNormal("提交成功")
            }
        }
        mViewModel.errorLiveData.observe(mLifecycleCallback) {
            ToastUtil.showFailed(it)
        }
    }

    fun preLoadData(index: Int) {
        // Example: with dataSize 3, index 3 or -1 is ignored, while index 2 clears the fields and
        // loads the third record.
        if (index >= dataSize) return
        if (index < 0) return
        clearStrData()
        freshData(index)
    }

    fun clearStrData() {
        mDataBind.stType.setText("")
        mDataBind.etType.setText("")
        mDataBind.stAddress.setText("")
        mDataBind.stPlateTime.setText("")
        mDataBind.tvPhotoCount.setText("(0)")
        mAdapter.setList(null)
    }

    /**
     * mItemIndex is set even when the id lookup fails, so the prev and next buttons still follow
     * the requested index.
     */
    fun freshData(index: Int) {
        mItemIndex = index

        val id = mItemListener?.invoke(index)

        if (id == null) {
            ToastUtil.showFailed("数据错误")

        } else if (mTypeIndex == 1)
            mViewModel.requestAccidentItem(id)
        else
            mViewModel.requestDangerItem(id)
        // This runs for every index, whether or not a request was made.
        showNextBtn()
    }

    private fun showNextBtn() {
        mDataBind.tvPrev.isShow(mItemIndex > 0)
        // Example: with dataSize 1 and index 0, both buttons are hidden; with dataSize 3 and index
        // 1, both are shown.
        mDataBind.tvNext.isShow(mItemIndex < dataSize - 1)
    }

    private fun setAccidentType(level: Int) {
        typeMenuList.clear()
        typeMenuList.addAll(ACCIDENT_LEVELS)

        // A level outside 0 to 4, such as 7 or -1, shows the first entry instead of throwing.
        val text = if (level < 0 || level >= ACCIDENT_LEVELS.size) {
            ACCIDENT_LEVELS[0]
        } else {
            ACCIDENT_LEVELS[level]
        }

        mDataBind.stType.text = text
    }

    private fun getAccidentType(): Int {
        val type = mDataBind.stType.text.trim().toString()
        val index = ACCIDENT_LEVELS.indexOf(type)
        // Text that matches no level, such as the empty text left by clearStrData, saves as level
        // 0.
        return if (index == -1) {
            0
        } else {
            index
        }
    }

    private fun saveCache() {
        val editParams: HashMap<String, Any> = HashMap()
        if (mTypeIndex == 1) {
            // Nothing is saved when no record has loaded yet, because the id comes from the loaded
            // record.
            val accident = mViewModel.accidentLiveData.value ?: return
            editParams["id"] = accident.id
            editParams["address"] = mDataBind.stAddress.text.trim().toString()
            editParams["level"] = getAccidentType()
            mViewModel.saveAccidentCache(editParams)
        } else {
            val danger = mViewModel.dangerLiveData.value ?: return
            editParams["id"] = danger.id
            editParams["address"] = mDataBind.stAddress.text.trim().toString()
            editParams["type"] = mDataBind.etType.text.trim().toString()
            mViewModel.saveDangerCache(editParams)
        }
    }

    /**
     * Returns the first message that applies, or null when every required field is filled.
     */
    private fun check(): String? {
        if (mTypeIndex == 1) {
            val address = mDataBind.stAddress.text.trim().toString()
            if (address.isEmpty()) return "请填写事故地点"

        } else {
            val address = mDataBind.stAddress.text.trim().toString()
            if (address.isEmpty()) return "请填写隐患地点"

            val type = mDataBind.etType.text.trim().toString()
            if (type.isEmpty()) return "请填写隐患类别"
        }
        return null
    }

    fun showAtCenter(position: Int, size: Int, typeIndex: Int) {
        mTypeIndex = typeIndex
        // The labels are set before clearStrData, which then empties the time and address fields
        // again.
        setDataType(typeIndex)
        dataSize = size
        mItemIndex = position

        clearStrData()

        super.showAtCenter()
        // Loading starts only after the dialog is shown, so the observers update views that are
        // already visible.
        freshData(position)
    }

    fun setDataType(type: Int) {
        if (type == 1) {
            mDataBind.tvTitle.setText("事故证据")
            mDataBind.tvsTitle.setText("取证现场信息")
            mDataBind.tvsPlateTime.setText("取证时间")
            mDataBind.stPlateTime.setText("请选择取证时间")
            mDataBind.tvsAddress.setText("事故地点")
            mDataBind.stAddress.setText("请选择事故地点")
            mDataBind.tvsType.setText("事故等级")
            mDataBind.stType.show()
            mDataBind.etType.hide()
        } else {
            mDataBind.tvTitle.setText("隐患证据")
            mDataBind.tvsTitle.setText("取证现场信息")
            mDataBind.tvsPlateTime.setText("取证时间")
            mDataBind.stPlateTime.setText("请选择取证时间")
            mDataBind.tvsAddress.setText("隐患地点")
            mDataBind.stAddress.setText("请选择隐患地点")
            mDataBind.tvsType.setText("隐患类别")
            mDataBind.stType.hide()
            mDataBind.etType.show()
        }
    }

    override fun dismiss() {
        // The album dialog is closed first so a photo preview does not stay open after this dialog
        // is gone.
        if (albumDialog.isShow())
            albumDialog.dismiss()
        super.dismiss()
    }
}
