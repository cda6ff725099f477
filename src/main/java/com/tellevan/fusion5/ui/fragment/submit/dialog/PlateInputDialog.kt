/*
 * Shows a popup for entering a vehicle plate number one character per field, with a radio group
 * that picks a plate type and a pager of images. showAtParent stores an EvidenceRecord, preloads
 * the radio choice and the characters from it, then shows the popup. Each character field moves
 * focus to the next one once it gets text, and the radio choice decides whether the extra eighth
 * field is shown. On confirm, rbCode and plateNbr are read and the length is checked against the
 * type. The listener then gets both values with the stored record, and the popup closes.
 */
package com.tellevan.fusion5.ui.fragment.submit.dialog

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.tellevan.fusion5.R
import com.tellevan.fusion5.entity.media.EvidenceRecord
import com.tellevan.fusion5.ui.fragment.submit.plate.IEditTextSingle
import com.tellevan.fusion5.ui.fragment.submit.plate.IKeyboardView
import com.tellevan.fusion5.view.windowview.submit.PlateImageAdapter
import dji.v5.ux.core.extension.hide
import dji.v5.ux.core.extension.show
import dji.v5.ux.core.extension.showLongToast
import razerdp.basepopup.BasePopupWindow

class PlateInputDialog(mContext: Context) :
    BasePopupWindow(mContext) {

    private lateinit var keyboard: IKeyboardView
    /**
     * Row whose children 0 to 6 are the always-counted character fields, read by index in
     * plateNbr, setPlateNbr and clearPlateNbr.
     */
    private lateinit var llPlate: LinearLayout
    /**
     * Extra eighth character field; plateNbr counts it only while it is visible.
     */
    private lateinit var et7: IEditTextSingle
    private lateinit var radiaoPlate: RadioGroup
    var mComfirmListener: ComfirmListener? = null
    private lateinit var mTvCancel: TextView
    private var rootView: View? = null

    private lateinit var mAdapter: PlateImageAdapter

    /**
     * Record given to showAtParent and handed back unchanged to onComfirm.
     */
    var mEv: EvidenceRecord? = null

    init {
        initView()
    }

    /**
     * Outside touches and the back key are disabled, so the popup closes only through the confirm
     * or cancel handlers, which both call dismiss.
     */
    private fun setPopConfig() {
        setOutSideTouchable(false)
        setOutSideDismiss(false)
        setBackPressEnable(false)
        setKeyboardAdaptive(true)
        setPriority(Priority.LOW)
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    private fun initView() {
        setPopConfig()
        // The content view must be set before any findViewById call below, and initPlateNbrView
        // needs llPlate, et7 and keyboard already assigned.
        setContentView(R.layout.dialog_plate_input)
        rootView = findViewById(R.id.rootView)
        mTvCancel = findViewById(R.id.tvCancel)
        radiaoPlate = findViewById(R.id.radio_plate)
        llPlate = findViewById(R.id.ll_plate)
        et7 = findViewById(R.id.et7)
        keyboard = findViewById(R.id.keyboard)
        initPlateNbrView()
        // Validation example: with green checked, rbCode is 52 and et7 is visible, so all eight
        // fields must hold one character each. With blue, rbCode is 2, et7 is hidden and seven
        // characters are needed.
        findViewById<TextView>(R.id.tvComfirm).setOnClickListener {
            val rbCode = rbCode
            val plateNbr = plateNbr
            // Returning early leaves the popup open so the user can correct the input.
            if (rbCode == -1) {
                mTvCancel.showLongToast("请选择车牌颜色")
                return@setOnClickListener
            } else if (rbCode == 51 || rbCode == 52) {
                if (plateNbr.length != 8) {
                    mTvCancel.showLongToast("车牌号填错错误")
                    return@setOnClickListener
                }
            } else {
                if (plateNbr.length != 7) {
                    mTvCancel.showLongToast("车牌号填错错误")
                    return@setOnClickListener
                }
            }
            if (mComfirmListener != null) {
                mComfirmListener!!.onComfirm(rbCode, plateNbr, mEv!!)
            }
            dismiss()
        }
        // Cancel notifies the listener, if any, and closes without reading or checking the fields.
        mTvCancel.setOnClickListener {
            if (mComfirmListener != null) {
                mComfirmListener!!.onCancel()
            }
            dismiss()
        }
        mAdapter = PlateImageAdapter()
        findViewById<ViewPager2>(R.id.mViewPager2).adapter = mAdapter
        // Keeps et7 visible only for the two types whose codes require eight characters, so
        // plateNbr and the length check agree.
        radiaoPlate.setOnCheckedChangeListener { _, i ->
            if (i == R.id.ra_greenyellow || i == R.id.ra_green) {
                et7.show()
            } else {
                et7.hide()
            }
        }
    }

    /**
     * Chains focus through the fields so each character entered moves the cursor onward, and links
     * every field to the shared custom keyboard.
     */
    private fun initPlateNbrView() {
        (llPlate.getChildAt(0) as IEditTextSingle).apply {
            tag = 0
            setmIKeyboardView(keyboard)
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence?,
                    i: Int,
                    i1: Int,
                    i2: Int
                ) {
                }

                override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
                override fun afterTextChanged(editable: Editable?) {
                    if (!editable.isNullOrEmpty()) {
                        llPlate.getChildAt(1).requestFocus()
                    }
                }
            })
        }
        // Children 1 to 5 each jump to child i + 1, so child 5 hands focus to child 6.
        for (i in 1..5) {
            (llPlate.getChildAt(i) as IEditTextSingle).apply {
                tag = 1
                setmIKeyboardView(keyboard)
                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        charSequence: CharSequence?,
                        i2: Int,
                        i3: Int,
                        i4: Int
                    ) {
                    }

                    override fun onTextChanged(
                        charSequence: CharSequence?,
                        i2: Int,
                        i3: Int,
                        i4: Int
                    ) {
                    }

                    override fun afterTextChanged(editable: Editable?) {
                        if (!editable.isNullOrEmpty()) {
                            llPlate.getChildAt(i + 1).requestFocus()
                        }
                    }
                })
            }
        }
        (llPlate.getChildAt(6) as IEditTextSingle).apply {
            tag = 1
            setmIKeyboardView(keyboard)
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence?,
                    i: Int,
                    i1: Int,
                    i2: Int
                ) {
                }

                override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
                override fun afterTextChanged(editable: Editable?) {
                    // Child 6 passes focus to et7 only when the eighth field is in use; otherwise
                    // entry ends here and focus is cleared.
                    if (et7.visibility == View.VISIBLE) {
                        if (!editable.isNullOrEmpty()) {
                            et7.requestFocus()
                        }
                    } else {
                        clearFocus()
                    }
                }
            })
        }
        et7.apply {
            tag = 1
            setmIKeyboardView(keyboard)
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence?,
                    i: Int,
                    i1: Int,
                    i2: Int
                ) {
                }

                override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
                override fun afterTextChanged(editable: Editable?) {
                    // Last field of the chain, so any change ends entry by clearing focus.
                    et7.clearFocus()
                }
            })
        }
    }

    /**
     * Writes one character per field starting at child 0. For example, an eight-character number
     * puts its last character into child 7.
     */
    private fun setPlateNbr(nbr: String) {
        clearPlateNbr()
        var index = 0
        for (c in nbr) {
            val view = llPlate.getChildAt(index++)
            (view as IEditTextSingle).setText(c.toString())
        }
    }

    private fun clearPlateNbr() {
        for (i in 0..7) {
            val view = llPlate.getChildAt(i)
            (view as IEditTextSingle).setText("")
        }
    }

    /**
     * Joins the trimmed text of children 0 to 6, then et7 if visible. A field left empty just
     * shortens the result, which the length check on confirm then rejects.
     */
    private val plateNbr: String
        get() {
            val buffer = StringBuffer()
            for (i in 0..6) {
                val view = llPlate.getChildAt(i)
                buffer.append((view as IEditTextSingle).text.toString().trim())
            }
            if (et7.visibility == View.VISIBLE) {
                buffer.append(et7.text.toString().trim())
            }
            return buffer.toString()
        }

    /**
     * Replaces the pager's image list with the given URLs.
     */
    fun setImageUrls(urls: MutableList<String>) {
        mAdapter.setNewInstance(urls)
    }

    fun setOnComfirmListener(clickListener: ComfirmListener) {
        mComfirmListener = clickListener
    }

    /**
     * Callback for the two buttons; onComfirm runs only after validation passes.
     */
    abstract class ComfirmListener {
        abstract fun onComfirm(code: Int, number: String, ev: EvidenceRecord)
        abstract fun onCancel()
    }

    /**
     * Maps the checked radio button to a numeric code, or -1 when no listed button is checked,
     * which the confirm handler rejects.
     */
    val rbCode: Int
        get() {
            val checkedRadioButtonId = radiaoPlate.checkedRadioButtonId
            return if (checkedRadioButtonId == R.id.ra_blue) {
                2
            } else if (checkedRadioButtonId == R.id.ra_yellow) {
                1
            } else if (checkedRadioButtonId == R.id.ra_green) {
                52
            } else if (checkedRadioButtonId == R.id.ra_greenyellow) {
                51
            } else {
                -1
            }
        }

    /**
     * Reverse of rbCode. Any unknown code, including the -1 passed for an empty plate, checks the
     * blue button, so the check listener hides et7.
     */
    private fun setRbCode(code: Int) {
        val i = when (code) {
            1 -> R.id.ra_yellow
            2 -> R.id.ra_blue
            51 -> R.id.ra_greenyellow
            52 -> R.id.ra_green
            else -> R.id.ra_blue
        }
        radiaoPlate.check(i)
    }

    /**
     * The record must be given here before confirming, because the confirm handler passes it on
     * with a non-null assertion.
     */
    fun showAtParent(ev: EvidenceRecord) {
        mEv = ev
        if (ev.plateNbr.isEmpty()) {
            setRbCode(-1)
            clearPlateNbr()
        } else {
            setRbCode(ev.plateTypeCode)
            setPlateNbr(ev.plateNbr)
        }
        showPopupWindow()
    }

    override fun dismiss() {
        super.dismiss()
    }

    companion object
}
