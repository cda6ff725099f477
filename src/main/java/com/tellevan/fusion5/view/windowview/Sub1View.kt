/*
 * Panel with the float_sub_view layout and no behaviour of its own; FloatMainView shows it first
 * and again on the Sub1 event.
 */
package com.tellevan.fusion5.view.windowview

import android.content.Context
import android.util.Log
import com.tellevan.fusion5.R
import com.tellevan.fusion5.databinding.FloatSubViewBinding

class Sub1View(context: Context) : BaseFloatView<FloatSubViewBinding>(context) {

    override fun initChildView() {

    }
    init {
        initChildView()
    }

    override fun getActivityLayoutID(): Int {
        return R.layout.float_sub_view
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

    }
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    override fun onDestroyView() {

    }

    /**
     * The log line marks when a replaced panel has actually been released.
     */
    protected fun finalize() {
        // 在对象被回收时执行的操作
        Log.e("CView1", "CView1 finalized (GC released)")

    }

}
