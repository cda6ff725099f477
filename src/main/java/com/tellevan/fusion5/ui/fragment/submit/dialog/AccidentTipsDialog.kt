/*
 * Shows accident tips in a centered popup that closes only through its close icon, because touches
 * outside it neither pass through nor dismiss it.
 */
package com.tellevan.fusion5.ui.fragment.submit.dialog

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView

import com.tellevan.fusion5.R

import razerdp.basepopup.BasePopupWindow

/**
 * 事故提示弹窗
 */
class AccidentTipsDialog(mContext: Context) : BasePopupWindow(mContext) {

    lateinit var ivClose: ImageView

    private fun setPopConfig() {
        // Taps outside the popup neither reach the views behind it nor close it.
        setOutSideTouchable(false)
        setOutSideDismiss(false)
        popupGravity = Gravity.CENTER
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    init {
        setPopConfig()

        setContentView(R.layout.dialog_accident_tips)

        ivClose = findViewById(R.id.iv_close)
        ivClose.setOnClickListener {
            dismiss()
        }

    }

    fun showAtParent() {
        showPopupWindow()
    }

    override fun dismiss() {
        super.dismiss()
    }
}
