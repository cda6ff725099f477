/*
 * Reads the protocol and hosts from preferences on every access and joins them into the request
 * and websocket addresses.
 */
package com.tellevan.fusion5.config

import com.tellevan.fusion5.util.SpUtil

/**
 * 服务端地址，每次读取时由设置（SplashActivity 写默认值，IpConfigActivity 修改）拼出，改配置后立即生效
 */
object RequestConfig {

    //请求协议 http/https
    val baseProtocol: String
        get() = SpUtil.getString("STRING_REQUEST_URL_PROTOCOL").ifEmpty { "https" }

    //接口根地址，如 https://host/prod-api/（Retrofit 要求以 / 结尾）
    val requestUrl: String
        get() = "$baseProtocol://${SpUtil.getString("STRING_REQUEST_URL_HOST").trimEnd('/')}/"

    //websocket 地址，https 时用 wss
    fun getWsUrl(token: String): String {
        // Any protocol other than exactly https gives ws.
        val protocol = if (baseProtocol == "https") "wss" else "ws"
        // Trailing slashes on the stored host are trimmed before the token is added as a query
        // parameter.
        return "$protocol://${SpUtil.getString("STRING_WS_URL_HOST").trimEnd('/')}?token=$token"
    }

    fun isDebug(): Boolean = SpUtil.getBoolean("BOOLEAN_IS_DEBUG", false)

    fun isPrivate(): Boolean = SpUtil.getBoolean("BOOLEAN_IS_PRIVATE", false)
}
