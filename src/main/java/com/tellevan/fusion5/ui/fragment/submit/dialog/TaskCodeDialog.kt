/*
 * Shows a centred DialogX dialog that lists the keys of a text-to-code map and reports both the
 * chosen code and its text. setNewMapDate replaces the map and reloads its keys into the adapter.
 * A tap looks the key up in that same map, marks it as current, calls mClickListener with (code,
 * text) and dismisses. getDataText does the reverse, finding the text for a code, and
 * ilegalParkingMap is one ready-made map for setNewMapDate.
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
 * @Description:获取违章类型码
 */
class TaskCodeDialog: CustomDialog {

    private lateinit var contentView: View
    private lateinit var mRvKey: RecyclerView
    private lateinit var mAdapter: TaskTypeListAdapter
    /**
     * Maps display text, which is what the list shows, to its code. The map stays empty until
     * setNewMapDate is called.
     */
    private var mTypetData = mapOf<String,String>()
    val mContext: Context
    var mClickListener: ((String, String) -> Unit)? = null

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
        params.width = mContext.resources.getDimensionPixelSize(R.dimen.dp_375)
        contentView.layoutParams = params
        setAlign(ALIGN.CENTER)

        mAdapter = TaskTypeListAdapter()
        mAdapter.setOnItemClickListener{ adapter, _, position ->
            val itemWarning = mAdapter.getItem(position)
            mAdapter.setCurrentItem(itemWarning)
            // The code is passed first and the text second. The key was taken from mTypetData's
            // own keys at the last reload, so the lookup finds it.
            mClickListener?.invoke(mTypetData[itemWarning]!!, itemWarning)
            dismiss()
        }
        mRvKey = contentView.findViewById(R.id.rv_key)
        mRvKey.layoutManager = LinearLayoutManager(mContext)
        mRvKey.adapter = mAdapter
        adapterReLoad()
    }

    fun setNewMapDate(data: Map<String, String>) {
        mTypetData = data
        adapterReLoad()
    }

    fun adapterReLoad() {
        // 加载数据
        mAdapter.setNewInstance(mTypetData.keys.toMutableList())
    }

    fun updateSelect(item: String) {
        mAdapter.setCurrentItem(item)
    }

    fun setOnClickListener(clickListener: (String,String) -> Unit) {
        mClickListener = clickListener
    }

    /*********************************
     * 以指定view为基准展示，水平居中
     *********************************/
    fun showAtParent(parent: View, alignGravity:Int) {
        setAlignBaseViewGravity(parent, alignGravity or Gravity.CENTER_HORIZONTAL)
        show()
    }

    override fun dismiss() {
        super.dismiss()
    }

    /**
     * Does a reverse lookup by linear scan and returns the first key whose value equals viocode,
     * or null if none does. After setNewMapDate(ilegalParkingMap), getDataText("1039X") returns
     * that map's single key.
     */
    fun getDataText(viocode:String):String?{
        for ((key, value) in mTypetData) {
            if (value == viocode) {
                return key
            }
        }
        return  null
    }

    companion object {
        /**
         * Holds one text-to-code entry whose code is 1039X, in the shape setNewMapDate expects.
         */
        val ilegalParkingMap = mapOf(
            Pair("(1039X)违反规定停放、临时停车且驾驶人不在现场或驾驶人虽在现场拒绝立即驶离，妨碍其他车辆、行人通行的", "1039X")
        )
    }
}
