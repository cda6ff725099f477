/*
 * Helpers for HTML shown in a WebView: they list image URLs, make images fit the width and attach
 * click handlers to images.
 */
package com.tellevan.fusion5.util

import android.webkit.WebView

object HtmlUtils {
    /**
     * Only quoted src values match. Example: <IMG alt=a src='x.png'> yields x.png, while an
     * unquoted src is not found.
     */
    private val IMG_SRC = Regex("<img[^>]*?src\\s*=\\s*['\"]([^'\"]+)['\"]", RegexOption.IGNORE_CASE)

    //html 中所有图片地址，按出现顺序
    @JvmStatic
    fun returnImageUrlsFromHtml(html: String): ArrayList<String> =
        IMG_SRC.findAll(html).mapTo(ArrayList()) { it.groupValues[1] }

    //图片宽度适配屏幕
    @JvmStatic
    fun imageFillWidth(html: String): String =
        "<style>img{max-width:100% !important;height:auto !important;}</style>$html"

    /**
     * 页面加载完后给每张图片加点击事件，点击时调用 window.<jsObjectName>.openImage(图片地址)
     */
    @JvmStatic
    fun setWebImageClick(webView: WebView, jsObjectName: String) {
        // Needs JavaScript enabled and an object registered as window.<jsObjectName>. Only img
        // elements present when this runs get handlers.
        webView.evaluateJavascript(
            "(function(){var imgs=document.getElementsByTagName('img');" +
                    "for(var i=0;i<imgs.length;i++){imgs[i].onclick=function(){window.$jsObjectName.openImage(this.src);};}})()",
            null
        )
    }
}
