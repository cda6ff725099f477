/*
 * Sets up a pull-to-refresh list page on top of the data-binding and ViewModel bases. All of the
 * setup happens in beforeInitView, which BaseActivity calls after the layout is inflated, so the
 * subclass hooks can return views taken from mDataBind. Calling super first also creates the
 * ViewModel before the list is wired.
 */
package com.tellevan.fusion5.base.activity

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tellevan.fusion5.R
import com.tellevan.fusion5.base.viewmodel.BaseViewModel

abstract class BaseDataBindingHttpRecycleViewActivity<VM : BaseViewModel, DB : ViewDataBinding, AD : BaseQuickAdapter<*, *>> :
    BaseDataBindingActivity<VM, DB>() {

    /**
     * ＃加载失败标记
     */
    private var isFailed: Boolean = false

    /**
     * ＃加载完毕标记
     */
    private var isNoMoreData: Boolean = false

    /**
     * ＃SMRL对象
     */
    lateinit var mSmartRefreshLayout: SmartRefreshLayout

    /**
     * ＃返回数据适配器对象
     */
    abstract fun initDataAdapter(): AD

    /**
     * ＃返回RecyclerView对象
     */
    abstract fun initRecyclerviewSetting(): RecyclerView

    /**
     * ＃返回SmartRefreshLayout对象
     */
    abstract fun initSmartRefreshLayout(): SmartRefreshLayout


    /**
     * ＃数据适配器与RecyclerView对象
     */
    lateinit var mAdapter: AD
    lateinit var mRecyclerView: RecyclerView


    override fun beforeInitView() {
        super.beforeInitView()

        //首先获取实例
        mSmartRefreshLayout = initSmartRefreshLayout()
        // Pull-to-refresh stays on while the SmartRefreshLayout's own load-more is off, leaving
        // paging to the adapter's load-more module configured below.
        mSmartRefreshLayout.setEnableRefresh(true)
        mSmartRefreshLayout.setEnableLoadMore(false)

        //初始化数据适配器
        mAdapter = initDataAdapter()
        //设置默认自动加载为关闭状态
        mAdapter.loadMoreModule.isAutoLoadMore = false
        //首页设置不足一页也不加载更多数据
        mAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        //设置监听器
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            if (isFailed) {
                if (isNoMoreData) {
                    return@setOnLoadMoreListener
                }
            }
        }
        //对RecyclerView做初始化
        mRecyclerView = initRecyclerviewSetting()
        // mAdapter and mRecyclerView are lateinit and assigned only here, so subclasses may use
        // them from initView onward.
        mRecyclerView.adapter = mAdapter
        mAdapter.setEmptyView(R.layout.layout_empty)
        mSmartRefreshLayout.setOnRefreshListener {

        }
    }


}
