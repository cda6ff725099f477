/*
 * Supplies SSLContext objects whose single trust manager accepts any server or client certificate
 * chain, and exposes that same manager instance through getTrustManager.
 */
package com.tellevan.fusion5.api

import java.security.SecureRandom
import java.security.cert.X509Certificate
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.X509TrustManager

/**
 * 信任所有证书的 SSLContext（私有化部署的服务端多为自签名证书）
 */
object NaiveSSLContext {

    /**
     * The empty check bodies never throw, so every chain passes, and the list of accepted issuers
     * is empty.
     */
    private val trustManager = object : X509TrustManager {
        override fun checkClientTrusted(chain: Array<out X509Certificate>?, authType: String?) {}

        override fun checkServerTrusted(chain: Array<out X509Certificate>?, authType: String?) {}

        override fun getAcceptedIssuers(): Array<X509Certificate> = arrayOf()
    }

    @JvmStatic
    fun getTrustManager(): X509TrustManager = trustManager

    @JvmStatic
    fun getInstance(protocol: String): SSLContext =
        SSLContext.getInstance(protocol).apply { init(null, arrayOf<TrustManager>(trustManager), SecureRandom()) }
}
