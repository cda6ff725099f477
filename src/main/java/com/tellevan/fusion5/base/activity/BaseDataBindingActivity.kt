/*
 * Switches BaseActivity to data-binding inflation: the flag is set at construction, and the layout
 * is then inflated through DataBindingUtil into the parent that BaseActivity supplies.
 */
package com.tellevan.fusion5.base.activity

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.tellevan.fusion5.base.viewmodel.BaseViewModel

abstract class BaseDataBindingActivity<VM : BaseViewModel, DB : ViewDataBinding>
    : BaseViewModelActivity<VM>() {

    init {
        isUseDataBinding = true
    }

    /**
     * ＃声明融合布局，让使用了dataBinding的类直接继承并且全局调用
     */
    lateinit var mDataBind: DB


    override fun initDataBindingView(parentViewGroup: ViewGroup) {
        super.initDataBindingView(parentViewGroup)
        mDataBind = DataBindingUtil.inflate(
            LayoutInflater.from(this),
            getActivityLayoutID(),
            parentViewGroup,
            true
        )
        // Lets LiveData in binding expressions update the views following this activity's
        // lifecycle.
        mDataBind.lifecycleOwner = this
    }

}
