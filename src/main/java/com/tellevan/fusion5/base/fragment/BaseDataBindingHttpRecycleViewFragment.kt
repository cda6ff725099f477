/*
 * Pages a list through two entry points: pull-to-refresh calls loadData with page 1, and the
 * adapter's load-more calls it with the stored next page. isLoading lets only one request run at a
 * time. The subclass's getListAsync reports back through onLoadSuccess, which moves page and
 * isHaveMore before stopLoadData ends the spinner or the footer.
 */
package com.tellevan.fusion5.base.fragment

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tellevan.fusion5.R
import com.tellevan.fusion5.base.viewmodel.BaseViewModel
import com.tellevan.fusion5.util.LogPrinterUtils

/**
 * DataBinding 分页列表页：SmartRefreshLayout 下拉刷新第一页，adapter 的加载更多模块（adapter 需实现
 * LoadMoreModule）加载后续页。子类在 getListAsync 里请求，结果交给 onLoadSuccess 或 stopLoadData
 */
abstract class BaseDataBindingHttpRecycleViewFragment<VM : BaseViewModel, DB : ViewDataBinding, T, AD : BaseQuickAdapter<T, *>> :
    BaseDataBindingFragment<VM, DB>() {

    private val TAG = "BaseDataBindingHttpRecycleView"
    val PAGE_NUM_1 = 1
    val PAGE_SIZE = 10
    /**
     * The next page to request; onLoadSuccess sets it to the loaded page plus one.
     */
    private var page = PAGE_NUM_1
    private var isLoading = false
    private var isHaveMore = true

    lateinit var mSmartRefreshLayout: SmartRefreshLayout
    lateinit var mRecyclerView: RecyclerView
    lateinit var mAdapter: AD

    abstract fun initSmartRefreshLayout(): SmartRefreshLayout
    abstract fun initRecyclerviewSetting(): RecyclerView
    abstract fun initDataAdapter(): AD
    abstract fun getListAsync(page: Int)

    //当前要请求的页码
    fun getMPage(): Int = page

    /**
     * super runs first, so mViewModel and mDataBind exist; the adapter is ready before initView.
     */
    override fun beforeInitView() {
        super.beforeInitView()
        mSmartRefreshLayout = initSmartRefreshLayout()
        mSmartRefreshLayout.setEnableRefresh(true)
        // Pull-up loading on the refresh layout stays off; paging comes from the adapter's footer
        // instead.
        mSmartRefreshLayout.setEnableLoadMore(false)
        mSmartRefreshLayout.setOnRefreshListener { onRefresh() }
        mAdapter = initDataAdapter()
        mAdapter.loadMoreModule.isEnableLoadMore = true
        // Load-more does not fire while the first page is too short to fill the list.
        mAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        mAdapter.loadMoreModule.setOnLoadMoreListener { loadData(page) }
        mRecyclerView = initRecyclerviewSetting()
        mRecyclerView.adapter = mAdapter
    }

    open fun onRefresh() {
        loadData(PAGE_NUM_1)
    }

    /**
     * isLoading is cleared only by onLoadSuccess/stopLoadData, so getListAsync must end in one of them.
     */
    private fun loadData(page: Int) {
        if (isLoading) {
            LogPrinterUtils.w(TAG, "loadData isLoading >> return")
            // A refresh that arrives mid-load is dropped and its spinner stopped as failed; a
            // load-more request just returns.
            if (page <= PAGE_NUM_1) mSmartRefreshLayout.finishRefresh(false)
            return
        }
        isLoading = true
        if (page <= PAGE_NUM_1) {
            // A first-page load resets paging, so an earlier end of list no longer blocks it.
            this.page = PAGE_NUM_1
            isHaveMore = true
        }
        if (!isHaveMore) {
            // Nothing is requested, but stopLoadData still clears isLoading and ends the footer.
            stopLoadData(page)
            return
        }
        getListAsync(page)
    }

    /**
     * 第 page 页加载成功，total 为服务端记录总数：第一页替换列表，之后追加；已加载数达到 total 或本页不足
     * PAGE_SIZE 时没有更多
     */
    open fun onLoadSuccess(page: Int, data: List<T>, total: Int) {
        this.page = page + 1
        if (page <= PAGE_NUM_1) {
            mAdapter.setNewInstance(data.toMutableList())
            // Set only after the first page, so the empty layout cannot show before any data
            // arrives.
            mAdapter.setEmptyView(R.layout.layout_empty)
        } else {
            mAdapter.addData(data)
        }
        // With total 25: page 1 gives 10 (10 < 25, more), page 2 gives 10 (20 < 25, more), and
        // page 3 gives 5, fewer than PAGE_SIZE, so no more.
        isHaveMore = data.size >= PAGE_SIZE && mAdapter.data.size < total
        stopLoadData(page)
    }

    open fun stopLoadData(page: Int) {
        isLoading = false
        if (page > PAGE_NUM_1) {
            // loadMoreEnd puts the footer in its end state so it stops requesting.
            if (isHaveMore) mAdapter.loadMoreModule.loadMoreComplete() else mAdapter.loadMoreModule.loadMoreEnd()
        } else {
            mSmartRefreshLayout.finishRefresh()
            // After a short first page the footer is ended and hidden.
            if (!isHaveMore) mAdapter.loadMoreModule.loadMoreEnd(true)
        }
    }
}
