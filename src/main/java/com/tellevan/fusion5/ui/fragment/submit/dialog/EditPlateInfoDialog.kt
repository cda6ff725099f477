/*
 * Shows a popup for correcting the plate number, plate color and violation code of one evidence
 * record group, then writes the edits back to the database. showAtParent loads the group's photos,
 * plate characters, color radio and violation choices into the bound views, then shows the window.
 * The confirm button reads these back through getPlateNbr and getRbCode, checks them when the code
 * contains "1039", copies them onto the record and hands the group to the listener. Plate
 * characters are typed one per cell on a custom keyboard, and text watchers move focus from cell
 * to cell. mVioCode and mVioDes are shared by the code picker callback, showAtParent and the
 * confirm handler.
 */
package com.tellevan.fusion5.ui.fragment.submit.dialog

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import androidx.collection.arrayMapOf
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.tellevan.fusion5.R
import com.tellevan.fusion5.databinding.DialogEditPlateInfoBinding
import com.tellevan.fusion5.entity.db.EvidenceRecordRepository
import com.tellevan.fusion5.entity.db.RepositoryProvider
import com.tellevan.fusion5.entity.media.EvidenceRecordGroup
import com.tellevan.fusion5.helper.AircraftCacheHelper
import com.tellevan.fusion5.ui.fragment.submit.plate.IEditTextSingle
import dji.v5.ux.core.extension.hide
import dji.v5.ux.core.extension.isShow
import dji.v5.ux.core.extension.show
import dji.v5.ux.core.extension.showLongToast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import razerdp.basepopup.BasePopupWindow

class EditPlateInfoDialog(mContext: Context) : BasePopupWindow(mContext) {

    /**
     * Gets the edited group on confirm, or onCancel from the back button; the popup is dismissed
     * after either call.
     */
    var mComfirmListener: ComfirmListener? = null
    private lateinit var mDataBind: DialogEditPlateInfoBinding
    private lateinit var mAdapter: MediaImageAdapter
    /**
     * Set by showAtParent. The confirm handler changes its record in place and passes it to the
     * listener, so showAtParent must run before confirm.
     */
    var mEvp: EvidenceRecordGroup? = null // 目标证据组
    /**
     * Used only to run the database update off the main thread.
     */
    val mainScope: CoroutineScope = MainScope()

    private val repository: EvidenceRecordRepository by lazy {
        RepositoryProvider.providerEvidenceRecordRepository(context)
    }

    private val taskCodeWindow : TaskCodeWindow by lazy { TaskCodeWindow(mContext) }

    /**
     * Filled from the record in showAtParent and replaced when the user picks an entry in
     * taskCodeWindow. An empty code marks the record as having no violation.
     */
    var mVioCode = ""
    var mVioDes = ""

    init {
        initView()
    }

    private fun setPopConfig() {
        // With outside touches and the back key disabled, the popup closes only through the
        // confirm or back buttons.
        setOutSideTouchable(false)
        setOutSideDismiss(false)
        setBackPressEnable(false)
        setKeyboardAdaptive(true)
        setPriority(BasePopupWindow.Priority.LOW) // 让当前popupView弹窗优先级降低
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    private fun initView() {
        setPopConfig()
        setContentView(R.layout.dialog_edit_plate_info)
        // The binding must exist before initPlateNbrView and the listeners below reach its views.
        mDataBind = DataBindingUtil.bind(contentView)!!
        initPlateNbrView()
        mDataBind.tvComfirm.setOnClickListener {
            val currCode = getRbCode()
            val currPlate = getPlateNbr()
            // The plate is checked only when the violation code contains "1039". Otherwise any
            // plate text and color code, even -1, is saved as it is. Codes 51 and 52 need 8
            // characters and the other colors need 7. For example, ra_blue with only six cells
            // filled gives length 6, so a toast is shown and the handler returns.
            if (mVioCode.contains("1039")) {
                if (currCode == -1) {
                    mDataBind.tvPhotoCount.showLongToast("请选择车牌颜色")
                    return@setOnClickListener
                } else if (currCode == 51 || currCode == 52) {
                    if (currPlate.length != 8) {
                        mDataBind.tvPhotoCount.showLongToast("车牌号填错错误")
                        return@setOnClickListener
                    }
                } else {
                    if (currPlate.length != 7) {
                        mDataBind.tvPhotoCount.showLongToast("车牌号填错错误")
                        return@setOnClickListener
                    }
                }
            }
            mEvp?.er?.apply {
                this.plateNbr = currPlate
                this.plateTypeCode = currCode
                this.viocode = mVioCode
                this.vioDes = mVioDes
                // Type 5 when a violation code is set, 4 otherwise.
                this.type = if (mVioCode.isNotEmpty()) 5 else 4
                // The update runs on the IO dispatcher, while the listener call and dismiss below
                // go ahead at once without waiting for it.
                mainScope.launch(Dispatchers.IO) {
                    repository.update(this@apply)
                }
            }
            mComfirmListener?.onComfirm(mEvp!!)
            dismiss()
        }
        mDataBind.ivBack.show()
        mDataBind.ivBack.setOnClickListener {
            mComfirmListener?.onCancel()
            dismiss()
        }
        mDataBind.rvPhoto.layoutManager = GridLayoutManager(context, 2)
        mAdapter = MediaImageAdapter()
        mDataBind.rvPhoto.adapter = mAdapter
        // Only ra_green and ra_greenyellow show et7. getPlateNbr reads et7 only while it is
        // visible, which matches the 8-character rule for codes 52 and 51.
        mDataBind.radioPlate.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == R.id.ra_greenyellow || checkedId == R.id.ra_green) {
                mDataBind.et7.show()
            } else mDataBind.et7.hide()
        }
        mDataBind.tvPlateCode.setOnClickListener {
            taskCodeWindow.showAtParent(it)
        }
        // Picker entries read "(code)description", so removing the "(code)" prefix leaves the
        // plain description. For example, code "1039A" with text "(1039A)…" keeps only the text
        // after the parenthesis.
        taskCodeWindow.setOnClickListener { code, des ->
            mDataBind.tvPlateCode.text = des
            mVioDes = des.removePrefix("($code)")
            mVioCode = code
        }
    }

    /**
     * Links cells 0 to 6 of llPlate and the extra cell et7 to the shared keyboard, and chains
     * focus so that a non-empty cell passes focus to the next one.
     */
    private fun initPlateNbrView() {
        var child0 = mDataBind.llPlate.getChildAt(0) as IEditTextSingle
        child0.tag = 0

        child0.setmIKeyboardView(mDataBind.keyboard)
        child0.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                if (!s.isNullOrEmpty()) {
                    mDataBind.llPlate.getChildAt(1).requestFocus()
                }
            }

        })
        // Cell i hands focus to cell i + 1, so cell 5 passes it to cell 6.
        for (i in 1..5) {
            val childi = mDataBind.llPlate.getChildAt(i) as IEditTextSingle
            childi.tag = 1
            childi.setmIKeyboardView(mDataBind.keyboard)
            childi.addTextChangedListener(object : TextWatcher {

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    if (!s.isNullOrEmpty()) {
                        mDataBind.llPlate.getChildAt(i + 1).requestFocus()
                    }
                }

            })
        }
        val child6 = mDataBind.llPlate.getChildAt(6) as IEditTextSingle
        child6.tag = 1
        child6.setmIKeyboardView(mDataBind.keyboard)
        child6.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Cell 6 passes focus to et7 only while et7 is visible; otherwise it drops focus,
            // which ends input.
            override fun afterTextChanged(s: Editable?) {
                if (mDataBind.et7.isVisible) {
                    if (!s.isNullOrEmpty()) {
                        mDataBind.et7.requestFocus()
                    }
                } else {
                    child6.clearFocus()
                }
            }

        })
        mDataBind.et7.tag = 1
        mDataBind.et7.setmIKeyboardView(mDataBind.keyboard)
        mDataBind.et7.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                mDataBind.et7.clearFocus()
            }

        })
        // 键盘显示时隐藏顶部区域
        mDataBind.keyboard.setOnVisibilityChangedListener {
            // clTop is shown only while the keyboard is not visible.
            mDataBind.clTop.isShow(it != View.VISIBLE)
        }
    }

    /**
     * Clears first, then writes one character per child starting at child 0; "AB12345" fills
     * children 0 to 6. A null or empty plate leaves every cell blank.
     */
    private fun setPlateNbr(plateNbr: String?) {
        if (plateNbr.isNullOrEmpty()) {
            clearPlateNbr()
        } else {
            clearPlateNbr()
            var i = 0
            plateNbr.forEach {
                mDataBind.llPlate.getChildAt(i++).let { child ->
                    (child as IEditTextSingle).setText(it.toString())
                }
            }
        }
    }

    private fun clearPlateNbr() {
        for (i in 0..7) {
            (mDataBind.llPlate.getChildAt(i) as IEditTextSingle).setText("")
        }
    }

    /**
     * Joins the trimmed text of cells 0 to 6, plus et7 when it is visible. Empty cells add
     * nothing, so a gap shortens the result, and for "1039" codes it fails the length check on
     * confirm.
     */
    private fun getPlateNbr(): String {
        val sb = StringBuffer()
        for (i in 0..6) {
            sb.append((mDataBind.llPlate.getChildAt(i) as IEditTextSingle).getText().toString().trim())
        }
        if (mDataBind.et7.isVisible) {
            sb.append(mDataBind.et7.getText().toString().trim())
        }
        return sb.toString()
    }

    fun setOnComfirmListener(clickListener: ComfirmListener) {
        mComfirmListener = clickListener
    }


    abstract class ComfirmListener {
        abstract fun onComfirm(ev: EvidenceRecordGroup)
        abstract fun onCancel()
    }

    /**
     * Maps the checked radio to a color code: ra_blue 2, ra_yellow 1, ra_green 52, ra_greenyellow
     * 51, and -1 when none is checked.
     */
    fun getRbCode(): Int {
        return when (mDataBind.radioPlate.checkedRadioButtonId) {
            R.id.ra_blue -> {
                2
            }

            R.id.ra_yellow -> {
                1
            }

            R.id.ra_green -> {
                52
            }

            R.id.ra_greenyellow -> {
                51
            }

            else -> {
                -1
            }
        }
    }

    /**
     * Reverses getRbCode. The default 51 applies only when the method is called with no argument;
     * an explicit null or an unknown code checks ra_blue. Since showAtParent passes the record's
     * value, a null plateTypeCode selects ra_blue.
     */
    private fun setRbCode(code: Int? = 51) {
        when (code) {
            2 -> {
                mDataBind.radioPlate.check(R.id.ra_blue)
            }

            1 -> {
                mDataBind.radioPlate.check(R.id.ra_yellow)
            }

            52 -> {
                mDataBind.radioPlate.check(R.id.ra_green)
            }

            51 -> {
                mDataBind.radioPlate.check(R.id.ra_greenyellow)
            }

            else -> {
                mDataBind.radioPlate.check(R.id.ra_blue)
            }
        }
    }

    /**
     * Fills every view from evp before showPopupWindow; isAlbum decides whether the violation code
     * can be changed.
     */
    fun showAtParent(isAlbum: Boolean, evp: EvidenceRecordGroup) {
        mEvp = evp
        // Entries without a media file are dropped, so the photo count covers only existing files.
        val mediaFiles = evp.mediaFileList.mapNotNull {
            it.mediaFile
        }.toMutableList()
        // Keys are display text and values are codes. Entries from the cached plate info are added
        // after the two built-in ones, and a matching key replaces the built-in entry.
        val vioMap = arrayMapOf(
            "(1039A)非严管路段违反规定停放、临时停车且驾驶人不在现场或驾驶人虽在现场拒绝立即驶离，妨碍其他车辆、行人通行的" to "1039A",
            "(1039B)严管路段违反规定停放、临时停车且驾驶人不在现场或驾驶人虽在现场拒绝立即驶离，妨碍其他车辆、行人通行的" to "1039B"
        )
        AircraftCacheHelper.getInstance().plateInfo?.vioCodeVOList?.let { vioList ->
            vioMap.putAll(vioList.associate { "(${it.code})${it.description}" to it.code })
        }
        taskCodeWindow.setNewMapDate(vioMap)
        mAdapter.setNewInstance(mediaFiles)
        mDataBind.tvPhotoCount.text = "(${mediaFiles.size}张)"
        val currCode = mEvp?.er?.plateTypeCode
        val currPlate = mEvp?.er?.plateNbr
        setPlateNbr(currPlate)
        setRbCode(currCode)
        mEvp?.er?.apply {
            this@EditPlateInfoDialog.mVioCode = this.viocode
            this@EditPlateInfoDialog.mVioDes = this.vioDes
            // Rebuilds the text in the same "(code)description" form as the picker keys so
            // updateSelect can match it; an empty code leaves it blank.
            val currVio = if(this@EditPlateInfoDialog.mVioCode.isNotEmpty()) "(${this.viocode})${this.vioDes}" else ""
            taskCodeWindow.updateSelect(currVio)
            mDataBind.tvPlateCode.text = currVio
        }
        // When isAlbum is false the code field is disabled and ivSelect hidden, so mVioCode keeps
        // the record's value.
        if (!isAlbum) {
            mDataBind.tvPlateCode.isEnabled = false
            mDataBind.ivSelect.hide()
        } else {
            mDataBind.tvPlateCode.isEnabled = true
            mDataBind.ivSelect.show()
        }
        showPopupWindow()
    }

    override fun dismiss() {
        super.dismiss()
    }
}
