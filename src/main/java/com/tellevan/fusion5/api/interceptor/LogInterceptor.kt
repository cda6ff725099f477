/*
 * Logs one line before each request and one after it, the second with the elapsed milliseconds and
 * up to 4096 bytes of the body, then returns the response unchanged.
 */
package com.tellevan.fusion5.api.interceptor

import com.tellevan.fusion5.util.LogPrinterUtils
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 打印每个请求的方法、地址、耗时、响应码和响应体（最多 4KB）
 */
class LogInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val start = System.currentTimeMillis()
        LogPrinterUtils.d(TAG, "--> ${request.method()} ${request.url()}")
        val response = try {
            chain.proceed(request)
        } catch (e: Exception) {
            // The failure is logged and rethrown, so the caller still sees it.
            LogPrinterUtils.e(TAG, "<-- ${request.url()} failed: $e")
            throw e
        }
        // peekBody works on a copy, so the caller can still read the full body.
        val body = response.peekBody(4096L).string()
        LogPrinterUtils.d(TAG, "<-- ${response.code()} ${request.url()} (${System.currentTimeMillis() - start}ms) $body")
        return response
    }

    companion object {
        private const val TAG = "HttpLog"
    }
}
