/*
 * Panel that reuses the float_sub_view layout and wires its test button to post Sub1.
 */
package com.tellevan.fusion5.view.windowview

import android.content.Context
import com.tellevan.fusion5.R
import com.tellevan.fusion5.appViewModel
import com.tellevan.fusion5.databinding.FloatSubViewBinding

class Sub2View(context: Context) : BaseFloatView<FloatSubViewBinding>(context) {
    init {
        initChildView()
    }
    override fun initChildView() {
        // Posting Sub1 makes FloatMainView replace this panel with a new Sub1View, which removes
        // this panel from the overlay and calls its empty onDestroyView.
        mDataBind.btnTest.setOnClickListener {
            appViewModel.floatEvent.postValue("Sub1")
        }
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

    protected fun finalize() {
    }

    override fun onDestroyView() {
    }

}
