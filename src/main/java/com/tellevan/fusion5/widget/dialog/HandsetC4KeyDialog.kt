/*
 * Shows a centered popup listing two fixed camera scroll functions, anchored to a view, and
 * reports which one is tapped. The constructor inflates the layout and wires the list once.
 * showAtParent then records the key being edited and the anchor, and shows the popup. A tap
 * highlights the row, writes its title onto the anchor, passes the function and the stored key to
 * mChecklistener, and closes the popup.
 */
package com.tellevan.fusion5.widget.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.tellevan.fusion5.R
import com.tellevan.fusion5.entity.keyborad.KeyBoardEntity
import com.tellevan.fusion5.entity.keyborad.KeyFunctionEnum
import com.tellevan.fusion5.ui.adapter.KeyC4ControlListAdapter

class HandsetC4KeyDialog(val mContext: Context) : CustomDialog() {
    var mChecklistener: ((KeyFunctionEnum?, KeyBoardEntity?) -> Unit)? = null

    private lateinit var contentView: View
    private lateinit var mRvKey: RecyclerView
    private lateinit var mAdapter: KeyC4ControlListAdapter
    /**
     * This is the key from the latest showAtParent call, handed back unchanged with the chosen
     * function. It stays null until then.
     */
    var currentKeyBoardItem: KeyBoardEntity? = null

    init {
        initView()
    }

    private fun initView() {
        val onBindView = object : OnBindView<CustomDialog>(R.layout.dialog_handset_key) {
            override fun onBind(dialog: CustomDialog, v: View) {
                // nothing to bind; views are looked up from customView
            }
        }
        setCustomView(onBindView)
            .apply {
                // customView is read right after setCustomView, so the lookups below run once in
                // the constructor rather than in onBind.
                contentView = onBindView.customView
                setAlign(ALIGN.CENTER)

                mRvKey = contentView.findViewById(R.id.rv_key)

                mRvKey.layoutManager = LinearLayoutManager(mContext)
                mAdapter = KeyC4ControlListAdapter()
                mRvKey.adapter = mAdapter

                mAdapter.setNewInstance(
                    arrayListOf(
                        KeyFunctionEnum.CAMERA_SCROLL_ZOOM,
                        KeyFunctionEnum.CAMERA_SCROLL_EV
                    )
                )

                mAdapter.setOnItemClickListener { _, _, position ->
                    mAdapter.setCurrentItem(position)

                    // baseView is the anchor given to showAtParent, so that anchor must be a
                    // TextView. Its label changes before the listener runs.
                    baseView.apply {
                        (this as TextView).text = mAdapter.getItem(position).title
                    }

                    mChecklistener?.invoke(mAdapter.getItem(position), currentKeyBoardItem)
                    dismiss()
                }
            }
    }

    fun setChecklistener(checklistener: (KeyFunctionEnum?, KeyBoardEntity?) -> Unit) {
        mChecklistener = checklistener
    }

    fun showAtParent(parent: View, key: KeyBoardEntity?, alignGravity: Int) {
        currentKeyBoardItem = key
        // The bitwise OR adds horizontal centering to the caller's gravity. For example,
        // Gravity.BOTTOM becomes bottom and horizontally centered.
        setAlignBaseViewGravity(
            parent,
            alignGravity or Gravity.CENTER_HORIZONTAL
        )

        show()
    }
}
