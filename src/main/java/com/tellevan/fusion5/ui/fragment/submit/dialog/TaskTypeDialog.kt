/*
 * Shows a centered dialog listing four Chinese labels. Tapping a row ticks it in the adapter,
 * passes the caller that label's two-digit code and the label itself, then closes the dialog. The
 * constructor builds the view, sizes it and wires the list at once. A callback set through
 * setOnClickListener or mClickListener before the tap is the one that receives the choice.
 * showAtParent anchors the dialog to a view before showing it.
 */
package com.tellevan.fusion5.ui.fragment.submit.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.tellevan.fusion5.R

@SuppressLint("MissingInflatedId", "NotifyDataSetChanged")
class TaskTypeDialog(private val mContext: Context) : CustomDialog() {
    /**
     * Keys are the row labels in insertion order and values are the codes returned. For example,
     * tapping the third row passes "51".
     */
    private val mTypetData = mapOf(
        "大型汽车" to "01",
        "小型汽车" to "02",
        "大型新能源" to "51",
        "小型新能源" to "52"
    )
    private lateinit var contentView: View
    private lateinit var mRvKey: RecyclerView
    private lateinit var mAdapter: TaskTypeListAdapter
    var mClickListener: ((String, String) -> Unit)? = null

    init {
        initView()
    }

    private fun initView() {
        val onBindView = object : OnBindView<CustomDialog>(R.layout.dialog_task_type) {
            override fun onBind(dialog: CustomDialog, v: View) {
            }
        }
        setCustomView(onBindView)
        // The inflated view is taken from the bind object so its width can be set to dp_809 and
        // the RecyclerView found inside it.
        contentView = onBindView.customView
        val params = contentView.layoutParams
        params.width = mContext.resources.getDimensionPixelSize(R.dimen.dp_809)
        contentView.layoutParams = params
        setAlign(CustomDialog.ALIGN.CENTER)
        mAdapter = TaskTypeListAdapter()
        mAdapter.setNewInstance(mTypetData.keys.toMutableList())
        mAdapter.setOnItemClickListener { _, _, position ->
            val data = mAdapter.getItem(position)
            mAdapter.setCurrentItem(data)
            // The non-null assertion holds because every row item comes from this map's keys.
            mClickListener?.invoke(mTypetData[data]!!, data)
            dismiss()
        }
        mRvKey = contentView.findViewById(R.id.rv_key)
        mRvKey.layoutManager = LinearLayoutManager(mContext)
        mRvKey.adapter = mAdapter
    }


    fun setOnClickListener(clickListener: (String, String) -> Unit) {
        this.mClickListener = clickListener
    }

    /**
     * @param parent       相对的View
     * @param alignGravity 基准对齐，参考gravity
     */
    fun showAtParent(parent: View, alignGravity: Int) {
        // Horizontal centering is always OR-ed with the caller's gravity.
        setAlignBaseViewGravity(parent, Gravity.CENTER_HORIZONTAL or alignGravity)
        show()
    }

    override fun dismiss() {
        super.dismiss()
    }
}
