/*
 * Hosts a floating overlay whose expand area shows one child panel at a time, chosen by string
 * events on the shared appViewModel.floatEvent. The view is its own ViewModelStoreOwner, so both
 * view models live in a private store created in initChildView and cleared in onDestroyView. Child
 * panels post event names, and the observer here maps each name to a new panel, a page navigation,
 * or showing or hiding the root. Sub1View is shown first.
 */
package com.tellevan.fusion5.view.windowview

import android.content.Context
import android.util.Log
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.tellevan.fusion5.R
import com.tellevan.fusion5.appViewModel
import com.tellevan.fusion5.databinding.OverlayViewBinding
import com.tellevan.fusion5.viewmodel.PlateDownloadViewModel
import dji.open.pilot.base.ui.NavigateAction
import dji.open.pilot.client.manager.ui.NavigateManager
import dji.v5.common.callback.CommonCallbacks
import dji.v5.common.error.IDJIError
import dji.v5.ux.core.extension.hide
import dji.v5.ux.core.extension.isShow
import dji.v5.ux.core.extension.show
import androidx.databinding.ViewDataBinding
import java.lang.ref.WeakReference

class FloatMainView(context: Context) : BaseFloatView<OverlayViewBinding>(context), ViewModelStoreOwner {
    /**
     * Held weakly because llExpand keeps the strong reference to the shown panel, so a panel
     * removed there can be collected.
     */
    private var currentView: WeakReference<BaseFloatView<out ViewDataBinding>>? = null
    lateinit var mViewModelStore: ViewModelStore
    lateinit var downViewmodel : PlateDownloadViewModel
    init {
        initChildView()
    }
    override fun initChildView() {
        // Must come before the ViewModelProvider calls, since getViewModelStore returns this
        // lateinit field and would throw if it were still unset.
        mViewModelStore = ViewModelStore()
        mViewModel = ViewModelProvider(this).get(FloatMainViewModel::class.java)
        downViewmodel = ViewModelProvider(this).get(PlateDownloadViewModel::class.java)
        mDataBind.vm = mViewModel
        // Event names with no matching branch fall into the empty else branch and change nothing.
        appViewModel.floatEvent.observe(this){
            when(it){
                "Sub1" ->layoutToActionView(Sub1View(context))
                "Sub2" ->layoutToActionView(Sub2View(context))
                "FloatManagementView" ->{
                    NavigateManager.getInstance().navigateToPage(
                        NavigateAction(NavigateAction.Value.SELF_DEFINE, "com.tellevan.fusion5.ui.activity.MainActivity"), object : CommonCallbacks.CompletionCallback {
                            override fun onSuccess() {

                            }

                            override fun onFailure(error: IDJIError) {

                            }
                        })
                    // Hides the whole overlay after asking to navigate to MainActivity; the
                    // BackToPilot event shows it again.
                    mDataBind.root.hide()
                }
                "FloatIAccidentView" ->layoutToActionView(EvidenceRecordFloatView(context, 1))
                "FloatLatentView" ->layoutToActionView(EvidenceRecordFloatView(context, 2))
                "FloatIllegalView" -> layoutToActionView(EvidenceRecordFloatView(context,0 ))
                "FloatMenuView" -> layoutToActionView(FloatMenuView(context))
                "BackToPilot" -> {
                    Log.e("TAG", "BackToPilot: ")
                    mDataBind.root.show()
                    NavigateManager.getInstance().navigateToPage(
                        NavigateAction(NavigateAction.Value.PILOT_DEFAULT), object : CommonCallbacks.CompletionCallback {
                            override fun onSuccess() {}
                            override fun onFailure(error: IDJIError) {
                                Log.e("TAG", "jump onFailure: ${error.description()}")
                            }
                        })
                }
                else ->{

                }
            }
        }


        // Shows or hides the expand area to match the checked flag, which starts false.
        mViewModel.oExpandChecked.observe(this){ chk ->
            mDataBind.llExpand.isShow(chk)
        }

        layoutToActionView(Sub1View(context))
    }

    private fun layoutToActionView(viewcontent: BaseFloatView<out ViewDataBinding>) {
        // Detaches the previous panel and calls its onDestroyView before the new one is added, so
        // panels added here never stack.
        currentView?.get()?.run {
            this@FloatMainView.mDataBind.llExpand.removeView(this)
            onDestroyView()
        }
        currentView?.clear()
        currentView = WeakReference(viewcontent)

        mDataBind.llExpand.addView(viewcontent)
        mDataBind.llExpand.requestLayout()
        mDataBind.root.requestLayout()
    }

    override fun getActivityLayoutID(): Int {
        return R.layout.overlay_view
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    lateinit var mViewModel : FloatMainViewModel

    /**
     * Backs ViewModelProvider(this), so it is usable only after initChildView has created the
     * store.
     */
    override fun getViewModelStore(): ViewModelStore {
        return mViewModelStore
    }

    /**
     * Clearing the store calls onCleared on both view models it holds.
     */
    override fun onDestroyView() {
        viewModelStore.clear()
    }

}
