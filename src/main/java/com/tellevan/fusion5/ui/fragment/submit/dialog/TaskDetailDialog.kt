/*
 * Shows a centered list of labels taken from a label-to-code map and reports the picked pair. The
 * map starts empty, so the list stays blank until setNewMapDate supplies data and reloads the
 * adapter. A tap marks the label current, passes the map's code and the label to the stored
 * listener, then dismisses. getDataText maps a code back to its label.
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

class TaskDetailDialog(val mContext: Context) : CustomDialog() {
    private lateinit var contentView: View
    private lateinit var mRvKey: RecyclerView
    private lateinit var mAdapter: TaskTypeListAdapter
    private var mTypetData: Map<String, String> = emptyMap()
    public var mClickListener: ((String, String) -> Unit)? = null


    init {
        initView()
    }

    companion object {
        /**
         * Six label-to-code entries, and each label starts with its own code in parentheses, so
         * the map can be passed to setNewMapDate as is.
         */
        public val ilegalManagerMap: Map<String, String> = mapOf(
            "(1001)在城市快速路或者严格管理路段违法停车" to "1001",
            "(1002)违法停车造成车辆缓行或者拥堵" to "1002",
            "(1003)违法停车造成交通事故" to "1003",
            "(1004)限制时长停车位超时违法停车" to "1004",
            "(1006)压占人行横道、网状线违法停车" to "1006",
            "(1007)同一机动车当日已被提醒纠正且不予实施处罚，再次实施违法停车行为" to "1007"
        )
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
            // List rows come from the map's keys, so the lookup finds a code as long as the list
            // was rebuilt after the last map change.
            this.mClickListener?.invoke(mTypetData[item]!!, item)
            dismiss()
        }
        mRvKey = contentView.findViewById(R.id.rv_key)
        mRvKey.layoutManager = LinearLayoutManager(mContext)
        mRvKey.adapter = mAdapter
        // mTypetData is still empty at this point, so this loads an empty list.
        adapterReLoad()
    }

    fun setNewMapDate(data: Map<String, String>) {
        mTypetData = data
        adapterReLoad()
    }

    fun adapterReLoad() {
        // Copies the keys, so the rows follow the map's iteration order.
        mAdapter.setNewInstance(mTypetData.keys.toMutableList())
    }

    /**
     * Marks a label without invoking the listener or closing the dialog.
     */
    fun updateSelect(item: String) {
        mAdapter.setCurrentItem(item)
    }


    fun setOnClickListener(clickListener: (String, String) -> Unit) {
        this.mClickListener = clickListener
    }

    fun showAtParent(parent: View, alignGravity: Int) {
        setAlignBaseViewGravity(parent, alignGravity or Gravity.CENTER_HORIZONTAL)
        show()
    }

    override fun dismiss() {
        super.dismiss()
    }

    // 通过 viocode 获取对应的 key
    fun getDataText(viocode: String): String? {
        // Linear scan in which the first key in iteration order wins if several share a code. With
        // ilegalManagerMap loaded, "1003" returns the label beginning "(1003)".
        for ((key, value) in mTypetData) {
            if (value == viocode) {
                return key
            }
        }
        // 如果没有找到，返回 null
        return null
    }

}
