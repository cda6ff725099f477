/*
 * Maps a throwable to an AppException by its type. Each result pairs a fixed user message with the
 * throwable's own message as the log text and keeps the throwable as the cause.
 */
package com.tellevan.fusion5.base.network

import com.google.gson.JsonParseException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import javax.net.ssl.SSLException
import org.json.JSONException
import retrofit2.HttpException

/**
 * 把请求中抛出的异常转换为 AppException。本地错误码：1000 未知、1001 解析、1002 网络、1003 HTTP 错误、
 * 1004 证书、1005 请求被取消（调用方不提示）、1006 超时
 */
object ExceptionHandle {

    /**
     * An AppException passes through unchanged. Coroutine cancellation is a CancellationException
     * on the JVM, so it gets 1005, and null or any unlisted type gets 1000.
     */
    @JvmStatic
    fun handleException(e: Throwable?): AppException = when (e) {
        is AppException -> e
        is CancellationException -> AppException(1005, "请求已取消", e.message, e)
        is HttpException -> AppException(1003, "服务器异常(${e.code()})，请稍后再试", e.message(), e)
        is JsonParseException, is JSONException -> AppException(1001, "解析错误，请稍后再试", e.message, e)
        is SocketTimeoutException -> AppException(1006, "网络连接超时，请稍后重试", e.message, e)
        is SSLException -> AppException(1004, "证书出错，请稍后再试", e.message, e)
        is ConnectException, is UnknownHostException -> AppException(1002, "网络连接错误，请稍后重试", e.message, e)
        else -> AppException(1000, "请求失败，请稍后再试", e?.message, e)
    }
}
