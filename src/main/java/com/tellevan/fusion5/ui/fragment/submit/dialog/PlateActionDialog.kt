/*
 * Lets the user pick violation actions from a list in a centered dialog. setListData passes the
 * VioInfo list to PlateActionListAdapter. Each tap on an item calls toggleClick, which flips
 * isSelected on that VioInfo as long as the adapter's limit of three allows it. The close icon and
 * the next button both just dismiss the dialog. If dismissLister is set, a lifecycle callback runs
 * it on dismiss, so the selection can be read from the items at that point.
 */
package com.tellevan.fusion5.ui.fragment.submit.dialog

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback
import com.kongzue.dialogx.interfaces.OnBindView
import com.tellevan.fusion5.R
import com.tellevan.fusion5.entity.sn.VioInfo

/**
 * 违章动作选择弹窗
 */
class PlateActionDialog(val mContext: Context) : CustomDialog() {

    private lateinit var mRv: RecyclerView
    private lateinit var mAdapter: PlateActionListAdapter
    private lateinit var contentView: View

    private val mLifecycleCallback = object : DialogLifecycleCallback<CustomDialog>() {
        override fun onShow(dialog: CustomDialog) {
            super.onShow(dialog)
        }

        override fun onDismiss(dialog: CustomDialog) {
            super.onDismiss(dialog)
            // If no listener is set, dismissing the dialog does nothing more.
            dismissLister?.invoke()
        }
    }

    init {
        initView(mContext)
    }

    private fun initView(mContext: Context) {
        val onBindView = object : OnBindView<CustomDialog>(R.layout.window_plate_action) {
            override fun onBind(dialog: CustomDialog?, v: View?) {

            }
        }

        setCustomView(onBindView)
        contentView = onBindView.customView
        setAlign(ALIGN.CENTER)

        contentView.findViewById<View>(R.id.iv_close).setOnClickListener { dismiss() }

        contentView.findViewById<View>(R.id.tv_next).setOnClickListener { dismiss() }

        mRv = contentView.findViewById(R.id.rv)
        mAdapter = PlateActionListAdapter()

        mRv.layoutManager = LinearLayoutManager(mContext)

        mAdapter.setOnItemClickListener { adapter, view, position -> mAdapter.toggleClick(position) }
        // When the list is empty, the layout_empty view is shown instead of rows.
        mAdapter.setEmptyView(R.layout.layout_empty)
        mRv.adapter = mAdapter
    }

    fun setListData(list: ArrayList<VioInfo>) {
        mAdapter.updateDataList(list)
    }

    var dismissLister: (() -> Unit)? = null

    fun showCenter() {
        show()
        // The callback is registered only here, so dismissLister runs only for dialogs opened
        // through showCenter.
        setDialogLifecycleCallback(mLifecycleCallback)
    }

    override fun dismiss() {
        super.dismiss()
    }
}
