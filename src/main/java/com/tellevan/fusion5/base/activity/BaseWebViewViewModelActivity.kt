/*
 * Hosts web content in an AgentWeb view placed inside the container from getAgentWebParent, loaded
 * either from a URL or from an HTML string. Both loaders assemble AgentWeb from overridable hook
 * methods, many of whose defaults return null, and store the result in mAgentWeb, replacing any
 * earlier instance. For HTML pages a JavaScript object is registered under the
 * JS_CALL_ANDROID_METHOD name, and the middleware web client calls HtmlUtils.setWebImageClick with
 * that same name on each finished page, so the two must stay in sync. Pause, resume and destroy
 * are forwarded to AgentWeb's web lifecycle once an instance exists.
 */
package com.tellevan.fusion5.base.activity

import android.graphics.Color
import android.view.ViewGroup
import android.webkit.WebView
import com.just.agentweb.AgentWeb
import com.just.agentweb.AgentWebUIControllerImplBase
import com.just.agentweb.DefaultWebClient
import com.just.agentweb.IAgentWebSettings
import com.just.agentweb.IWebLayout
import com.just.agentweb.LollipopFixedWebView
import com.just.agentweb.MiddlewareWebChromeBase
import com.just.agentweb.MiddlewareWebClientBase
import com.just.agentweb.PermissionInterceptor
import com.just.agentweb.R
import com.just.agentweb.WebChromeClient
import com.just.agentweb.WebViewClient
import com.tellevan.fusion5.base.fix_webview_bug.AndroidInterface
import com.tellevan.fusion5.base.fix_webview_bug.WebSetting
import com.tellevan.fusion5.base.viewmodel.BaseViewModel
import com.tellevan.fusion5.util.HtmlUtils

abstract class BaseWebViewViewModelActivity<VM : BaseViewModel> : BaseViewModelActivity<VM>() {
    var mAgentWeb: AgentWeb? = null
    private var mMiddleWareWebChrome: MiddlewareWebChromeBase? = null
    private var mMiddleWareWebClient: MiddlewareWebClientBase? = null
    private val JS_CALL_ANDROID_METHOD = "jsCallAndroid"
    /**
     * Builds a fresh AgentWeb on each call; (-1, -1) layout params mean MATCH_PARENT in both
     * directions, and go(url) starts loading at once.
     */
    protected open fun loadUrl(url: String) {
        mAgentWeb = AgentWeb.with(this)
            .setAgentWebParent(getAgentWebParent(), ViewGroup.LayoutParams(-1, -1))
            .useDefaultIndicator(getIndicatorColor(), getIndicatorHeight())
            .setWebChromeClient(getWebChromeClient())
            .setWebViewClient(getWebViewClient())
            .setWebView(getWebView())
            .setPermissionInterceptor(getPermissionInterceptor())
            .setWebLayout(getWebLayout())
            .setAgentWebUIController(getAgentWebUIController())
            .interceptUnkownUrl()
            .setOpenOtherPageWays(getOpenOtherAppWay())
            .useMiddlewareWebChrome(getMiddleWareWebChrome())
            .useMiddlewareWebClient(getMiddleWareWebClient())
            .setAgentWebWebSettings(getAgentWebSettings())
            .setMainFrameErrorView(R.layout.agentweb_error_page, 0)
            .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
            .createAgentWeb()
            .ready()
            .go(url);
    }

    fun loadHtml(html: String) {
        // Unlike loadUrl, ends with get() instead of go(), so nothing loads until the steps below,
        // and it always uses the ASK open-other-page way rather than getOpenOtherAppWay.
        mAgentWeb = AgentWeb.with(this)
            .setAgentWebParent(getAgentWebParent(), ViewGroup.LayoutParams(-1, -1))
            .useDefaultIndicator(getIndicatorColor(), getIndicatorHeight())
            .setWebView(getWebView())
            .setWebLayout(getWebLayout())
            .setAgentWebWebSettings(getAgentWebSettings())
            .setWebViewClient(getWebViewClient())
            .setPermissionInterceptor(getPermissionInterceptor())
            .setWebChromeClient(getWebChromeClient())
            .interceptUnkownUrl()
            .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)
            .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
            .setAgentWebUIController(getAgentWebUIController())
            .setMainFrameErrorView(R.layout.agentweb_error_page, 0)
            .useMiddlewareWebChrome(getMiddleWareWebChrome())
            .useMiddlewareWebClient(getMiddleWareWebClient())
            .createAgentWeb()
            .ready()
            .get()
        // Registered before the HTML is loaded so page scripts can reach the object; it receives
        // the result of HtmlUtils.returnImageUrlsFromHtml on the raw html.
        mAgentWeb!!.jsInterfaceHolder.addJavaObject(
            JS_CALL_ANDROID_METHOD,
            AndroidInterface(mAgentWeb!!, this, HtmlUtils.returnImageUrlsFromHtml(html))
        )
        // Base URL and history URL are null; the markup first goes through
        // HtmlUtils.imageFillWidth, while the image list above was built from the unmodified html.
        mAgentWeb!!.urlLoader.loadDataWithBaseURL(
            null,
            HtmlUtils.imageFillWidth(html),
            "text/html; charset=UTF-8",
            null,
            null
        )
        // The parent layout and the WebView get the same color, so both show it behind the page.
        mAgentWeb!!.webCreator.webParentLayout.setBackgroundColor(Color.parseColor("#242D34"))
        mAgentWeb!!.webCreator.webView.setBackgroundColor(Color.parseColor("#242D34"))
    }

    open fun getAgentWebUIController(): AgentWebUIControllerImplBase? {
        return null
    }

    open fun getOpenOtherAppWay(): DefaultWebClient.OpenOtherPageWays? {
        return null
    }

    protected open fun getIndicatorColor(): Int {
        return -1
    }

    protected open fun getIndicatorHeight(): Int {
        return -1
    }


    protected open fun getWebChromeClient(): WebChromeClient? {
        return null
    }

    protected open fun getWebViewClient(): WebViewClient? {
        return null
    }

    protected open fun getWebLayout(): IWebLayout<*, *>? {
        return null
    }

    protected open fun getPermissionInterceptor(): PermissionInterceptor? {
        return null
    }

    /**
     * Returns a new web view on each call, so each loader gets its own.
     */
    protected open fun getWebView(): WebView {
        return LollipopFixedWebView(this)
    }

    open fun getAgentWebSettings(): IAgentWebSettings<*> {
        return WebSetting(this);
    }


    protected open fun setTitle(view: WebView, title: String) {
    }

    protected open fun getMiddleWareWebChrome(): MiddlewareWebChromeBase {
        // Builds a new middleware on each call and keeps it in mMiddleWareWebChrome; each received
        // title goes to the setTitle hook, which does nothing unless overridden.
        mMiddleWareWebChrome =
            object : MiddlewareWebChromeBase() {
                override fun onReceivedTitle(view: WebView, title: String) {
                    super.onReceivedTitle(view, title)
                    setTitle(view, title)
                }
            }
        return mMiddleWareWebChrome!!
    }

    protected open fun getMiddleWareWebClient(): MiddlewareWebClientBase {
        mMiddleWareWebClient = object : MiddlewareWebClientBase() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                // Runs after the base handler on every finished page; the name passed here matches
                // the object that loadHtml registers.
                HtmlUtils.setWebImageClick(view, JS_CALL_ANDROID_METHOD)
            }
        }
        return mMiddleWareWebClient!!
    }

    protected abstract fun getAgentWebParent(): ViewGroup

    override fun onPause() {
        // mAgentWeb stays null until loadUrl or loadHtml runs, so these checks let the activity
        // pause, resume and be destroyed without ever loading a page.
        if(mAgentWeb?.webLifeCycle != null){
            mAgentWeb?.webLifeCycle!!.onPause()
        }
        super.onPause()
    }

    override fun onResume() {
        if(mAgentWeb?.webLifeCycle != null){
            mAgentWeb?.webLifeCycle!!.onResume()
        }
        super.onResume()
    }

    override fun onDestroy() {
        if(mAgentWeb?.webLifeCycle != null){
            mAgentWeb?.webLifeCycle!!.onDestroy()
        }
        super.onDestroy()
    }
}
