/*
 * Shows a dialog for managing evidence, with tabs, a pull-to-refresh list and a count of selected
 * items. initView wires up the back icon, the refresh layout, the list adapter and the tab
 * listener. Selecting a tab restyles the old and new tabs, records mTabIndex and refreshes that
 * position. When the dialog is shown, initData asks the ViewModel to convert and reload its
 * grouped evidence data, then observes the resulting LiveData and refreshes the current tab on
 * each change.
 */
package com.tellevan.fusion5.view.windowview.dialog

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.tabs.TabLayout
import com.tellevan.fusion5.R
import com.tellevan.fusion5.databinding.DialogManageEvidenceBinding
import com.tellevan.fusion5.view.windowview.submit.ManageListAdapter

class ManageEvidenceDialog(context: Context) :
    BaseViewModelDialog<ManageEvidenceViewModel, DialogManageEvidenceBinding>(
        context
    ) {
    /**
     * This initializer runs after the base constructor's initView, so any value set during
     * initView would be reset to 0.
     */
    var mTabIndex: Int = 0
    lateinit var mAdapter: ManageListAdapter

    override fun initView(context: Context) {
        super.initView(context)
        setCancelable(false)
        // Returning true consumes the back key, so here the click on ivBack is the way to close
        // the dialog.
        setOnBackPressedListener {
            return@setOnBackPressedListener true
        }
        mDataBind.ivBack.setOnClickListener {
            dismiss()
        }
        mDataBind.mSmartRefreshLayout.run {
            setEnableRefresh(true)
            // Only pull-down refresh is enabled, and it reloads whichever tab mTabIndex holds.
            setEnableLoadMore(false)
            setOnRefreshListener {
                refreshData(mTabIndex)
            }
        }

        mAdapter = ManageListAdapter().apply {
            setEmptyView(R.layout.layout_empty)
            setOnItemClickListener { _, view, position ->

            }
            setOnItemChildClickListener { _, view, position ->
                when (view.id) {
                    // Toggling a row rewrites tvSelectCount from the adapter's selection size, so
                    // a selection holding 3 items shows 3.
                    R.id.ivSelect -> {
                        mAdapter.toggleClick(position)
                        val itemSelection = mAdapter.selectionItem
                        mDataBind.tvSelectCount.text = "已选择${itemSelection.size}项"
                    }

                    R.id.ivDelete -> {
                    }

                    R.id.ivMore -> {
                    }
                }
            }
        }
        mDataBind.mRecyclerView.run {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
        }

        mDataBind.tab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Every tab needs a custom view, because a tab without one throws at the !! here.
                updateTabStyle(true, tab!!.customView!!)
                mTabIndex = tab.position
                refreshData(tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                updateTabStyle(false, tab!!.customView!!)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

        })
    }

    /**
     * A selected tab gets white text and the first card colour; an unselected tab gets translucent
     * white text and the second card colour.
     */
    private fun updateTabStyle(isSelect: Boolean, view: View) {
        val tvText = view.findViewById<TextView>(R.id.cvText)

        val cardView = view.findViewById<CardView>(R.id.cardView)
        if (isSelect) {
            tvText.setTextColor(Color.WHITE)
            cardView.setCardBackgroundColor(Color.parseColor("#1677FF"))
        } else {
            tvText.setTextColor(Color.parseColor("#A6FFFFFF"))
            cardView.setCardBackgroundColor(Color.parseColor("#19345A"))
        }
    }

    override fun initData() {
        //将文件夹转换成map
        mViewModel.convertEvGroupMapDataAndFlushData()
        // A new observer is registered on every show with the lifecycle callback as owner, and it
        // refreshes the current tab whenever the map changes.
        mViewModel.evidenceGroupMapData.observe(mLifecycleCallback) {
            refreshData(mTabIndex)
        }
    }

    private fun refreshData(position: Int) {
    }

    /**
     * This layout is the one DialogManageEvidenceBinding is generated from, so the binding cast in
     * the base class depends on it.
     */
    override fun getActivityLayoutID() = R.layout.dialog_manage_evidence

    override fun showAtCenter() {
        super.showAtCenter()
    }

    override fun dismiss() {
        super.dismiss()
    }


}
