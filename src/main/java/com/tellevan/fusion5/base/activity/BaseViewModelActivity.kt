/*
 * Adds a ViewModel to BaseActivity: it is created in beforeInitView, before initView runs, and its
 * loading events open and close the activity's loading dialog.
 */
package com.tellevan.fusion5.base.activity

import androidx.lifecycle.ViewModelProvider
import com.tellevan.fusion5.base.viewmodel.BaseViewModel
import com.tellevan.fusion5.util.getVmClazz

abstract class BaseViewModelActivity<VM : BaseViewModel> : BaseActivity() {

    /**
     * ＃提前声明ViewModel
     */
    lateinit var mViewModel: VM

    override fun beforeInitView() {
        super.beforeInitView()
        //对ViewModel做初始化
        mViewModel = createViewModel()
        //注册UI更新
        registerUiChange()
    }

    /**
     * ＃实例化ViewModel对象
     */
    private fun createViewModel(): VM {
        // A ViewModelProvider scoped to this activity returns the same instance across
        // configuration changes; the class from getVmClazz is cast unchecked to Class<VM>.
        return ViewModelProvider(this).get(getVmClazz(this) as Class<VM>)

    }

    /**
     * ＃页面事件监听方法
     */
    private fun registerUiChange() {
        mViewModel.loadingChange.showDialog.observe(this, { showLoading(it) })
        mViewModel.loadingChange.dismissDialog.observe(this, { dismissLoading() })
    }
}
