/*
 * Shows the aircraft camera's media files as a selectable five-column grid of sections and queues
 * the selected files for upload behind a progress dialog. When the view is created it enables the
 * SDK media manager, points its data source at the cached camera index and starts the view model.
 * A file-list state listener then rebuilds the current page's sections when the list is UP_TO_DATE
 * and hides the loading dialog for any state other than UPDATING. Selection lives on each
 * MediaFileCache and is copied into the select-all icon. Teardown undoes this in onDestroyView and
 * ends with the view model's destroy in onDestroy.
 */
package com.tellevan.fusion5.ui.fragment.submit

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.view.isGone
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.tellevan.fusion5.R
import com.tellevan.fusion5.appViewModel
import com.tellevan.fusion5.base.activity.TitleBarHelper
import com.tellevan.fusion5.base.fragment.BaseDataBindingRecycleViewFragment
import com.tellevan.fusion5.databinding.FragmentPlateAlbumBinding
import com.tellevan.fusion5.entity.media.MediaFileCache
import com.tellevan.fusion5.entity.media.MediaSection
import com.tellevan.fusion5.helper.AircraftCacheHelper
import com.tellevan.fusion5.ui.adapter.MediaPlateListAdapter
import com.tellevan.fusion5.ui.fragment.submit.dialog.UploadProgressDialog
import com.tellevan.fusion5.util.ToastUtil
import dji.sdk.keyvalue.value.common.ComponentIndexType
import dji.v5.common.callback.CommonCallbacks
import dji.v5.common.error.IDJIError
import dji.v5.manager.datacenter.MediaDataCenter
import dji.v5.manager.datacenter.media.MediaFileListDataSource
import dji.v5.manager.datacenter.media.MediaFileListState
import dji.v5.manager.datacenter.media.MediaFileListStateListener
import dji.v5.ux.core.extension.hide
import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class PhotoPlateFragment :
    BaseDataBindingRecycleViewFragment<PhotoPlateViewModel, FragmentPlateAlbumBinding, MediaPlateListAdapter>() {
    /**
     * Set only by the enable callback, so onDestroyView calls disable only after enable has
     * reported success.
     */
    private var mModeEnable = false
    /**
     * Created on the first accepted upload and reused afterwards, so the cancel listener is
     * attached only once.
     */
    private var dialog: UploadProgressDialog? = null
    /**
     * Holds the exact listener instance that was registered, because removal in onDestroyView
     * needs that same object.
     */
    private var mStateListener: MediaFileListStateListener? = null

    override fun initTitleBar(titleBarHelper: TitleBarHelper) {
        super.initTitleBar(titleBarHelper)
        titleBarHelper.setCustomCenterView(R.layout.item_photo_album_title_bar)
        val mMagicIndicator: MagicIndicator =
            titleBarHelper.customCenterView.findViewById<View>(R.id.mMagicIndicator) as MagicIndicator
        initCenterView(mMagicIndicator)
        if (appViewModel.operationType == 1) {
            titleBarHelper.setBackgroundColor(requireContext().getColor(R.color.background_traffic_title))
        }
        titleBarHelper.setNavigationImage()
        titleBarHelper.setNavigationOnClickListener {
            selectedAllOrBackToHome()
        }
        titleBarHelper.setPositiveText("上传")
        // The positive button sends the adapter's current selection to addUploadSelect, whose
        // callback gets null when the files are accepted and an error message otherwise.
        titleBarHelper.setPositiveOnClickListener {
            val selectedList = mAdapter.selectList
            mViewModel.addUploadSelect(selectedList) {
                // On acceptance the grid and the select-all icon are cleared and the dialog starts
                // at zero, for example 0 of 7 when seven files were selected.
                if (it == null) {
                    mAdapter.setSelectAll(false)
                    mDataBind.ivSelectAll.isSelected = false
                    if (dialog == null) {
                        dialog = UploadProgressDialog(requireContext())
                        // 添加请求取消的代码
                        dialog?.setOnCancelListener {
                            cancelUpload()
                        }
                    }
                    dialog?.updateProgress(0, selectedList.size)
                    dialog?.showAtParent(mDataBind.clRoot)

                } else {
                    // On rejection the view model's selectMissionFiles is emptied and the message
                    // is shown, while the adapter's selection stays as it was.
                    mViewModel.selectMissionFiles.clear()
                    ToastUtil.showFailed(it)
                }

            }
        }
    }

    override fun isShowTitleBar(): Boolean {
        return true
    }

    /**
     * The navigator builds one title view per entry, so this single entry gives one fixed title in
     * the bar.
     */
    private val list: List<String> = listOf(
        "选择违法照片"
    )

    /**
     * Builds the title-bar indicator from the list above, with both title colours white, clicks
     * that do nothing and a transparent line indicator.
     */
    private fun initCenterView(magicIndicator: MagicIndicator) {
        val mFragmentContainerHelper = FragmentContainerHelper()
        val commonNavigator = CommonNavigator(mActivity)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return list.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView? {
                val titleView = ColorTransitionPagerTitleView(context)
                titleView.normalColor = Color.WHITE
                titleView.selectedColor = resources.getColor(R.color.white)
                titleView.textSize = 18f
                titleView.typeface = Typeface.DEFAULT_BOLD
                titleView.text = list[index]
                titleView.setOnClickListener { }
                return titleView
            }

            override fun getIndicator(context: Context): IPagerIndicator? {
                val indicator = LinePagerIndicator(context)
                indicator.mode = 1
                indicator.setColors(resources.getColor(R.color.transparent))
                return indicator
            }
        }
        magicIndicator.navigator = commonNavigator
        mFragmentContainerHelper.attachMagicIndicator(magicIndicator)
    }

    override fun initSmartRefreshLayout(): SmartRefreshLayout {
        return mDataBind.mSmartRefreshLayout
    }

    override fun initDataAdapter(): MediaPlateListAdapter {
        return MediaPlateListAdapter(mViewModel.repository)
    }


    override fun initRecyclerviewSetting(): RecyclerView {
        return mDataBind.mRecyclerView.apply {
            // Five columns per row, so both section headers and thumbnails are laid out in this
            // grid.
            layoutManager = GridLayoutManager(mActivity, 5)
        }
    }

    override fun getFragmentLayoutID() = R.layout.fragment_plate_album

    /**
     * Left empty because loading is started directly from initView.
     */
    override fun lazyLoadData() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDataBind.vm = mViewModel
        // An upload error closes the dialog and shows a toast only when the message is non-empty
        // and the view model's isUploadSuccess is true; otherwise it is ignored.
        mViewModel.uploadError.observe(viewLifecycleOwner) { mes ->
            if (mes.isNotEmpty() && mViewModel.isUploadSuccess) {
                dialog!!.dismiss()
                ToastUtil.showFailed("当前存在违法行为上传失败，请重新上传。($mes)")
            }
        }
        // Enabling runs asynchronously and only its outcome is recorded here; loading continues
        // without waiting for it.
        MediaDataCenter.getInstance().mediaManager.enable(object : CommonCallbacks.CompletionCallback {
            override fun onSuccess() {
                mModeEnable = true
            }

            override fun onFailure(error: IDJIError) {
                mModeEnable = false
            }
        })
        // The loading dialog is posted before initData and is closed by the state listener below
        // once the list leaves UPDATING.
        mViewModel.loadingChange.showDialog.postValue("加载中，请稍后")
        initData()
        // For UP_TO_DATE both branches run: the page is rebuilt first, then the loading dialog is
        // hidden.
        val stateListener = MediaFileListStateListener { state ->
            if (state == MediaFileListState.UP_TO_DATE) {
                mViewModel.convertMediaFileListDataToMediaSectionAndFlushData(mViewModel.currentPageIndex)
            }
            if (state != MediaFileListState.UPDATING) {
                dismissLoading()
            }
        }
        mStateListener = stateListener
        MediaDataCenter.getInstance().mediaManager.addMediaFileListStateListener(stateListener)
        // Select-all reads the icon's current state and flips both the adapter and the icon to the
        // opposite value.
        mDataBind.clSelectAll.setOnClickListener {
            val isSelectAll = mDataBind.ivSelectAll.isSelected
            mAdapter.setSelectAll(!isSelectAll)
            mDataBind.ivSelectAll.isSelected = !isSelectAll
        }
        mDataBind.footView.hide()
        // Called on each view creation, after the listener and click handlers are in place.
        mViewModel.processUploadQueue()
        if (appViewModel.operationType == 1) {
            mDataBind.clRoot.setBackgroundColor(requireContext().getColor(R.color.background_traffic))
            mDataBind.footView
                .setBackgroundColor(requireContext().getColor(R.color.background_traffic_title))
        }
    }

    /**
     * Navigates up whatever value isBack has.
     */
    private fun selectedAllOrBackToHome(isBack: Boolean = false) {
        findNavController().navigateUp()
    }

    private fun initData() {
        // Selection mode is switched on before any list reaches the adapter.
        mAdapter.selectionMode = true
        mViewModel.mediaFileListData.apply {
            // The observer is bound to the fragment's own lifecycle, not the view's, and each
            // emission replaces all adapter data.
            observe(this@PhotoPlateFragment, { list ->
                mAdapter.setNewInstance(list)
            })
        }
        // The data source must be set before mViewModel.init() so the view model reads from the
        // cached camera index.
        setComponentIndex(AircraftCacheHelper.getInstance().getCameraIndexType())
        mViewModel.init()
    }

    private fun setComponentIndex(index: ComponentIndexType) {
        val dataSource = MediaFileListDataSource.Builder()
            .setIndexType(index)
            .build()
        MediaDataCenter.getInstance().mediaManager.setMediaFileDataSource(dataSource)
    }

    /**
     * Copies the adapter's all-selected flag to the icon, writing only when the two differ.
     */
    private fun checkSelectAll() {
        val selectALl = mAdapter.isAllSelect
        if (mDataBind.ivSelectAll.isSelected != selectALl) {
            mDataBind.ivSelectAll.isSelected = selectALl
        }
    }

    /**
     * A successful pull just ends the refresh animation; a failure ends it as failed and toasts
     * the SDK error description.
     */
    override fun onRefresh(layout: RefreshLayout) {
        super.onRefresh(layout)
        mViewModel.pullMediaFileListFromCamera(object : CommonCallbacks.CompletionCallback {
            override fun onSuccess() {
                // 结束下拉刷新
                layout.finishRefresh()
            }

            override fun onFailure(error: IDJIError) {
                // 改变界面用 加载失败
                layout.finishRefresh(false)
                ToastUtil.showNormal(error.description())
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The listener is removed and pulling stopped before the manager is disabled, so no more
        // state changes reach this fragment after its view is gone.
        mStateListener?.let {
            MediaDataCenter.getInstance().mediaManager.removeMediaFileListStateListener(it)
        }
        mStateListener = null
        MediaDataCenter.getInstance().mediaManager.stopPullMediaFileListFromCamera()
        if (mModeEnable) {
            MediaDataCenter.getInstance().mediaManager.disable(object : CommonCallbacks.CompletionCallback {
                override fun onSuccess() {
                }

                override fun onFailure(idjiError: IDJIError) {
                }

            })
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view model is destroyed here rather than in onDestroyView, so it lasts as long as
        // the fragment itself.
        mViewModel.destroy()
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        super.onItemChildClick(adapter, view, position)
        when (view.id) {
            R.id.iv_group_select -> {
                // The header's select icon flips every file in its section to the opposite of the
                // icon's current state.
                val section = adapter.data[position] as MediaSection
                val view = view as ImageView
                val isSelected = view.isSelected
                section.mediaList?.forEachIndexed { index, mediaFileCache ->
                    mediaFileCache.isSelect = !isSelected
                    // The files are treated as the rows right after the header, so a header at
                    // position 4 with three files refreshes rows 5, 6 and 7.
                    mAdapter.notifyItemChanged(index + position + 1)
                }
                mAdapter.notifyItemChanged(position)
                checkSelectAll()
            }

            R.id.iv_thumbnail -> {
            }

            // A single thumbnail's corner icon toggles just that file, then the whole grid is
            // redrawn so section headers reflect the change as well.
            R.id.right_top_icon -> {
                val section = adapter.data[position] as MediaSection
                val mediaCache = section.`object` as MediaFileCache
                mediaCache.isSelect = !mediaCache.isSelect
                mAdapter.notifyDataSetChanged()
                checkSelectAll()
            }

            else -> {}
        }
    }

    private fun cancelUpload() {
        // The page is rebuilt only when the view model reports that cancelling is finished, but
        // the upload layout is hidden right away.
        mViewModel.cancelDownloadAndUpload {
            mViewModel.convertMediaFileListDataToMediaSectionAndFlushData(mViewModel.currentPageIndex)
        }
        mDataBind.flUploadLayout.isGone = true
    }

    override fun onResume() {
        super.onResume()
        // Redraws all rows on resume so the grid shows selection and upload state changed while
        // the fragment was paused.
        mAdapter.notifyDataSetChanged()
    }

    override fun onPause() {
        super.onPause()
    }
}
