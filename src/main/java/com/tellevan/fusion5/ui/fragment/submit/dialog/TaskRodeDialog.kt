/*
 * Shows a centered, single-column list of plain strings and reports the tapped one. Construction
 * wires the adapter and loads the initially empty list, and setNewMapDate swaps in a caller's list
 * and reloads it. A tap marks the string current, passes it alone to the stored listener and
 * dismisses.
 */
package com.tellevan.fusion5.ui.fragment.submit.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.tellevan.fusion5.R

class TaskRodeDialog(val mContext: Context) : CustomDialog() {
    private lateinit var contentView: View
    private lateinit var mRvKey: RecyclerView
    private lateinit var mAdapter: TaskTypeListAdapter
    private var mTypetData: ArrayList<String> = ArrayList()
    public var mClickListener: ((String) -> Unit)? = null

    init {
        initView()
    }

    private fun initView() {
        val onBindView = object : OnBindView<CustomDialog>(R.layout.dialog_task_type) {
            override fun onBind(dialog: CustomDialog, v: View) {
            }
        }
        setCustomView(onBindView)
        contentView = onBindView.customView
        val layoutParams = contentView.layoutParams
        layoutParams.width = mContext.resources.getDimensionPixelSize(R.dimen.dp_375)
        contentView.layoutParams = layoutParams
        setAlign(CustomDialog.ALIGN.CENTER)

        mAdapter = TaskTypeListAdapter()
        mAdapter.setOnItemClickListener { adapter, _, position ->
            val item = mAdapter.getItem(position)
            mAdapter.setCurrentItem(item)
            this.mClickListener?.invoke(item)
            dismiss()
        }
        mRvKey = contentView.findViewById(R.id.rv_key)
        mRvKey.layoutManager = LinearLayoutManager(mContext)
        mRvKey.adapter = mAdapter
        adapterReLoad()
    }

    /**
     * Replaces the list and reloads at once, so no separate reload call is needed.
     */
    fun setNewMapDate(data: ArrayList<String>) {
        mTypetData = data
        adapterReLoad()
    }

    fun adapterReLoad() {
        // Hands over the list object itself rather than a copy, unlike the key copy in
        // TaskDetailDialog.
        mAdapter.setNewInstance(mTypetData)
    }

    fun setOnClickListener(clickListener: (String) -> Unit) {
        this.mClickListener = clickListener
    }

    fun showAtParent(parent: View, alignGravity: Int) {
        // The caller's gravity is OR-ed with CENTER_HORIZONTAL, so any gravity passed in also
        // centers the dialog horizontally on parent.
        setAlignBaseViewGravity(parent, alignGravity or Gravity.CENTER_HORIZONTAL)
        show()
    }

    /**
     * Marks an item without invoking the listener or closing the dialog.
     */
    fun updateSelect(item: String) {
        mAdapter.setCurrentItem(item)
    }

    override fun dismiss() {
        super.dismiss()
    }

}
