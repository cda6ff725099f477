/*
 * Pop-up string menu anchored to a TextView, with rounded corners, a list height capped at show
 * time, and an adapter that ticks the entry equal to the anchor's current text. Styling, callbacks
 * and adapter are set once in init; showAtCenter updates the ticked entry, alignment and anchor,
 * then shows.
 */
package com.tellevan.fusion5.view.windowview.submit

import android.content.Context
import android.widget.TextView
import com.kongzue.dialogx.dialogs.PopMenu
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback
import com.tellevan.fusion5.util.SizeUtil

class ManagePopMenu(val mContext: Context, strList: List<String>): PopMenu(strList) {

    init {
        initView()
    }

    private fun initView() {
        setRadius(SizeUtil.dp2px(7f).toFloat())
        setOverlayBaseView(false)
        dialogLifecycleCallback = object : DialogLifecycleCallback<PopMenu>() {
            override fun onDismiss(dialog: PopMenu?) {
                // The click listener is dropped on every dismiss, so callers must set it again
                // before each show.
                onMenuItemClickListener = null
            }

            override fun onShow(dialog: PopMenu?) {
                // The cap is applied in onShow because the list view is only reachable through
                // dialogImpl once the dialog exists.
                dialog?.dialogImpl?.listMenu?.maxHeight = SizeUtil.dp2px(160f).toFloat()
                super.onShow(dialog)
            }
        }
        // Replaces the default adapter so rows use the custom layout with a tick.
        menuListAdapter = ManagePopMenuAdapter(this, mContext, menuList)
    }

    fun showAtCenter(parent: TextView) {
        (menuListAdapter as? ManagePopMenuAdapter)?.selectItem = parent.text.toString()
        alignGravity = 0x51
        baseView = parent
        show()
    }

}
