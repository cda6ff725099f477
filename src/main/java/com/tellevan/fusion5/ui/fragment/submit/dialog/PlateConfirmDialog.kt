/*
 * Shows a non-dismissable popup where the user checks a vehicle's plate color and number against a
 * swipeable set of evidence photos. showAtParent stores the record and photos, loads scaled photo
 * URLs into the pager and pre-fills color and characters from a detection result before showing.
 * The color radio group shows or hides an extra eighth character box, and getPlateNbr reads that
 * box only while it is visible. Confirm checks that a color is chosen and that the number has 8
 * characters for codes 51/52 or 7 otherwise, then passes everything to mComfirmListener and
 * dismisses; Cancel calls onCancel and dismisses.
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
import com.tellevan.fusion5.entity.sn.PlateDectInfo
import com.tellevan.fusion5.ui.fragment.submit.plate.IEditTextSingle
import com.tellevan.fusion5.ui.fragment.submit.plate.IKeyboardView
import com.tellevan.fusion5.ui.fragment.submit.plate.PlatePhotoDTO
import com.tellevan.fusion5.view.windowview.submit.PlateImageAdapter
import dji.v5.ux.core.extension.hide
import dji.v5.ux.core.extension.show
import dji.v5.ux.core.extension.showLongToast
import razerdp.basepopup.BasePopupWindow

class PlateConfirmDialog(mContext: Context) : BasePopupWindow(mContext) {

    private lateinit var rootView: View
    private lateinit var mViewPager2: ViewPager2
    private lateinit var mTvCancel: TextView
    private lateinit var mTvCount: TextView
    var mComfirmListener: ComfirmListener? = null
    /**
     * Set by showAtParent and returned unchanged through onComfirm; confirm force-unwraps it, so
     * showAtParent must run before the user can confirm.
     */
    var mEv: EvidenceRecord? = null
    /**
     * Also drives the page counter's total, so it must be set before any page change.
     */
    var mImgaes: List<PlatePhotoDTO>? = null
    private lateinit var mAdapter: PlateImageAdapter
    private lateinit var radiaoPlate:RadioGroup
    private lateinit var llPlate:LinearLayout
    private lateinit var et7:IEditTextSingle
    private lateinit var keyboard:IKeyboardView
    /**
     * Views and listeners are built at construction time, so the setters below can be called
     * before the popup is first shown.
     */
    init {
        initView()
    }

    /**
     * Outside taps and the back key do not close the popup, so only the confirm and cancel buttons
     * dismiss it.
     */
    private fun setPopConfig() {
        setOutSideTouchable(false)
        setOutSideDismiss(false)
        setBackPressEnable(false)
        setKeyboardAdaptive(true)
        setPriority(BasePopupWindow.Priority.LOW)
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    private fun initView() {
        setPopConfig()
        setContentView(R.layout.dialog_plate_comfirm)
        rootView = findViewById(R.id.rootView)
        mViewPager2 = findViewById(R.id.mViewPager2)
        mTvCancel = findViewById(R.id.tvCancel)
        mTvCount = findViewById(R.id.tv_page_count)
        radiaoPlate = findViewById(R.id.radio_plate)
        llPlate = findViewById(R.id.ll_plate)
        et7= findViewById<IEditTextSingle>(R.id.et7)
        keyboard= findViewById<IKeyboardView>(R.id.keyboard)
        // Must run after llPlate, keyboard and et7 are bound, because it wires them together.
        initPlateNbrView()
        val dialog = this
        findViewById<TextView>(R.id.tvComfirm).setOnClickListener {
                val rbCode=this.rbCode
                val plateNbr=getPlateNbr()
                if(rbCode==-1){
                    mTvCount.showLongToast("请选择车牌颜色")
                    return@setOnClickListener
                }else if(rbCode==51||rbCode==52){//绿牌为8位
                   if(plateNbr.length!=8){
                       mTvCount.showLongToast("车牌号填错错误")
                       return@setOnClickListener
                   }

                }else{
                    if(plateNbr.length!=7){
                        mTvCount.showLongToast("车牌号填错错误")
                        return@setOnClickListener
                    }

                }
            	// Runs only after validation passes; the listener receives the stored photos and
            	// record.
            	mComfirmListener?.onComfirm(rbCode,plateNbr,mImgaes!!,mEv!!)
            	dialog.dismiss()
            }
        mTvCancel.setOnClickListener { v ->
            mComfirmListener?.onCancel()
            dialog.dismiss()
        }
        mAdapter= PlateImageAdapter()
        mViewPager2.adapter = mAdapter
        //监听页面滑动，修改计数
        mViewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Position is zero-based, so the first of five photos shows "1/5".
                mTvCount.text = "${position + 1}/${mImgaes!!.size}"
            }
        })
        // Green and yellow-green plates show the eighth box; other colors hide it, and its text is
        // then left out of the number.
        radiaoPlate.setOnCheckedChangeListener { group, i ->
            when(i){
                R.id.ra_green,R.id.ra_greenyellow->{
                    et7.show()
                }else->{
                    et7.hide()
                }
            }
        }
    }

    /**
     * Children 0 to 6 of llPlate are single-character boxes sharing one keyboard; typing in a box
     * moves focus to the next one, so the user can enter the plate without tapping each box. The
     * first box gets tag 0 and the rest get tag 1.
     */
    private fun initPlateNbrView(){
        val single1 = llPlate.getChildAt(0) as IEditTextSingle
        single1.tag = 0
        single1.setmIKeyboardView(keyboard)
        (single1 as TextView).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                if (editable != null && editable.isNotEmpty()) {
                    llPlate.getChildAt(1).requestFocus()
                }
            }
        })
        // Box i moves focus to box i+1, so box 5 hands off to box 6. The i read in
        // afterTextChanged is the loop variable, not the onTextChanged parameter.
        for (i in 1..5) {
            val single2=(llPlate.getChildAt(i) as IEditTextSingle )
            single2.tag = 1
            single2.setmIKeyboardView(keyboard)
            (single2 as (TextView)).addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
                override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
                override fun afterTextChanged(editable: Editable?) {
                    if (editable != null && editable.isNotEmpty()) {
                        val position=i
                        llPlate.getChildAt(position + 1).requestFocus()
                    }
                }
            })
        }
        val lastPlate=(llPlate.getChildAt(6) as IEditTextSingle)
        lastPlate.tag = 1
        lastPlate.setmIKeyboardView(keyboard)
        (lastPlate as TextView).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                //最后一个
                if (et7.visibility == View.VISIBLE) {
                    if (editable != null && editable.isNotEmpty()) {
                        et7.requestFocus()
                    }
                } else {
                    lastPlate.clearFocus()
                }
            }
        })
        et7.tag = 1
        et7.setmIKeyboardView(keyboard)
        (et7 as TextView).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            // Any change clears focus, so entry always ends at the eighth box.
            override fun afterTextChanged(editable: Editable?) {
                et7.clearFocus()
            }
        })
    }

    /**
     * Clears all boxes first, then writes one character per child in order; "ABC1234" fills
     * children 0 to 6.
     */
    private fun setPlateNbr(nbr: String) {
        clearPlateNbr()
        var index = 0
        for (element in nbr) {
            val child = llPlate.getChildAt(index++) as IEditTextSingle
            child.setText(element.toString())
        }
    }

    /**
     * Clears children 0 to 7, so a number left over from a previous plate is removed.
     */
    private fun clearPlateNbr() {
        var index = 0
        while(index<8) {
            val child = llPlate.getChildAt(index++) as IEditTextSingle
            child.setText("")
        }
    }

    /**
     * Trimmed box texts are joined in order, and empty boxes add nothing; with only six boxes
     * filled the result has length 6, so confirm rejects it.
     */
    private fun getPlateNbr(): String {
        val sb = StringBuffer()
        for (i in 0..6) {
            val child = llPlate.getChildAt(i) as IEditTextSingle
            sb.append(child.text.toString().trim())
        }
        if(et7.visibility==View.VISIBLE){
            sb.append(et7.text.toString().trim())
        }

        return sb.toString()
    }


    //获取URL列表显示到viewpager
    fun setImageUrls(urls: MutableList<String>) {
        // Replaces the pager's data with the new URL list.
        mAdapter.setNewInstance(urls)
    }

    //设置确定按钮监听
    fun setOnComfirmListener(clickListener: ComfirmListener) {
        mComfirmListener = clickListener
    }


    /**
     * Maps the checked radio button to a plate color code: 1, 2, 52 or 51, or -1 when nothing is
     * checked.
     */
    val rbCode:Int
    get(){
        val rbCode = radiaoPlate.checkedRadioButtonId.let {
            when (it) {
                R.id.ra_yellow -> 1 //yellow
                R.id.ra_blue -> 2//blue
                R.id.ra_green -> 52//绿牌
                R.id.ra_greenyellow -> 51 //黄绿牌
                else -> -1//未填
            }
        }
        return rbCode
    }
    /**
     * The reverse of rbCode; any other code, including -1, checks blue, so a dialog opened without
     * detection data starts with blue selected.
     */
    private fun setRbCode(code:Int){
        radiaoPlate.check(
            when (code) {
                1 -> R.id.ra_yellow //yellow
                2 -> R.id.ra_blue//blue
                52 -> R.id.ra_green//绿牌
                51 -> R.id.ra_greenyellow //黄绿牌
                else -> R.id.ra_blue//未填
            })

    }
    fun showAtParent(parent: View, ev: EvidenceRecord,imgaes:List<PlatePhotoDTO>,info:PlateDectInfo?) {
        mEv = ev
        mImgaes=imgaes
        // The same suffix is added to every photo URL before the URLs are passed to the adapter.
        setImageUrls(imgaes.map { "${it.url}/w800_h600" }.toMutableList())
        // Without a detected number, the color falls back to blue and all boxes are cleared;
        // otherwise the detected color and characters are pre-filled.
        if(info==null||info.plateNbr==null){
            setRbCode(-1)
            clearPlateNbr()
        }else{
            setRbCode(info.plateCode)
            setPlateNbr(info.plateNbr)
        }
        // The counter is set to the first page before the popup is shown.
        mTvCount.text = "1/${mImgaes!!.size}"
        showPopupWindow()
    }

    override fun dismiss() {
        super.dismiss()

    }

    //设置监听器接口
    abstract class ComfirmListener {
        abstract fun onComfirm(code: Int, number:String,images:List<PlatePhotoDTO>,ev: EvidenceRecord)
        abstract fun onCancel()
    }

    companion object
}
