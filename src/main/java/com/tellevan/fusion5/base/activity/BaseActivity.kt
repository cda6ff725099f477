/*
 * Builds the screen for every subclass activity in onCreate. The default content frame is cleared
 * and replaced by a vertical LinearLayout. An optional title bar and then the subclass layout are
 * inflated into it, either directly or through the data-binding hook. The content is then
 * registered with LoadSir, so page-level loading, error and success states can be switched, and a
 * retry calls onRetry. After that beforeInitView and initView run in that order, so subclasses can
 * rely on the inflated layout and on LoadSir being ready, and the window is put into sticky
 * immersive fullscreen.
 */
package com.tellevan.fusion5.base.activity

import android.os.Bundle
import android.os.IBinder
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
import com.wuhenzhizao.titlebar.statusbar.StatusBarUtils
import com.wuhenzhizao.titlebar.widget.CommonTitleBar
import com.tellevan.fusion5.R
import com.tellevan.fusion5.util.dismissLoadingExt
import com.tellevan.fusion5.util.showError
import com.tellevan.fusion5.util.showLoading
import com.tellevan.fusion5.util.showLoadingExt

abstract class BaseActivity : AppCompatActivity() {


    /**
     * ＃对BaseActivity是否使用DataBinding绑定视图的标记变量
     */
    protected var isUseDataBinding = false

    /**
     * ＃LoadSir对象
     */
    private lateinit var loadsir: LoadService<Any>

    /**
     * ＃Base标题布局
     */
    private val baseLayoutRes: Int = R.layout.base_common_title_bar

    /**
     * ＃基础控件布局操作区
     */
    private lateinit var parentLinearLayout: LinearLayout

    /**
     * ＃标题栏辅助工具
     */
    var mTitleBarHelper: TitleBarHelper? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs first so parentLinearLayout exists before either inflation branch below uses it as
        // the parent; isUseDataBinding is read next, so a subclass must set it during
        // construction, as BaseDataBindingActivity does in its init block.
        initContentView()

        //对DataBinding的处理
        if (isUseDataBinding) { //使用了DB
            initDataBindingView(parentLinearLayout)
        } else {
            LayoutInflater.from(this).inflate(getActivityLayoutID(), parentLinearLayout, true)
        }

        //注册LoadSir控制权
        loadsir = LoadSir.getDefault().register(this) {
            // Registered only after the page layout is inflated; showSuccess, showPageLoading and
            // showError use this lateinit field, so calling them before onCreate reaches this
            // point throws.
            onRetry()
        }

        //初始化View前的准备工作
        beforeInitView()

        // beforeInitView runs first so subclasses can create things, such as the ViewModel, that
        // initView then uses.
        initView(savedInstanceState)

        //全屏并隐藏导航栏，状态栏重新出现时再次隐藏
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        // The test reads as (visibility and FULLSCREEN and FULLSCREEN) == 0, which is true when
        // the fullscreen bit has been cleared because the status bar came back, and the flags are
        // then set again to hide the bars.
        window.decorView.setOnSystemUiVisibilityChangeListener { visibility ->
            if (visibility and View.SYSTEM_UI_FLAG_FULLSCREEN and View.SYSTEM_UI_FLAG_FULLSCREEN == 0) {
                window.decorView.systemUiVisibility =
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE or View.SYSTEM_UI_FLAG_FULLSCREEN or
                                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            }

        }
    }


    /**
     * ＃初始化内容布局
     */
    private fun initContentView() {
        //获取顶级布局
        val contentView = this.findViewById<ViewGroup>(android.R.id.content)
        // Clears whatever the content frame already holds so only the layout built here is shown.
        contentView.removeAllViews()
        parentLinearLayout = LinearLayout(this)
        parentLinearLayout.orientation = LinearLayout.VERTICAL
        //将parentLinearLayout 放到顶级布局中
        contentView.addView(parentLinearLayout)
        if (isShowTitleBar()) {
            //加载是否显示标题的标记
            LayoutInflater.from(this).inflate(baseLayoutRes, parentLinearLayout, true)
            // The title bar is looked up right after it is inflated; mTitleBarHelper stays null
            // whenever isShowTitleBar returns false, so callers must null-check it.
            val titleBar = this.findViewById<CommonTitleBar>(R.id.mBaseTitleBar)
            mTitleBarHelper = TitleBarHelper(titleBar)
            initTitleBar(mTitleBarHelper!!)

        } else {
            //不显示BasicsTitleBar
            if (isHideStatusBar()) { //隐藏状态栏
                // This branch runs only without the title bar; isHideStatusBar returns true by
                // default, so the status bar is made transparent unless a subclass overrides it.
                StatusBarUtils.transparentStatusBar(window)
                StatusBarUtils.setDarkMode(window)
            } else { //显示状态栏
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        }

    }

    /**
     * ＃对是否使用Titlebar进行标记的方法
     */
    open fun isShowTitleBar(): Boolean {
        return false
    }


    /**
     * ＃设置标题栏
     */
    protected open fun initTitleBar(titleBarHelper: TitleBarHelper) {

    }


    /**
     * ＃对是否隐藏状态栏进行标记的方法
     * 默认隐藏
     */
    open fun isHideStatusBar(): Boolean {
        return true
    }

    /**
     *＃ 获取Activity的布局ID
     */
    protected abstract fun getActivityLayoutID(): Int


    /**
     * ＃　在初始化Activity前的准备工作
     */
    protected open fun beforeInitView() {

    }

    /**
     * ＃当LoadSir回调onRetry方法时需要执行的任务
     */
    open fun onRetry() {
        showPageLoading()
    }

    /**
     * ＃初始化Activity
     */
    protected abstract fun initView(savedInstanceState: Bundle?)

    /**
     * ＃初始化DataBinding视图
     */
    protected open fun initDataBindingView(parentViewGroup: ViewGroup) {
    }

    /**
     * ＃初始化Activity完成
     */
    fun showSuccess() {

        // Switches LoadSir only when another callback is showing, then always closes the local
        // loading dialog.
        if (loadsir.currentCallback !is SuccessCallback) {
            loadsir.showSuccess()
        }
        dismissLoading()
    }

    /**
     * ＃启用全局LoadSir等待
     */
    fun showPageLoading() {
        loadsir.showLoading()
    }


    /**
     * ＃启用全局LoadSir错误显示
     */
    fun showError(message: String = "") {
        // The message goes to the showError extension for LoadService, and the local dialog is
        // closed so it does not stay on top of the error page.
        loadsir.showError(message)
        dismissLoading()
    }

    /**
     * ＃本地菊花等待
     */
    fun showLoading(message: String) {
        showLoadingExt(this, message)
    }

    /**
     * ＃关闭本地菊花等待
     */
    fun dismissLoading() {
        dismissLoadingExt(this)
    }


    /**
     * ＃开启软键盘并聚焦输入框
     */
    fun showSoftInput(view: EditText?) {
        // A null view is ignored; flag 0 asks for the keyboard without forcing it.
        if (view != null) {
            (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(
                view,
                0
            )
        }
    }

    /**
     * ＃关闭软键盘
     */
    fun hideSoftInput(token: IBinder?) {
        // A null window token is ignored; HIDE_NOT_ALWAYS hides the keyboard only if the user did
        // not force it open.
        if (token != null) {
            (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                token,
                InputMethodManager.HIDE_NOT_ALWAYS
            )
        }
    }


    /**
     * ＃彻底隐藏底部导航栏
     */
    fun hideNavigation() {
        val decorView = window.decorView
        decorView.systemUiVisibility = 0
        val option =
            (View.SYSTEM_UI_FLAG_LAYOUT_STABLE   //保持稳定的布局（避免闪动)
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION  //隐藏导航栏
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN //隐藏状态栏，布局会全屏显示
                    or View.SYSTEM_UI_FLAG_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        decorView.systemUiVisibility = option
    }


}
