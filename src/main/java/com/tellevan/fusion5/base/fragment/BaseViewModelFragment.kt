/*
 * Adds a fragment-scoped ViewModel to BaseFragment, created in onCreate, whose loading signals are
 * observed in beforeInitView to show and dismiss the loading dialog; onCreate runs before
 * onViewCreated, so mViewModel is set when the observers register.
 */
package com.tellevan.fusion5.base.fragment

import android.os.Bundle

import androidx.lifecycle.ViewModelProvider

import com.tellevan.fusion5.base.viewmodel.BaseViewModel
import com.tellevan.fusion5.util.getVmClazz

abstract class BaseViewModelFragment<VM : BaseViewModel> : BaseFragment() {

    lateinit var mViewModel: VM

    override fun beforeInitView() {
        super.beforeInitView()
        registerUiChange()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewModel = createViewModel()
    }

    /**
     * 创建viewModel
     */
    open fun createViewModel(): VM {
        return ViewModelProvider(this).get(getVmClazz(this))
    }

    private fun registerUiChange() {
        //显示弹窗
        mViewModel.loadingChange.showDialog.observe(viewLifecycleOwner, {
            showLoading(it)
        })
        //关闭弹窗
        mViewModel.loadingChange.dismissDialog.observe(viewLifecycleOwner, {
            dismissLoading()
        })
    }
}
