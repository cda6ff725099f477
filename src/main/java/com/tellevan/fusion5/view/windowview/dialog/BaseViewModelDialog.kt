/*
 * Shows a DialogX CustomDialog with data-bound content, and the dialog holds its own
 * ViewModelStore so each subclass gets a ViewModel of type VM and a binding of type DB. The
 * constructor builds the lifecycle callback and then calls initView, which inflates and binds the
 * layout named by getActivityLayoutID. showAtCenter attaches that callback before showing, so the
 * dialog should be shown through it. On each show the callback moves the lifecycle to ON_START,
 * fetches the ViewModel and runs initData. On dismiss it clears the store and calls dismiss, which
 * runs mDismissListener first.
 */
package com.tellevan.fusion5.view.windowview.dialog

import android.content.Context
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback
import com.kongzue.dialogx.interfaces.OnBindView
import com.tellevan.fusion5.base.viewmodel.BaseViewModel
import com.tellevan.fusion5.util.getVmClazz

abstract class BaseViewModelDialog<VM : BaseViewModel, DB : ViewDataBinding>(val mContext: Context) : CustomDialog(),
    ViewModelStoreOwner {
    protected lateinit var contentView: View
    lateinit var mDataBind: DB
    var mDismissListener: (() -> Unit)? = null
    lateinit var mViewModel: VM
    /**
     * This callback is attached only in showAtCenter, and subclasses also pass it as the owner
     * when they observe LiveData.
     */
    protected var mLifecycleCallback: DialogLifecycleCallback<CustomDialog>
    var isFirst = true
    /**
     * getViewModelStore returns this store, so ViewModelProvider(this) keeps the ViewModel here
     * until onDismiss clears it.
     */
    private val mViewModelStore: ViewModelStore = ViewModelStore()

    init {
        mLifecycleCallback = object : DialogLifecycleCallback<CustomDialog>() {
            override fun onShow(dialog: CustomDialog?) {
                super.onShow(dialog)
                (lifecycle as LifecycleRegistry).handleLifecycleEvent(Lifecycle.Event.ON_START)
                // The ViewModel is fetched again on every show, so after onDismiss has cleared the
                // store this gives a new instance.
                mViewModel = createViewModel()
                // Only the first show skips this branch; each later show sets the root background
                // alpha back to 255, which is fully opaque.
                if (isFirst) {
                    isFirst = false
                } else {
                    dialogImpl?.boxRoot?.background?.alpha = 255
                }
                initData()
            }

            override fun onDismiss(dialog: CustomDialog?) {
                super.onDismiss(dialog)
                mViewModelStore.clear()
                this@BaseViewModelDialog.dismiss()
            }
        }
        // This runs during construction, before any subclass property initializers, so an
        // overriding initView cannot rely on them.
        initView(mContext)
    }

    open fun initView(context: Context) {
        val activityLayoutID: Int = getActivityLayoutID()
        val onBindView: OnBindView<CustomDialog> = object : OnBindView<CustomDialog>(activityLayoutID) {
            override fun onBind(dialog: CustomDialog, v: View) {

            }
        }
        setCustomView(onBindView)
        contentView = onBindView.customView
        // The layout must be a data binding layout, otherwise bind returns null and the !! throws.
        mDataBind = DataBindingUtil.bind(contentView)!!
    }

    /**
     * DialogX 0.0.49, the served version, keeps no order index: the dialog's view takes it as its z order.
     */
    fun setThisOrderIndex(orderIndex: Int) {
        contentView.translationZ = orderIndex.toFloat()
    }

    /**
     * 布局id
     */
    abstract fun getActivityLayoutID(): Int

    open fun initData() {

    }

    open fun showAtCenter() {
        setDialogLifecycleCallback(mLifecycleCallback)
        show()
    }

    /**
     * The listener runs before the base dismissal, and this also runs when the callback's
     * onDismiss calls it.
     */
    override fun dismiss() {
        mDismissListener?.invoke()
        super.dismiss()
    }

    override fun getViewModelStore(): ViewModelStore {
        return mViewModelStore
    }

    open fun createViewModel(): VM {
        // getVmClazz resolves the class, and the instance is kept in mViewModelStore.
        return ViewModelProvider(this).get(getVmClazz(this))
    }
}
