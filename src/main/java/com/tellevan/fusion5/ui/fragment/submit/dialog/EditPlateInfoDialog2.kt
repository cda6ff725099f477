/*
 * Shows a centered dialog that the user cannot cancel, for editing the plate number, plate color
 * and violation code of an evidence record group, with the group's photos in a two-column grid.
 * showAtParent loads the group into mEvp. It fills the violation-code window with built-in and
 * aircraft-configured codes and prefills the plate cells, color radio and code before calling
 * show. The plate is typed one character per cell through a shared keyboard, and focus hops to the
 * next cell after each entry. Confirming checks the plate for codes containing 1039, writes the
 * fields into the record, saves it on an IO coroutine and passes the group to the listener.
 */
package com.tellevan.fusion5.ui.fragment.submit.dialog

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.collection.arrayMapOf
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.tellevan.fusion5.R
import com.tellevan.fusion5.databinding.DialogEditPlateInfoBinding
import com.tellevan.fusion5.entity.db.EvidenceRecordRepository
import com.tellevan.fusion5.entity.db.RepositoryProvider
import com.tellevan.fusion5.entity.media.EvidenceRecordGroup
import com.tellevan.fusion5.helper.AircraftCacheHelper
import com.tellevan.fusion5.ui.fragment.submit.plate.IEditTextSingle
import dji.v5.manager.datacenter.media.MediaFile
import dji.v5.ux.core.extension.hide
import dji.v5.ux.core.extension.isShow
import dji.v5.ux.core.extension.show
import dji.v5.ux.core.extension.showLongToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * All view wiring runs from init during construction, so a listener assigned later is read only
 * when a button is clicked.
 */
class EditPlateInfoDialog2(val mContext: Context) : CustomDialog() {
    private lateinit var mDataBind: DialogEditPlateInfoBinding
    /**
     * Set by showAtParent. When a listener exists, confirm needs this to be non-null, because the
     * argument is evaluated only if the listener is present.
     */
    var mEvp: EvidenceRecordGroup? = null
    private lateinit var mAdapter: MediaImageAdapter
    var mComfirmListener: ComfirmListener? = null

    val mainScope = MainScope()
    internal val repository: EvidenceRecordRepository by lazy {
        RepositoryProvider.providerEvidenceRecordRepository(mContext)
    }

    private val taskCodeWindow: TaskCodeWindow by lazy {
        TaskCodeWindow(mContext)
    }

    /**
     * An empty code means none was chosen, so confirm skips plate validation and saves type 4.
     * mVioDes holds the description without its "(code)" prefix.
     */
    var mVioCode = ""
    var mVioDes = ""

    init {
        initView()
    }

    private fun initView() {
        val onBindView = object : OnBindView<CustomDialog>(R.layout.dialog_edit_plate_info) {
            override fun onBind(dialog: CustomDialog, v: View) {
            }
        }
        setCustomView(onBindView)
        setAlign(CustomDialog.ALIGN.CENTER)
        setCancelable(false)
        // onBind is empty, so the binding is taken straight from customView and every view below
        // can be wired during construction.
        mDataBind = DataBindingUtil.bind<DialogEditPlateInfoBinding>(onBindView.customView)!!
        initPlateNbrView()
        mDataBind.tvComfirm.setOnClickListener {
            val rbCode = getRbCode()
            val plateNbr = getPlateNbr()
            // Only codes containing 1039, such as the built-in 1039A and 1039B, require a color
            // and a plate of the right length.
            if (mVioCode.contains("1039")) {       //违停代码需校验车牌颜色和号码
                when (rbCode) {
                    -1 -> {
                        //判断车牌颜色是否选择了
                        mDataBind.tvPhotoCount.showLongToast("请选择车牌颜色")
                        return@setOnClickListener
                    }

                    // Codes 51 and 52 correspond to the green radios, where et7 is visible, so
                    // they need 8 characters. Every other color needs 7. Example: blue with seven
                    // filled cells gives length 7 and passes.
                    51, 52 -> {
                        //绿牌
                        if (plateNbr.length != 8) {
                            mDataBind.tvPhotoCount.showLongToast("车牌号填错错误")
                            return@setOnClickListener
                        }

                    }

                    else -> {
                        if (plateNbr.length != 7) {
                            mDataBind.tvPhotoCount.showLongToast("车牌号填错错误")
                            return@setOnClickListener
                        }
                    }
                }
            }
            // With no group or no record, nothing is written or saved, but the listener below
            // still runs.
            mEvp?.er?.apply {
                this.plateNbr = plateNbr
                this.plateTypeCode = rbCode
                this.viocode = mVioCode
                this.vioDes = mVioDes
                this.type = if (mVioCode.isNotEmpty()) {
                    5
                } else {
                    4
                }
                // The update is launched without being awaited, so the listener and dismiss run
                // before the save finishes.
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
        //添加图片列表
        mDataBind.rvPhoto.layoutManager = GridLayoutManager(mContext, 2)
        mAdapter = MediaImageAdapter()
        mDataBind.rvPhoto.adapter = mAdapter

        // Green and yellow-green show the eighth cell et7. Other colors hide it, which also drops
        // it from getPlateNbr and from the length rule.
        mDataBind.radioPlate.setOnCheckedChangeListener { group, i ->
            when (i) {
                //绿牌选项显示第8位车牌
                R.id.ra_greenyellow, R.id.ra_green -> {
                    mDataBind.et7.show()
                }

                else -> {
                    mDataBind.et7.hide()
                }
            }
        }
        mDataBind.tvPlateCode.setOnClickListener {
            taskCodeWindow.showAtParent(it)
        }
        // Example: code 1039A with des "(1039A)text" stores mVioDes as "text", while the label
        // keeps the full des.
        taskCodeWindow.setOnClickListener { code, des ->
            mDataBind.tvPlateCode.text = des
            mVioDes = des.removePrefix("($code)")
            mVioCode = code
        }
    }

    private fun initPlateNbrView() {
        //输入一位后焦点跳到下一位
        val single = mDataBind.llPlate.getChildAt(0) as IEditTextSingle
        single.setTag(0)
        single.setmIKeyboardView(mDataBind.keyboard)
        single.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Deleting a character leaves the text empty, so focus stays in place instead of
            // jumping forward.
            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrEmpty())
                    return
                mDataBind.llPlate.getChildAt(1).requestFocus()
            }
        })
        // Each of cells 1 to 5 passes focus to cell i+1, so entering a character in cell 5 moves
        // focus to cell 6.
        for (i in 1..5) {
            val single = mDataBind.llPlate.getChildAt(i) as IEditTextSingle
            single.setTag(1)
            single.setmIKeyboardView(mDataBind.keyboard)
            single.addTextChangedListener(object : TextWatcher {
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
                    if (s.isNullOrEmpty())
                        return
                    mDataBind.llPlate.getChildAt(i + 1).requestFocus()
                }
            })
        }
        val plateEdit6 = mDataBind.llPlate.getChildAt(6) as IEditTextSingle
        plateEdit6.setTag(1)
        plateEdit6.setmIKeyboardView(mDataBind.keyboard)
        plateEdit6.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Cell 6 moves focus on to et7 only when that cell is visible. Otherwise it drops
            // focus, which ends entry after seven characters.
            override fun afterTextChanged(s: Editable?) {
                if (mDataBind.et7.visibility == View.VISIBLE) {
                    if (s.isNullOrEmpty())
                        return
                    mDataBind.et7.requestFocus()
                } else {
                    plateEdit6.clearFocus()
                }
            }
        })
        mDataBind.et7.setTag(1)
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

        // The keyboard reports its visibility as an int, and clTop's isShow receives true for any
        // nonzero value.
        mDataBind.keyboard.setOnVisibilityChangedListener {
            mDataBind.clTop.isShow(it != 0)
        }
    }

    /**
     * Characters go into consecutive cells starting at child 0, so the plate must fit the cells of
     * llPlate. Each setText fires that cell's watcher, so focus moves as the cells fill.
     */
    private fun setPlateNbr(plateNbr: String?) {
        if (plateNbr.isNullOrEmpty()) {
            clearPlateNbr()
        } else {
            clearPlateNbr()
            var j = 0
            plateNbr.forEach {
                (mDataBind.llPlate.getChildAt(j++) as IEditTextSingle).setText(it.toString())
            }
        }
    }

    /**
     * Empties children 0 to 7 of llPlate, so the row needs at least eight IEditTextSingle
     * children.
     */
    private fun clearPlateNbr() {
        for (i in 0..7) {
            (mDataBind.llPlate.getChildAt(i) as IEditTextSingle).setText("")
        }
    }

    /**
     * Joins trimmed cells 0 to 6, then adds et7 only if it is visible. Empty cells add nothing, so
     * a half-filled plate comes out short and fails the length check.
     */
    private fun getPlateNbr(): String {
        val stringBuffer = StringBuffer()
        for (i in 0..6) {
            stringBuffer.append((mDataBind.llPlate.getChildAt(i) as IEditTextSingle).text.toString().trim())
        }
        if (mDataBind.et7.visibility == View.VISIBLE) {
            stringBuffer.append(mDataBind.et7.text.toString().trim())
        }
        return stringBuffer.toString()
    }

    fun setOnComfirmListener(clickListener: ComfirmListener) {
        mComfirmListener = clickListener
    }

    /**
     * Maps the checked color radio to the stored plate type code. With no radio checked it returns
     * -1, which confirm rejects for 1039 codes.
     */
    fun getRbCode(): Int {
        val r = when (mDataBind.radioPlate.checkedRadioButtonId) {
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

            else -> -1
        }
        return r
    }

    /**
     * The default of 51 applies only when the argument is omitted. A null or unknown code that is
     * passed in falls to the else branch and checks blue. Checking fires the radio listener, so
     * et7 visibility follows the loaded code.
     */
    private fun setRbCode(plateTypeCode: Int? = 51) {
        val checkID = when (plateTypeCode) {
            2 -> {
                R.id.ra_blue
            }

            1 -> {
                R.id.ra_yellow
            }

            52 -> {
                R.id.ra_green
            }

            51 -> {
                R.id.ra_greenyellow
            }

            else -> R.id.ra_blue
        }
        mDataBind.radioPlate.check(checkID)
    }

    /**
     * When isAlbum is false, only the violation-code picker is disabled and its arrow hidden; the
     * plate cells and radios are not touched here.
     */
    fun showAtParent(isAlbum: Boolean, evp: EvidenceRecordGroup) {
        mEvp = evp
        val ls = mutableListOf<MediaFile>()
        // Media entries with a null mediaFile are skipped, so the count shown can be lower than
        // the size of mediaFileList.
        mEvp?.mediaFileList?.forEach {
            it.mediaFile?.let { file ->
                ls.add(file)
            }
        }
        //违法代码选项：内置代码加上飞行器配置的代码
        val map = arrayMapOf(
            "(1039A)非严管路段违反规定停放、临时停车且驾驶人不在现场或驾驶人虽在现场拒绝立即驶离，妨碍其他车辆、行人通行的" to "1039A",
            "(1039B)严管路段违反规定停放、临时停车且驾驶人不在现场或驾驶人虽在现场拒绝立即驶离，妨碍其他车辆、行人通行的" to "1039B"
        )
        // Aircraft codes use the same "(code)description" key format, so putAll overwrites any
        // entry with an identical key.
        AircraftCacheHelper.getInstance().plateInfo?.vioCodeVOList?.let { vioList ->
            map.putAll(vioList.associate { "(${it.code})" + it.description to it.code })
        }
        taskCodeWindow.setNewMapDate(map)
        mAdapter.setNewInstance(ls)
        mDataBind.tvPhotoCount.text = "(${ls.size}张)"
        // The plate is filled before the color radio is checked, and the radio listener then shows
        // or hides et7.
        setPlateNbr(mEvp?.er?.plateNbr)
        setRbCode(mEvp?.er?.plateTypeCode)
        mEvp?.er?.let {
            mVioCode = it.viocode
            mVioDes = it.vioDes
            // When the record has no code, both the label and the window selection are set to an
            // empty string.
            val vioCodeDes = if (mVioCode.isNotEmpty()) {
                "(${it.viocode})" + it.vioDes
            } else {
                ""
            }
            taskCodeWindow.updateSelect(vioCodeDes)
            mDataBind.tvPlateCode.text = vioCodeDes
        }
        if (!isAlbum) {
            //只能查看不能修改
            mDataBind.tvPlateCode.isEnabled = false
            mDataBind.ivSelect.hide()
        } else {
            mDataBind.tvPlateCode.isEnabled = true
            mDataBind.ivSelect.show()
        }
        show()
    }

    abstract class ComfirmListener {
        abstract fun onComfirm(ev: EvidenceRecordGroup)
        abstract fun onCancel()
    }
}
