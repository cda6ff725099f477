/*
 * Wraps a date picker in a centred custom dialog that reports either a confirmed date or a cancel.
 * The picker writes each selection into mDateString, and the two buttons record which one was
 * pressed and then dismiss. show installs lifecycle hooks. On show they restore the last confirmed
 * date. On dismiss they call the check listener or the cancel listener, depending on that record.
 */
package com.tellevan.fusion5.widget.dialog

import android.view.View
import android.widget.Button
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback
import com.kongzue.dialogx.interfaces.OnBindView
import com.tellevan.fusion5.R
import top.leefeng.datepicker.DatePickerView

class DateSpinnerDialog : CustomDialog() {

    /**
     * Set by the buttons and read in onDismiss. Any dismissal that does not come from the positive
     * button counts as a cancel.
     */
    var isPosClick = false
    private lateinit var contentView: View
    /**
     * The latest picker selection, built from its first three parts joined by hyphens.
     */
    var mDateString = ""
    var mLastString = ""
    var mChecklistener:((String)->Unit)? = null
    var mCancellistener:(()-> Unit)? = null
    private var mDatePickerView:DatePickerView? = null

    init {
        initView()
    }

    private fun initView(){
        val bindView = object : OnBindView<CustomDialog>(R.layout.dialog_date_spinner) {
            override fun onBind(dialog: CustomDialog, v: View) {
            }
        }
        setCustomView(bindView)
        // The custom view is read right after it is set, so the lookups below run at construction
        // rather than in onBind.
        contentView = bindView.customView
        setAlign(CustomDialog.ALIGN.CENTER)
        mDatePickerView = contentView.findViewById<View>(R.id.datePickerView) as DatePickerView?
        mDatePickerView?.setListener { str->
            mDateString = "${str[0]}-${str[1]}-${str[2]}"
            // The first report seeds mLastString. After that, only the positive button updates it,
            // so a cancelled pick is discarded the next time the dialog opens.
            if (mLastString.isEmpty()){
                mLastString = mDateString
            }
        }
        contentView.findViewById<Button>(R.id.btn_neg).setOnClickListener {
            isPosClick = false
            dismiss()
        }
        contentView.findViewById<Button>(R.id.btn_pos).setOnClickListener {
            isPosClick = true
            mLastString = mDateString
            dismiss()
        }

    }

    fun setDefaultTime(str: String){
        // Does not touch mLastString, so once that value is non-empty, onShow overrides this
        // position.
        mDatePickerView?.setPositionDate(str)
    }

    fun setChecklistener(checklistener: ((String) -> Unit)){
        mChecklistener = checklistener
    }

    fun setCancellistener(cancellistener: (() -> Unit)){
        mCancellistener = cancellistener
    }

    override fun show(): CustomDialog {
        // Each show replaces the previous lifecycle callback.
        setDialogLifecycleCallback(object : DialogLifecycleCallback<CustomDialog?>(){
            override fun onShow(dialog: CustomDialog?) {
                super.onShow(dialog)
                if (mLastString.isNotEmpty()){
                    mDatePickerView?.setPositionDate((mLastString))
                }
            }

            override fun onDismiss(dialog: CustomDialog?) {
                if (isPosClick){
                    // After a positive click, mDateString equals mLastString.
                    mChecklistener?.invoke(mDateString)
                }else{
                    mCancellistener?.invoke()
                }
                super.onDismiss(dialog)
                // Reset after the listeners run, ready for the next showing.
                isPosClick = false
            }
        })
        return super.show()
    }

}
