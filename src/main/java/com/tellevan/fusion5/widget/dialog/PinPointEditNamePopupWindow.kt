/*
 * Shows a popup anchored to a view that lets the user rename a pin point and reports the result
 * through the dismiss callback, together with the position it was shown for. show records the
 * position and the original name and pre-fills the field. Confirming rejects an empty name with a
 * toast, turns an unchanged name into null, hides the keyboard and dismisses. Any dismissal after
 * show, including an outside tap, calls back with the position and either the new name or null.
 */
package com.tellevan.fusion5.widget.dialog

import android.graphics.Color
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.KeyboardUtils
import com.tellevan.fusion5.R
import com.tellevan.fusion5.util.ToastUtil
import razerdp.basepopup.BasePopupWindow

class PinPointEditNamePopupWindow(
    val fragment: Fragment,
    val dismiss: (Int, String?) -> Unit
) : BasePopupWindow(fragment) {

    private var etPointName: AppCompatEditText? = null

    private var content: String? = null

    private var originalContent: String? = null

    private var position: Int = 0

    init {
        initView()
        setPopConfig()
        // -1 means show has not run yet, so dismiss skips the callback.
        position = -1
    }

    private fun initView() {
        setContentView(R.layout.layout_pinpoint_edit_name_popup_view)
        etPointName = findViewById<AppCompatEditText>(R.id.etPointName)
        findViewById<AppCompatImageView>(R.id.ivPointConfirm).setOnClickListener { view ->
            content = etPointName!!.text.toString()

            if (content.isNullOrEmpty()) {
                ToastUtil.showNormal("请输入标点名称")
                return@setOnClickListener
            }
            // An unchanged name is reported as null. For example, original "A" and input "A" give
            // the callback null.
            if (content.equals(originalContent)) {
                content = null
            }
            KeyboardUtils.hideSoftInput(view)
            dismiss()
        }
    }

    private fun setPopConfig() {
        setOutSideTouchable(false)//PopupWindow以外区域是否可触摸
        setOutSideDismiss(true)//PopupWindow以外区域是否响应dismiss事件
        setBackgroundColor(Color.TRANSPARENT)
        this.setWidthAsAnchorView(true)
        hideKeyboardOnDismiss(true)


    }

    // BasePopup 3.1.8, the served version, only hides the keyboard on show: hide it on dismiss here
    private fun hideKeyboardOnDismiss(hide: Boolean) {
        if (hide) setOnDismissListener(object : OnDismissListener() {
            override fun onDismiss() = KeyboardUtils.hideSoftInput(contentView)
        })
    }

    fun show(parent: View, position: Int, originalContent: String) {
        this.position = position
        // content is cleared so that a dismissal without confirming, such as an outside tap,
        // reports null rather than a name entered earlier.
        this.content = null
        this.originalContent = originalContent
        etPointName!!.setText(originalContent)
        setPopupGravityMode(BasePopupWindow.GravityMode.ALIGN_TO_ANCHOR_SIDE)
        setPopupGravity(Gravity.FILL)
        showPopupWindow(parent)
    }

    override fun dismiss() {
        super.dismiss()
        // The callback fires only after show has replaced -1 with a real position.
        if (position == -1) return
        dismiss.invoke(position, content)
    }


}
