/*
 * Wires a list without paging: after the base setup, the subclass supplies the refresh layout, the
 * adapter and the RecyclerView, and this fragment registers itself as the refresh listener and the
 * item-child-click listener. Both callbacks are empty by default, so overriding onRefresh is what
 * loads data.
 */
package com.tellevan.fusion5.base.fragment

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.tellevan.fusion5.base.viewmodel.BaseViewModel

/**
 * DataBinding 列表页（不分页）：下拉刷新交给子类的 onRefresh，子项内控件点击交给 onItemChildClick
 */
abstract class BaseDataBindingRecycleViewFragment<VM : BaseViewModel, DB : ViewDataBinding, AD : BaseQuickAdapter<*, *>> :
    BaseDataBindingFragment<VM, DB>(), OnRefreshListener, OnItemChildClickListener {

    lateinit var mSmartRefreshLayout: SmartRefreshLayout
    lateinit var mRecyclerView: RecyclerView
    lateinit var mAdapter: AD

    abstract fun initSmartRefreshLayout(): SmartRefreshLayout
    abstract fun initRecyclerviewSetting(): RecyclerView
    abstract fun initDataAdapter(): AD

    /**
     * super runs first, so mViewModel and mDataBind exist; the adapter is ready before initView.
     */
    override fun beforeInitView() {
        super.beforeInitView()
        mSmartRefreshLayout = initSmartRefreshLayout()
        mSmartRefreshLayout.setEnableRefresh(true)
        // Only pull-down refresh is on; there is no paging.
        mSmartRefreshLayout.setEnableLoadMore(false)
        mSmartRefreshLayout.setOnRefreshListener(this)
        mAdapter = initDataAdapter()
        // Registered before the adapter is attached, so child clicks reach onItemChildClick from
        // the first bind.
        mAdapter.setOnItemChildClickListener(this)
        mRecyclerView = initRecyclerviewSetting()
        mRecyclerView.adapter = mAdapter
    }

    //子类加载数据并结束刷新
    override fun onRefresh(layout: RefreshLayout) {
    }

    /**
     * Empty by default; override it to handle clicks on child views that the adapter registers.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
    }
}
