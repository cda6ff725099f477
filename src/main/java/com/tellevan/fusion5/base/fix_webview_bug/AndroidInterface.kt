/*
 * Exposes openImage to page script; the tapped image URL is handed, on the UI thread, to whatever
 * app handles ACTION_VIEW.
 */
package com.tellevan.fusion5.base.fix_webview_bug

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.JavascriptInterface
import com.just.agentweb.AgentWeb
import com.tellevan.fusion5.util.LogPrinterUtils

/**
 * 注册给网页脚本的对象（见 HtmlUtils.setWebImageClick）：点击网页图片时用系统查看器打开该图片
 */
class AndroidInterface(
    agentWeb: AgentWeb,
    private val activity: Activity,
    private val imageUrls: List<String>
) {
    @JavascriptInterface
    fun openImage(url: String) {
        // The position is 1-based and shows 0 when the URL is not in imageUrls.
        LogPrinterUtils.d("AndroidInterface", "openImage ${imageUrls.indexOf(url) + 1}/${imageUrls.size}: $url")
        // Script calls arrive off the UI thread, so the intent is started through runOnUiThread.
        activity.runOnUiThread {
            try {
                // A failed start, for example when no app handles the URL, is only logged.
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            } catch (e: Exception) {
                LogPrinterUtils.e("AndroidInterface", "no viewer for $url")
            }
        }
    }
}
