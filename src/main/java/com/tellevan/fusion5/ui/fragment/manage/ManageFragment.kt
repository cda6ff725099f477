/*
 * Shows paged evidence records in three tabs, with per-row detail dialogs, single and batch
 * deletion, and a multi-select mode. The base class drives paging: getListAsync asks
 * ManageViewModel for a page of the current mTabIndex, and the resultAction observer passes the
 * rows back through onLoadSuccess. Selection state lives in the adapter (selectionMode and the
 * selectionItem ids), and countEvent carries the selected count to the footer label and the delete
 * button. Because onRefresh leaves multi-select mode first, a tab switch, a dialog dismissal or a
 * delete result also clears the selection.
 */
package com.tellevan.fusion5.ui.fragment.manage

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tellevan.fusion5.R
import com.tellevan.fusion5.appViewModel
import com.tellevan.fusion5.base.fragment.BaseDataBindingHttpRecycleViewFragment
import com.tellevan.fusion5.databinding.FragmentManageBinding
import com.tellevan.fusion5.ui.fragment.submit.plate.EvidenceVo
import com.tellevan.fusion5.util.ToastUtil
import com.tellevan.fusion5.view.windowview.submit.ManageAccidentDialog
import com.tellevan.fusion5.view.windowview.submit.ManageListAdapter
import com.tellevan.fusion5.view.windowview.submit.ManagePlateDialog
import dji.v5.ux.core.extension.hide
import dji.v5.ux.core.extension.show
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ManageFragment :
    BaseDataBindingHttpRecycleViewFragment<ManageViewModel, FragmentManageBinding, EvidenceVo, ManageListAdapter>() {

    //记录点击的tab下标 0:违法 1:事故 2:隐患
    var mTabIndex = 0

    /**
     * Built lazily on first use, after the fragment is attached, since requireContext throws when
     * it is not.
     */
    val managePlateDialog by lazy { ManagePlateDialog(requireContext()) }
    val manageAccidentDialog by lazy { ManageAccidentDialog(requireContext()) }
    val messageSelectDialog by lazy { MessageSelectDialog(requireContext()) }

    override fun getFragmentLayoutID(): Int = R.layout.fragment_manage

    override fun initSmartRefreshLayout(): SmartRefreshLayout = mDataBind.mSmartRefreshLayout

    override fun initDataAdapter(): ManageListAdapter = ManageListAdapter()

    override fun initRecyclerviewSetting(): RecyclerView {
        mDataBind.mRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        return mDataBind.mRecyclerView
    }

    override fun initView(savedInstanceState: Bundle?) {
        mViewModel.countEvent.observe(viewLifecycleOwner) { count ->
            mDataBind.tvSelectCount.text = "已选择${count}项"
            // A non-zero count gives the darker card colour; at zero the lighter one matches the
            // delete click doing nothing.
            mDataBind.cvDel.setCardBackgroundColor(if (count != 0) Color.parseColor("#424446") else Color.parseColor("#8F9092"))
        }

        mDataBind.ivBack.setOnClickListener {
            selectedAllOrBackToHome()
        }

        mDataBind.ivSelectAll.setOnClickListener {

            // Only rows with status 0 can be selected in bulk. With 5 rows, 3 of them status 0,
            // and 3 ids already selected, the sizes match and the click clears the selection;
            // otherwise it replaces the selection with those 3 ids.
            val list: List<EvidenceVo> =
                mAdapter.data.filter { it.status == 0 }

            if (mAdapter.selectionItem.size == list.size) {
                //已经全选,执行取消全选
                mDataBind.ivSelectAll.setImageResource(R.drawable.ic_unselect)
                mAdapter.selectionItem.clear()
                mAdapter.notifyDataSetChanged()
            } else {
                //未全选,执行全选
                mDataBind.ivSelectAll.setImageResource(R.drawable.ic_select)
                mAdapter.selectionItem.clear()
                mAdapter.selectionItem.addAll(list.map { it.id })
                mAdapter.notifyDataSetChanged()
            }
            mViewModel.countEvent.postValue(mAdapter.selectionItem.size)
        }


        //批量管理
        mDataBind.tvSelect.setOnClickListener {
            // Toggles multi-select; the full rebind lets every row show or hide its select
            // control.
            setMultiMode(!mAdapter.selectionMode)
            mAdapter.notifyDataSetChanged()
        }


        mDataBind.cvDel.setOnClickListener {
            val size = mAdapter.selectionItem.size
            if (size == 0) return@setOnClickListener

            val str = "将删除选中的${size}个记录,删除后将不可恢复,您确定要删除记录吗?"
            messageSelectDialog.setCancelButton("取消") { _, _ -> false }
                .setOkButton { _, _ ->
                    mViewModel.requestDelItem(ArrayList(mAdapter.selectionItem), mTabIndex)
                    false
                }
                .show("确认删除纪录？", str)
        }

        // Lets the dialog turn a list position into the record id through the adapter; dismissing
        // the dialog reloads the current tab.
        managePlateDialog.mItemListener = { index: Int ->
            mAdapter.getItem(index).id
        }
        managePlateDialog.mDismissListener = {
            onRefresh()
        }

        manageAccidentDialog.mItemListener = { index: Int ->
            mAdapter.getItem(index).id
        }
        manageAccidentDialog.mDismissListener = {
            onRefresh()
        }


        // Walks trafficInfoMap by the first three codes. For ["A","B","C"] it returns the keys of
        // map[A][B][C]; for ["A","B","C","D"] it returns map[A][B][C][D] if that value is a List,
        // else an empty list. A missing key or a non-map value makes current null, giving an empty
        // list.
        managePlateDialog.mTrafficListener = { listCode: List<String> ->
            var current: Map<*, *>? = mViewModel.trafficInfoMap

            // 遍历前三级代码（索引 0, 1, 2）
            for (i in listCode.take(3)) {
                current = current?.get(i) as? Map<*, *>
            }

            // 处理第四层的逻辑
            if (listCode.size <= 3) {
                // 还没选到第四层，返回第四层所有可选的 Key
                current?.keys?.toList() ?: emptyList()
            } else {
                // 已经选到第四层（索引 3），根据索引 3 的选中项，直接返回索引 4（最内层）的 Value
                val lastCode = listCode[3]
                val result = current?.get(lastCode)
                when (result) {
                    is List<*> -> result as List<String>
                    else -> emptyList()
                }
            }
        }




        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.ivSelect -> {
                    // Rows can be ticked only in multi-select mode; each toggle republishes the
                    // selection size.
                    if (mAdapter.selectionMode) {

                        mAdapter.toggleClick(position)

                        mViewModel.countEvent.postValue(mAdapter.selectionItem.size)
                    }
                }

                R.id.ivMore -> {
                    val size = mAdapter.data.size
                    // Tab 0 opens the plate dialog; the other tabs use the accident dialog, which
                    // also receives the tab index.
                    if (mTabIndex == 0) {
                        managePlateDialog.showAtCenter(position, size)
                    } else {
                        manageAccidentDialog.showAtCenter(position, size, mTabIndex)
                    }
                }

                // Deletes just this row's id, using the same confirmation dialog as batch
                // deletion.
                R.id.ivDelete -> {
                    messageSelectDialog.setCancelButton("取消") { _, _ -> false }
                        .setOkButton { _, _ ->
                            val id = mAdapter.getItem(position).id
                            mViewModel.requestDelItem(arrayListOf(id), mTabIndex)
                            false
                        }
                        .show("确认删除纪录？", "删除后将不可恢复,您确定要删除记录吗?")

                }
            }
        }


        //设置Cl_Rv显示圆角矩形
        mDataBind.clRv.outlineProvider = ViewOutlineProvider.BACKGROUND
        mDataBind.clRv.clipToOutline = true

        // Tab positions must match mTabIndex's meaning: 0, 1 and 2 are the three evidence kinds.
        setTabText(0, "违法取证")
        setTabText(1, "事故取证")
        setTabText(2, "隐患取证")


        mDataBind.tab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // The index is set before onRefresh so that the header text and the page request
                // use the new tab.
                mTabIndex = tab!!.position
                onRefresh()
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

        })

        // A null or empty message means success; anything else is shown as the failure reason.
        // Both cases reload the list.
        mViewModel.delItemData.observe(viewLifecycleOwner) {
            //删除结果提示
            if (it.isNullOrEmpty()) {
                ToastUtil.showNormal("删除成功")
            } else {
                ToastUtil.showFailed("删除失败:$it")
            }
            onRefresh()
        }




        // Each code becomes a "code-description" string for the plate dialog.
        mViewModel.trafficCodeData.observe(viewLifecycleOwner){ lst ->
            managePlateDialog.trafficCodeList = lst!!.map { "${it.code}-${it.description}" }
        }
        //添加观察
        mViewModel.resultAction.observe(viewLifecycleOwner) {
            val list = it?.rows
            // Null or empty rows still go through onLoadSuccess, with an empty list and a total of
            // 0.
            if (list.isNullOrEmpty()) {
                onLoadSuccess(getMPage(), ArrayList(), 0)
            } else {
                onLoadSuccess(getMPage(), list, it.total)
            }
        }
        //添加观察,失败通知
        mViewModel.errorRequestData.observe(viewLifecycleOwner) {
            val first = it.first
            val second = it.second

            // A negative first value leaves the refresh state untouched; a non-empty second value
            // is shown as a failure toast.
            if (first >= 0)
                stopLoadData(first)//结束刷新状态

            if (!second.isNullOrEmpty()) {
                ToastUtil.showFailed(second)
            }
        }

        // The traffic info and code lists are requested once each time the view is set up.
        mViewModel.requestTrafficListInfo()
    }

    /**
     * 多选开关
     */
    private fun setMultiMode(mode: Boolean) {
        // Entering shows the select-all icon and footer. Leaving clears the ids and posts 0, so
        // the footer label and delete colour reset before it hides.
        if (mode) {
            mDataBind.ivSelectAll.visibility = View.VISIBLE
            mDataBind.tvSelect.text = "取消批量管理"
            mAdapter.selectionMode = mode


            mDataBind.clFoot.show()
        } else {
            mDataBind.ivSelectAll.visibility = View.INVISIBLE
            mAdapter.selectionItem.clear()
            mViewModel.countEvent.postValue(mAdapter.selectionItem.size)

            mDataBind.tvSelect.text = "批量管理"
            mAdapter.selectionMode = mode

            mDataBind.clFoot.hide()
        }
    }

    /**
     * 设置tab Text
     */
    private fun setTabText(position: Int, str: String) {
        // The tab at this position must exist and have a custom view containing cvText, or the !!
        // operators throw.
        val tab = mDataBind.tab.getTabAt(position)!!
        tab.customView!!.findViewById<TextView>(R.id.cvText).text = str
    }


    /**
     * Refreshing drops multi-select and resets the select-all icon, so no selected ids outlive the
     * rows they came from.
     */
    override fun onRefresh() {
        //刷新时退出多选模式

        if (mAdapter.selectionMode) {
            setMultiMode(false)
            mDataBind.ivSelectAll.setImageResource(R.drawable.ic_unselect)


        }


        // The column header follows the tab: 1 and 2 get their own labels, and any other index
        // falls back to the plate label.
        when (mTabIndex) {
            //事故
            1 -> {
                mDataBind.tvsPlate.text = "事故等级"
            }

            //隐患
            2 -> {
                mDataBind.tvsPlate.text = "隐患类别"
            }

            //车牌
            else -> {
                mDataBind.tvsPlate.text = "车牌"
            }
        }
        // The base class continues the refresh after the header and selection are reset.
        super.onRefresh()
    }


    override fun getListAsync(page: Int) {
        // The request takes its page from getMPage() and PAGE_SIZE, and mTabIndex decides which
        // kind of record the page holds.
        mViewModel.requestPage(getMPage(), PAGE_SIZE, mTabIndex)
    }


    private fun deleteItem(idList: List<Long>, tabIndex: Int) {
        lifecycleScope.launch(Dispatchers.IO) {
            // 遍历传入的ID列表
            idList.forEach { targetId ->
                // 查找startTime与ID匹配的对象
                mViewModel.evidenceGroupMapData.value?.get(tabIndex)
                    ?.firstOrNull { it.er.startTime == targetId }
                    ?.let { foundItem ->
                        // 调用删除方法
                        mViewModel.evRepository.deleteItem(foundItem.er)
                    }
            }
        }
    }

    /**
     * The first visible load refreshes the list and then installs the back handler.
     */
    override fun lazyLoadData() {
        onRefresh()


        //设置页面的返回监听

        mActivity.onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                // Tied to viewLifecycleOwner, the callback is removed with the view and intercepts
                // every back press while it exists.
                override fun handleOnBackPressed() {
                    selectedAllOrBackToHome()
                }
            })
    }


    private fun selectedAllOrBackToHome(isBack: Boolean = false) {
        // Back leaves multi-select mode first. Only when it is off does it post "BackToPilot" on
        // floatEvent and navigate up.
        if (mAdapter.selectionMode) setMultiMode(false)
        else {
            appViewModel.floatEvent.postValue("BackToPilot")
            findNavController().navigateUp()
        }
    }


    override fun isShowTitleBar(): Boolean = false

    override fun onDetach() {
        super.onDetach()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Closes the plate dialog if it is still showing before the view it was opened from goes
        // away.
        if (managePlateDialog.isShow) managePlateDialog.dismiss()
        super.onDestroyView()
    }

}
