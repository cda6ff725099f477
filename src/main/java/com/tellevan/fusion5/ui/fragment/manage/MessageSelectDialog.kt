/*
 * Shows a centered, cancelable confirmation dialog with a title, a message and two buttons whose
 * labels can be changed before display. Callers chain setOkButton and setCancelButton to store
 * labels and listeners, then call show, which fills the bound text views and opens the dialog at
 * the center. The click handlers set up in initView read the stored listener only when a button is
 * clicked, so listeners assigned later still take effect.
 */
package com.tellevan.fusion5.ui.fragment.manage

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener
import com.tellevan.fusion5.R
import com.tellevan.fusion5.databinding.DialogMessageSelectInfoBinding
import com.tellevan.fusion5.view.windowview.dialog.BaseViewModelDialog

@SuppressLint("ViewConstructor")
class MessageSelectDialog(context: Context) : BaseViewModelDialog<MessageSelectModel, DialogMessageSelectInfoBinding>(context) {
    /**
     * Read when the OK button is clicked rather than when it is wired, so it may be assigned at
     * any time before the click.
     */
    var okButtonClickListener:OnDialogButtonClickListener<CustomDialog>?= null
    var cancelButtonClickListener:OnDialogButtonClickListener<CustomDialog>?=null
    override fun initView(context: Context) {
        super.initView(context)
        setCancelable(true)
        mDataBind.tvOk.setOnClickListener {
            // With no listener, or a listener that returns false, the dialog dismisses; a listener
            // that returns true keeps it showing, for example while input is validated.
            if(okButtonClickListener==null|| !okButtonClickListener!!.onClick(this,it)) {
                dismiss()
            }
        }
        mDataBind.tvCancel.setOnClickListener {
            if(cancelButtonClickListener==null||!cancelButtonClickListener!!.onClick(this,it)){
                dismiss()
            }
        }
        setMaskColor(Color.parseColor("#8f000000"))
    }

    override fun getActivityLayoutID(): Int {
        return R.layout.dialog_message_select_info
    }

    override fun initData() {
    }

    override fun setCancelable(cancelable: Boolean): MessageSelectDialog {
        super.setCancelable(cancelable)
        return this
    }


    override fun dismiss() {
        super.dismiss()
    }
    /**
     * A null title or message keeps the text the layout already shows; returning this lets the
     * call end a builder chain.
     */
    fun show(title: String?, message: String?):MessageSelectDialog{
        title?.let { mDataBind.tvTitle.text = it }
        message?.let { mDataBind.tvContent.text = it }
        showAtCenter()
        return this
    }
    fun setCancelButton(str: String? = null, cancelButtonClickListener: OnDialogButtonClickListener<CustomDialog>?):MessageSelectDialog{
        str?.let {
            mDataBind.tvCancel.text = it
        }
        this.cancelButtonClickListener = cancelButtonClickListener
        return this
    }
    /**
     * A null label keeps the current OK text, and a null listener clears any earlier one, so the
     * button then only dismisses.
     */
    fun setOkButton(str: String? = null, okButtonClickListener: OnDialogButtonClickListener<CustomDialog>?):MessageSelectDialog{
        str?.let {
            mDataBind.tvOk.text = it
        }
        this.okButtonClickListener = okButtonClickListener
        return this
    }

}
