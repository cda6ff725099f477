/*
 * Menu panel whose four cards each post an event name to appViewModel.floatEvent; FloatMainView
 * maps these names to an evidence-record panel or to navigation to MainActivity.
 */
package com.tellevan.fusion5.view.windowview

import android.content.Context
import com.tellevan.fusion5.R
import com.tellevan.fusion5.appViewModel
import com.tellevan.fusion5.databinding.FloatMenuViewBinding

class FloatMenuView(context: Context) : BaseFloatView<FloatMenuViewBinding>(context) {
    init {
        initChildView()
    }
    override fun initChildView() {
        // postValue delivers the event on the main thread later, so the panel swap happens after
        // this click handler returns.
        mDataBind.cvIllegal.setOnClickListener {
            appViewModel.floatEvent.postValue("FloatIllegalView")
        }
        mDataBind.cvAccident.setOnClickListener {
            appViewModel.floatEvent.postValue("FloatIAccidentView")
        }
        mDataBind.cvLatent.setOnClickListener {
            appViewModel.floatEvent.postValue("FloatLatentView")
        }
        mDataBind.cvManagement.setOnClickListener {
            appViewModel.floatEvent.postValue("FloatManagementView")
        }

    }

    override fun getActivityLayoutID(): Int {
        return R.layout.float_menu_view
    }

    override fun onDestroyView() {

    }

}
