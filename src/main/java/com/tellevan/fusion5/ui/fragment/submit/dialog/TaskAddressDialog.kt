/*
 * Shows a centred DialogX dialog that lists strings in a RecyclerView and reports the one the user
 * taps. Construction inflates dialog_task_type, fixes its width and wires up the adapter.
 * setNewMapDate swaps in a new list and reloads it. A tap marks that item as current, passes it to
 * mClickListener and closes the dialog, so the listener must be set before the user taps or the
 * choice is dropped.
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

/**
 * @Description: 获取地址
 */
class TaskAddressDialog: CustomDialog {

    private lateinit var contentView: View
    private lateinit var mRvKey: RecyclerView
    private lateinit var mAdapter: TaskTypeListAdapter
    /**
     * These are the strings shown as rows. The list starts empty, so no rows appear until
     * setNewMapDate is called.
     */
    private var mTypetData = arrayListOf<String>()
    val mContext: Context
    var mClickListener: ((String) -> Unit)? = null

    constructor(mContext: Context) {
        this.mContext = mContext
        initView()
    }

    private fun initView() {
        val onBindView = object : OnBindView<CustomDialog>(R.layout.dialog_task_type) {
            override fun onBind(dialog: CustomDialog, v: View) {
            }
        }
        setCustomView(onBindView)
        contentView = onBindView.customView
        val params = contentView.layoutParams
        // The width comes from the dp_375 dimension resource instead of matching the window.
        params.width = mContext.resources.getDimensionPixelSize(R.dimen.dp_375)
        contentView.layoutParams = params
        setAlign(ALIGN.CENTER)

        mAdapter = TaskTypeListAdapter()
        // The tapped string is marked as current and handed out, then the dialog closes, so one
        // tap gives exactly one choice.
        mAdapter.setOnItemClickListener{ adapter, _, position ->
            val itemWarning = mAdapter.getItem(position)
            mAdapter.setCurrentItem(itemWarning)
            mClickListener?.invoke(itemWarning)
            dismiss()
        }
        mRvKey = contentView.findViewById(R.id.rv_key)
        mRvKey.layoutManager = LinearLayoutManager(mContext)
        mRvKey.adapter = mAdapter
        adapterReLoad()
    }

    /**
     * Stores the caller's list and reloads the adapter straight away.
     */
    fun setNewMapDate(data: ArrayList<String>) {
        mTypetData = data
        adapterReLoad()
    }

    fun adapterReLoad() {
        // 加载数据
        mAdapter.setNewInstance(mTypetData)
    }

    fun setOnClickListener(clickListener: (String) -> Unit) {
        mClickListener = clickListener
    }

    /*********************************
     * 以指定view为基准展示，水平居中
     *********************************/
    fun showAtParent(parent: View, alignGravity:Int) {
        // The caller's gravity is kept and horizontal centring is added. For example,
        // Gravity.BOTTOM becomes BOTTOM|CENTER_HORIZONTAL relative to parent.
        setAlignBaseViewGravity(parent, alignGravity or Gravity.CENTER_HORIZONTAL)
        show()
    }

    /**
     * Marks the item as current without calling mClickListener, so a choice made elsewhere can be
     * shown.
     */
    fun updateSelect(item: String) {
        mAdapter.setCurrentItem(item)
    }

    override fun dismiss() {
        super.dismiss()
    }

}
