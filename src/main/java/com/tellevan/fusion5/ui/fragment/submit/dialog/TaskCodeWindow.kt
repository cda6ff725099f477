/*
 * Offers the same text-to-code picker as a razerdp BasePopupWindow that is anchored to a view
 * instead of centred. Construction applies the popup settings, sets dialog_task_type as the
 * content and wires up the adapter. setNewMapDate swaps the map and reloads its keys. A tap
 * reports (code, text) to mClickListener and dismisses. getDataText maps a code back to its text.
 */
package com.tellevan.fusion5.ui.fragment.submit.dialog

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tellevan.fusion5.R
import razerdp.basepopup.BasePopupWindow

/**
 * @Description: 获取违章代码
 */
class TaskCodeWindow: BasePopupWindow {

    private lateinit var mRvKey: RecyclerView
    private lateinit var mAdapter: TaskTypeListAdapter
    private var mTypetData = mapOf<String,String>()
    val mContext: Context
    var mClickListener: ((String, String) -> Unit)? = null

    constructor(mContext: Context): super(mContext){
        // mContext is assigned before initView because the LinearLayoutManager there is built from
        // it.
        this.mContext = mContext
        initView()
    }

    private fun setPopConfig() {
        setOutSideTouchable(true)                      // 点击外部消失
        setOutSideDismiss(true)                        // 触摸外部是否消失
        setBackPressEnable(true)                       // 是否允许Back键关闭
        setKeyboardAdaptive(true)                      // 是否允许键盘自适应
        setPriority(Priority.LOW)                      // 优先级
        // Both sizes wrap the content, unlike the dialogs, which fix the width from dp_375.
        setWidth(LinearLayout.LayoutParams.WRAP_CONTENT)
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT)
    }

    private fun initView() {
        setPopConfig()

        setContentView(R.layout.dialog_task_type)
        mAdapter = TaskTypeListAdapter()
        mAdapter.setOnItemClickListener{ adapter, _, position ->
            val itemWarning = mAdapter.getItem(position)
            mAdapter.setCurrentItem(itemWarning)
            // The code comes first and the text second, and the key comes from mTypetData's own
            // keys, so the lookup finds it.
            mClickListener?.invoke(mTypetData[itemWarning]!!, itemWarning)
            dismiss()
        }
        // rv_key is looked up only after setContentView, because findViewById searches the content
        // that was just set.
        mRvKey = findViewById(R.id.rv_key)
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
     * 以指定view为锚点展示
     *********************************/
    fun showAtParent(parent: View) {
        // Unlike the dialog versions, no gravity is passed; placement relative to parent is left
        // to BasePopupWindow.
        showPopupWindow(parent)
    }

    override fun dismiss() {
        super.dismiss()
    }

    /**
     * Does a reverse lookup by linear scan and returns the first key whose value equals viocode,
     * or null if no entry matches.
     */
    fun getDataText(viocode:String):String?{
        for ((key, value) in mTypetData) {
            if (value == viocode) {
                return key
            }
        }
        return  null
    }
}
