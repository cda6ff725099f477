/*
 * View-side helpers for LoadSir state switching, a scroll-to-top floating button for RecyclerView,
 * and one app-wide loading dialog. The dialog lives in two file-level variables shared by all
 * callers. showLoadingExt rebinds it to whichever activity calls it, and dismissLoadingExt acts
 * only for that same activity, so one page cannot close another page's dialog.
 */
package com.tellevan.fusion5.util

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.tellevan.fusion5.R
import com.tellevan.fusion5.base.loadsir.EmptyCallback
import com.tellevan.fusion5.base.loadsir.ErrorCallback
import com.tellevan.fusion5.base.loadsir.LoadingCallback
import com.tellevan.fusion5.widget.loading.IosLoadingDialog

fun LoadService<*>.setErrorText(message:String){
    // An empty message registers nothing, so the error view keeps whatever text it had before;
    // showError with its default argument relies on this.
    if (message.length>0) setCallBack(ErrorCallback::class.java) { _, view -> view.findViewById<TextView>(R.id.error_text).text = message }
}
fun LoadService<*>.showError(message:String = "") {
    setErrorText(message)
    showCallback(ErrorCallback::class.java)
}
fun LoadService<*>.showEmpty() {
    showCallback(EmptyCallback::class.java)
}
fun LoadService<*>.showLoading() {
    showCallback(LoadingCallback::class.java)
}
fun loadServiceInit(view:View,callback:() -> Unit):LoadService<Any>{
    // The lambda runs when LoadSir reports a reload on the registered view. The page starts in the
    // success state.
    val loadService = LoadSir.getDefault().register(view){ callback() }
    loadService.showSuccess()
    return loadService
}
//recyclerview的悬浮按钮的行为
fun RecyclerView.initFloatBtn(floatbtn:FloatingActionButton) { //列表位于顶部时隐藏悬浮按钮
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(
            recyclerView: RecyclerView,
            dx: Int,
            dy: Int
        ) {
            super.onScrolled(recyclerView, dx, dy)
            // recyclerView.canScrollVertically()参数为-1时，表示检测是否在顶部
            // 也就是说如果canScrollVertically为false即为到达顶部
            val canTop = canScrollVertically(-1)
            // This listener only ever hides the button, once the list can no longer scroll up.
            if (!canTop) {
                floatbtn.visibility = View.INVISIBLE
            }
        }
    })
    floatbtn.setOnClickListener {
        // Throws ClassCastException unless the layout manager is a LinearLayoutManager. At
        // position 40 or later the list jumps to the top; below that it scrolls smoothly.
        val lastVisible = (layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
        // 最后可见位置小于40时平滑滚动到顶部
        // 否则直接跳转到顶部
        if (lastVisible >= 40) {
            scrollToPosition(0) // 瞬间跳转顶部
        } else {
            smoothScrollToPosition(0) // 平滑滚动到顶部
        }
    }
}

//本地加载框，同一时间只有一个，属于显示它的页面
private var loadingDialog: IosLoadingDialog? = null
private var loadingOwner: AppCompatActivity? = null

fun showLoadingExt(activity: AppCompatActivity, message: String = "请求网络中...") {
    if (activity.isFinishing) return
    // When a different activity takes over, the old dialog is dismissed and a new one is built for
    // the new activity. An ON_DESTROY observer is registered so the dialog does not outlive the
    // page.
    if (loadingOwner !== activity) {
        loadingDialog?.dismiss()
        loadingDialog = IosLoadingDialog(activity).apply {
            setCancelable(true)
            setCanceledOnTouchOutside(false)
        }
        loadingOwner = activity
        activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) dismissLoadingExt(activity)
        })
    }
    loadingDialog?.let {
        it.setLoadingText(message)
        if (!it.isShowing) it.show()
    }
}

// Only the page that showed the dialog closes it.
fun dismissLoadingExt(activity: AppCompatActivity) {
    if (loadingOwner !== activity) return
    loadingDialog?.dismiss()
    loadingDialog = null
    loadingOwner = null
}

/**
 * Does nothing when the fragment is detached or its host is not an AppCompatActivity.
 */
fun Fragment.showLoadingExt(message: String = "请求网络中...") {
    (activity as? AppCompatActivity)?.let { showLoadingExt(it, message) }
}

fun Fragment.dismissLoadingExt() {
    (activity as? AppCompatActivity)?.let { dismissLoadingExt(it) }
}

fun Int.getDp(): Int = dp
