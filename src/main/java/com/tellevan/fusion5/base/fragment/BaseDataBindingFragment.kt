package com.tellevan.fusion5.base.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.tellevan.fusion5.base.viewmodel.BaseViewModel

/**
 * 在 BaseViewModelFragment 上用 DataBinding 加载 getFragmentLayoutID 的布局
 */
abstract class BaseDataBindingFragment<VM : BaseViewModel, DB : ViewDataBinding> : BaseViewModelFragment<VM>() {

    /**
     * Inflated in onCreateView, so it can be used from beforeInitView/initView on.
     */
    lateinit var mDataBind: DB

    override fun initDataBindingView(inflater: LayoutInflater, parentViewGroup: ViewGroup?): View? {
        // Not attached here: BaseFragment adds the root under the title bar itself.
        mDataBind = DataBindingUtil.inflate(inflater, getFragmentLayoutID(), parentViewGroup, false)
        mDataBind.lifecycleOwner = viewLifecycleOwner
        return mDataBind.root
    }
}
