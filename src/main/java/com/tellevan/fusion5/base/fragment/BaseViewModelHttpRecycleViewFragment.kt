/*
 * Drives a paged list. A pull-to-refresh or the adapter's load-more asks loadData for a page, and
 * loadData calls the subclass's getListAsync. The subclass reports results through onLoadSuccess,
 * which advances mPage, decides whether more pages exist, ends the refresh or load-more indicator
 * and hands the items to the adapter. isLoading blocks overlapping requests and is cleared only in
 * stopLoadData, so every request must end in onLoadSuccess or stopLoadData. The adapter is built
 * lazily when the first page arrives.
 */
package com.tellevan.fusion5.base.fragment

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnItemLongClickListener
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tellevan.fusion5.R
import com.tellevan.fusion5.base.viewmodel.BaseViewModel
import com.tellevan.fusion5.util.LogPrinterUtils

/**
 * 在基类 BaseViewModelFragment 上扩展 负责 分页网络加载 recycleview SmartRefreshLayout
 */
abstract class BaseViewModelHttpRecycleViewFragment<VM : BaseViewModel, T, AD : BaseQuickAdapter<T, *>> : BaseViewModelFragment<VM>(), OnItemClickListener,
    OnItemLongClickListener, OnItemChildClickListener {

    private val TAG = "BaseViewModelRecycleVie"
    val PAGE_NUM_1 = 1
    val PAGE_SIZE = 10
    /**
     * Next page to request on load-more; it is set to page + 1 after each success and reset to 1
     * on refresh.
     */
    private var mPage = PAGE_NUM_1
    lateinit var mRecyclerView: RecyclerView
    lateinit var mSmartRefreshLayout: SmartRefreshLayout

    lateinit var mAdapter: AD

    ///下拉加载
    private var isLoading: Boolean = false
    ///是否还能继续加载更多数据
    private var isHaveMore: Boolean = false

    abstract fun initSmartRefreshLayout(): SmartRefreshLayout
    abstract fun initRecyclerviewSetting(): RecyclerView
    abstract fun initDataAdapter(): AD
    abstract fun getListAsync(page: Int)

   override fun beforeInitView() {
        super.beforeInitView()
        mSmartRefreshLayout = initSmartRefreshLayout()
        mSmartRefreshLayout.setEnableRefresh(true)
        mSmartRefreshLayout.setEnableLoadMore(false) //不需要加载更多,用 mAdapter.getLoadMoreModule().setEnableLoadMore(true)
        mSmartRefreshLayout.setOnRefreshListener { onRefresh() }
        mRecyclerView = initRecyclerviewSetting()
    }

    //TAG: ViewModel 设置成功加入数据方法
    private fun setData(page: Int, data: MutableList<T>) {
        // The adapter is built when the first data arrives, so its listeners and settings are
        // applied once. stopLoadData for pages above 1 uses mAdapter and depends on this having
        // happened.
        if (!this::mAdapter.isInitialized) {
            mAdapter = initDataAdapter()
            mAdapter.loadMoreModule.isEnableLoadMore = true
            // Keeps load-more from firing when the first page does not fill the screen.
            mAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
            mAdapter.loadMoreModule.setOnLoadMoreListener { loadData(mPage) }
            mAdapter.setOnItemClickListener(this)
            mAdapter.setOnItemChildClickListener(this)
            mAdapter.setOnItemLongClickListener(this)
            mAdapter.headerWithEmptyEnable = true
            mRecyclerView.setAdapter(mAdapter)
        }

        // Page 1 replaces the list and sets the empty layout, which shows when data is empty;
        // later pages append.
        if (page <= PAGE_NUM_1) {
            mAdapter.setNewInstance(data)
            //如果第一页没有数据，显示空布局
            mAdapter.setEmptyView(R.layout.layout_empty)
        } else {
            mAdapter.addData(data)
        }
    }

    open fun onRefresh() {
        loadData(PAGE_NUM_1)
    }

    /**
     * 请求数据页数
     */
    private fun loadData(page: Int) {
        if (isLoading) {
            LogPrinterUtils.w(TAG, "loadData  isLoading >> return;")
            // Ends the refresh spinner, so a pull made during another request does not hang.
            if (page <= PAGE_NUM_1) {
                mSmartRefreshLayout.finishRefresh()
            }
            return
        }
        isLoading = true
        // A refresh restarts paging: mPage and isHaveMore are reset before the check below, so
        // page 1 is always requested.
        if (page <= PAGE_NUM_1) {
            mPage = PAGE_NUM_1
            isHaveMore = true
        }

        // Reaching here with isHaveMore false means a load-more past the last page; stopLoadData
        // clears isLoading and marks the load-more as ended.
        if (!isHaveMore) {
            stopLoadData(page)
            return
        }

        getListAsync(page)

        LogPrinterUtils.i(TAG, "loadData  page_ = $page; isHaveMore = $isHaveMore")
    }

    //加载成功   ，2.设置下一页数
    open fun onLoadSuccess(page: Int, data: MutableList<T>) {
        // Example: onLoadSuccess(2, 10 items) sets mPage to 3 and isHaveMore to true, while 7
        // items set isHaveMore to false and the load-more shows its end state; in both branches a
        // page counts as full only at PAGE_SIZE or more items.
        mPage = page + 1
        //一页页数
        isHaveMore = if (page <= PAGE_NUM_1) data.size >= PAGE_SIZE else (data.isNotEmpty() && data.size >= PAGE_SIZE)
        //3.停止刷新,下啦等
        stopLoadData(page)
        //4.给adapter加入数据
        setData(page, data)
    }

    open fun stopLoadData(page: Int) {
        isLoading = false
        if (page > PAGE_NUM_1) { //第一页不需要加载更多
            // loadMoreComplete lets the next scroll request mPage, and loadMoreEnd stops further
            // load-more requests.
            if (isHaveMore) {
                mAdapter.loadMoreModule.loadMoreComplete()
            } else {
                mAdapter.loadMoreModule.loadMoreEnd()
            }
        } else { //第一页停止下啦等
            mSmartRefreshLayout.finishRefresh()
        }
    }

    /**
     * The click callbacks do nothing by default; subclasses override the ones they need.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

    }

    override fun onItemLongClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int):
            Boolean {
        // Returning false leaves the long press unconsumed.
        return false
    }
}
