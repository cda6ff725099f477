/*
 * Gives a floating view its own ViewModelStore and a ViewModel of type VM. initView runs the
 * parent's inflation, then creates the store before the ViewModel, because ViewModelProvider(this)
 * reads the store through getViewModelStore. onDestroyView clears the store.
 */
package com.tellevan.fusion5.view.windowview

import android.content.Context
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.tellevan.fusion5.base.viewmodel.BaseViewModel
import com.tellevan.fusion5.util.getVmClazz

abstract class BaseViewModelView<VM : BaseViewModel,DB : ViewDataBinding>(context: Context) : BaseFloatView<DB>(context), ViewModelStoreOwner{

    lateinit var mViewModel: VM

    /**
     * Has no initializer, so the value assigned during the superclass constructor is not
     * overwritten afterwards.
     */
    lateinit var mViewModelStore: ViewModelStore

    override fun getViewModelStore(): ViewModelStore {
        return mViewModelStore
    }

    override fun initView(context: Context) {
        super.initView(context)
        mViewModelStore = ViewModelStore()
        mViewModel = createViewModel()
    }

    open fun createViewModel():VM{
        return ViewModelProvider(this).get(getVmClazz(this))
    }

    override fun onDestroyView() {
        mViewModelStore.clear()
    }
}
