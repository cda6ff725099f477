/*
 * Shows a small centered list dialog of four fixed labels and reports which one is tapped.
 * Construction inflates the layout, sets its width, and wires a TaskTypeListAdapter to the
 * RecyclerView. A tap marks the item current, calls the single stored listener with its position
 * and label, then closes the dialog. showAtParent anchors the dialog to a view before showing it.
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

class TaskColorDialog(val mContext: Context) : CustomDialog() {
    private lateinit var contentView: View
    private lateinit var mRvKey: RecyclerView
    private lateinit var mAdapter: TaskTypeListAdapter
    /**
     * Declared above init, so it is already set when initView copies it into the adapter, since
     * property initializers and init blocks run in source order.
     */
    private val mColorData = listOf("黄牌", "蓝牌", "黄绿牌", "绿牌")
    public var mClickListener: ((Int, String) -> Unit)? = null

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
        layoutParams.width = mContext.resources.getDimensionPixelSize(R.dimen.dp_100)
        contentView.layoutParams = layoutParams
        setAlign(CustomDialog.ALIGN.CENTER)

        mAdapter = TaskTypeListAdapter()
        mAdapter.setNewInstance(mColorData.toMutableList())
        // Position indexes mColorData, so tapping the third row passes 2 with that row's label.
        mAdapter.setOnItemClickListener { adapter, _, position ->
            val item = mAdapter.getItem(position)
            mAdapter.setCurrentItem(item)
            mClickListener?.invoke(position, item)
            dismiss()
        }

        mRvKey = contentView.findViewById(R.id.rv_key)
        mRvKey.layoutManager = LinearLayoutManager(mContext)
        mRvKey.adapter = mAdapter
    }

    /**
     * Replaces any earlier listener, because only one is kept.
     */
    fun setOnClickListener(clickListener: (Int, String) -> Unit) {
        this.mClickListener = clickListener
    }

    fun showAtParent(parent: View, alignGravity: Int) {
        setAlignBaseViewGravity(parent, alignGravity or Gravity.CENTER_HORIZONTAL)
        show()
    }

    override fun dismiss() {
        super.dismiss()
    }

}
