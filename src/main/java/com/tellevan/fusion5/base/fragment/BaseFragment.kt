/*
 * Base fragment that builds each page's view, optionally stacking a title bar above the page
 * layout inside a vertical LinearLayout, then wraps the result in a LoadSir load service so the
 * page can switch between loading, error and content states. The host activity is captured in
 * onAttach and the view is built in onCreateView. onViewCreated then runs beforeInitView followed
 * by initView, so mActivity and the load service are ready in both hooks. lazyLoadData runs once,
 * on the first onResume where the fragment is not hidden, and can run again only after
 * onDestroyView clears the flag.
 */
package com.tellevan.fusion5.base.fragment

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity

import com.kingja.loadsir.callback.SuccessCallback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.trello.rxlifecycle3.components.support.RxFragment
import com.wuhenzhizao.titlebar.widget.CommonTitleBar
import com.tellevan.fusion5.R
import com.tellevan.fusion5.base.activity.TitleBarHelper
import com.tellevan.fusion5.ui.activity.MainActivity
import com.tellevan.fusion5.util.ToastUtil
import com.tellevan.fusion5.util.dismissLoadingExt
import com.tellevan.fusion5.util.showError
import com.tellevan.fusion5.util.showLoading
import com.tellevan.fusion5.util.showLoadingExt
import com.tellevan.fusion5.util.logd

abstract class BaseFragment : RxFragment() {
    private val baseLayoutRes: Int = R.layout.base_common_title_bar
    lateinit var mActivity : AppCompatActivity
    /**
     * Only created when isShowTitleBar returns true, so it stays null for pages without a title
     * bar.
     */
    var mTitleBarHelper: TitleBarHelper? = null
    private var parentLinearLayout: LinearLayout? = null
    /**
     * True from the first visible onResume until onDestroyView; it keeps lazyLoadData to one run
     * per created view.
     */
    private var isLoaded = false
    private var isUseDataBinding = false
    /**
     * Bound to the main looper, so posted work runs on the UI thread.
     */
    protected val handler = Handler(Looper.getMainLooper())
    private val TAG = "BaseFragment"
    /**
     * Assigned in onCreateView, so showSuccess, showPageLoading and showError throw if they are
     * called before the view is created.
     */
    private lateinit var loadsir : LoadService<Any>

    //默认在重试时加载页面加载弹窗
    open fun onRetry(){
        showPageLoading()
    }
    /**
     * Checks the current callback first, so repeated calls do not switch again to a content page
     * that is already shown.
     */
    fun showSuccess() {
        //若当前不是显示 加载成功的页面，则切换
        if (loadsir.getCurrentCallback() !is SuccessCallback) loadsir.showSuccess()
    }
    //显示加载框
    fun showPageLoading() = loadsir.showLoading()
    //显示错误提示页面
    fun showError(message: String = "")  = loadsir.showError(message)

    /**
     * Goes through showLoadingExt rather than the load service, so it leaves the LoadSir page as
     * it is; dismissLoading undoes it.
     */
    fun showLoading(message: String = "") = showLoadingExt(message)

    /**
     * 关闭等待框
     */
    fun dismissLoading() = dismissLoadingExt()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // With a title bar, initContentView returns the vertical container and initLayout appends
        // the page view to it; without one, the page view is used directly.
        val contentView = if (isShowTitleBar()) {
            val titleBarView = initContentView(inflater)
            initLayout(inflater, titleBarView)
        } else {
            initLayout(inflater, null)
        }
        //把最先加载的view替换成LoadSir，传入我们最终需要显示的contentView
        loadsir = LoadSir.getDefault().register(contentView) {
            onRetry()
        }
        return loadsir.loadLayout
    }

    /**
     * 获取TitleBar layout，设置LinearLayout,如果有TitleBar先添加TitleBar，再添加具体页面LAYOUT
     */
    private fun initContentView(inflater: LayoutInflater): View {
        parentLinearLayout = LinearLayout(mActivity)
        parentLinearLayout!!.orientation = LinearLayout.VERTICAL //设置方向
        // With attachToRoot true, inflate returns the root it attached to, so baseTitleBarLayout
        // is parentLinearLayout itself, already holding the title bar; initLayout relies on this
        // when it casts it back to LinearLayout.
        val baseTitleBarLayout = inflater.inflate(baseLayoutRes, parentLinearLayout, true)
        val mBaseTitleBar = baseTitleBarLayout.findViewById<View>(R.id.mBaseTitleBar) as CommonTitleBar
        mTitleBarHelper = TitleBarHelper(mBaseTitleBar)
        // Subclasses configure the bar here, during onCreateView and before the page layout is
        // added below it.
        initTitleBar(mTitleBarHelper!!)
        return baseTitleBarLayout
    }

    /**
     * 获取DataBinding 或 普通layout -- Fragment xml,如果没有则不设置
     */
    private fun initLayout(
        inflater: LayoutInflater,
        parentView: View?
        ): View {

        return if (null != parentView) {
            val parentLinearLayout = parentView as LinearLayout?
            val view = initDataBindingView(inflater, parentView as ViewGroup?)
            if (view != null) {
                parentLinearLayout!!.addView(view)
            } else {
                // attachToRoot is false, so the parent only supplies layout params; addView then
                // places the page below the title bar.
                parentLinearLayout!!.addView(inflater.inflate(getFragmentLayoutID(), parentLinearLayout, false))
            }
            parentLinearLayout
        } else {
            // With no parent passed, the root layout params from the page xml are not applied.
            initDataBindingView(inflater,  null) ?: inflater.inflate(getFragmentLayoutID(), null, false)
        }
    }

    /**
     * 使用  DataBinding(layout-fragment-layout)时传递空
     */
    protected abstract fun getFragmentLayoutID(): Int
    protected open fun initDataBindingView(inflater: LayoutInflater, parentViewGroup: ViewGroup?): View? {
        return null
    }

    /**
     * 初始化TitleBar
     */
    protected open fun initTitleBar(titleBarHelper: TitleBarHelper) {}
    open fun isShowTitleBar(): Boolean {
        return false
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws if the host is not an AppCompatActivity.
        mActivity = context as AppCompatActivity //初始化Activity
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // beforeInitView runs first, so observers or views it sets up are ready when initView
        // runs.
        beforeInitView()
        initView(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        if (!isLoaded && !isHidden) { // 不仅要判断是否被隐藏，还有判断是否是第一次加载
            lazyLoadData() // 缓加载逻辑
            logd("lazyInit:!!!!!!!") // log输出
            isLoaded = true
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Resetting lets the next view created for this fragment, for example after returning from
        // the back stack, load its data again on resume.
        isLoaded = false
    }

    /**
     * bindingView 注册viewModel,更新界面回调数据实现...继承ViewModelActivity重新此方法
     */
    protected open fun beforeInitView(){

    }

    /**
     * 替换 onCreate()
     */
    protected abstract fun initView(savedInstanceState: Bundle?)

    abstract fun lazyLoadData()

    /**
     * 延时加载 单位毫秒
     */
    open fun lazyLoadTime(): Long {
        return 200
    }

    open fun onFirstUserVisible() {
        logd("onFirstUserVisible")
    }

    open fun onUserVisible() {
        logd("onUserVisible")
    }

    /**
     * Returns the lazy-load flag, so it is true only after the first load has run and false again
     * once the view is destroyed.
     */
    fun isAlive(): Boolean {
        return isLoaded
    }

    fun showSoftInput(view: EditText?) {
        if (view == null) {
            return
        }
        val inputMethodManager = mActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // A null view is ignored, and no flags are passed to the request.
        inputMethodManager.showSoftInput(view, 0)
    }

    fun hideSoftInput(windowToken: IBinder?) {
        if (windowToken == null) {
            return
        }
        val inputMethodManager = mActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // HIDE_NOT_ALWAYS leaves open a keyboard that was shown with SHOW_FORCED.
        inputMethodManager.hideSoftInputFromWindow(windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }
    //隐藏导航栏
    fun hindNavigation(){
        // Does nothing when the host is any other activity.
        if(mActivity is MainActivity){
            (mActivity as MainActivity).hideNavigation()
        }
    }


    //设置中ViewVisible
    fun setViewVisible(view: View?, visibleOrGone: Boolean) {
        // A null view only triggers a debug toast and returns, so callers may pass views that
        // might not exist.
        if(view==null){
            ToastUtil.showNormalDebug("setViewVisible控件为null")
            return
        }
        if (visibleOrGone) {
            view.visibility = View.VISIBLE
        } else {
            // false maps to GONE rather than INVISIBLE, so the view also gives up its layout
            // space.
            view.visibility = View.GONE
        }
    }

    /**
     * Each null entry is handled on its own by setViewVisible and shows its own debug toast.
     */
    fun setViewsAllVisible(visibleOrGone: Boolean, vararg views: View?) {
        for (view in views) {
            setViewVisible(view,visibleOrGone)
        }
    }

}
