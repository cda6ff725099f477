/*
 * Applies a fixed set of WebSettings to the WebView that AgentWeb passes in and keeps a reference
 * to them for getWebSettings.
 */
package com.tellevan.fusion5.base.fix_webview_bug

import android.app.Activity
import android.webkit.WebSettings
import android.webkit.WebView
import com.just.agentweb.IAgentWebSettings

/**
 * AgentWeb 的 WebView 设置：开启脚本与本地存储，图片自适应宽度，允许 https 页面加载 http 资源
 */
class WebSetting(private val activity: Activity) : IAgentWebSettings<WebSettings> {
    private var settings: WebSettings? = null

    override fun toSetting(webView: WebView): IAgentWebSettings<*> {
        settings = webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            useWideViewPort = true
            // Together with useWideViewPort, pages are laid out at their viewport width and zoomed
            // out to fit the screen.
            loadWithOverviewMode = true
            setSupportZoom(false)
            mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
            cacheMode = WebSettings.LOAD_DEFAULT
            databaseEnabled = true
            // Fixed at 100 so that the system font size setting does not scale page text.
            textZoom = 100
        }
        webView.isVerticalScrollBarEnabled = false
        webView.setBackgroundColor(activity.getColor(android.R.color.transparent))
        return this
    }

    /**
     * Null until toSetting has run.
     */
    override fun getWebSettings(): WebSettings? = settings
}
