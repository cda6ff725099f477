/*
 * Runs the request and leaves 2xx responses untouched. Any other response gets a 200 status and a
 * new JSON body, while the original headers and request are kept.
 */
package com.tellevan.fusion5.api.interceptor

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Response
import okhttp3.ResponseBody

/**
 * 把非 2xx 的 HTTP 响应改写成 {"code":HTTP状态码,"msg":...,"data":null} 的 200 响应，
 * 让调用方像业务失败一样拿到 status 和 msg（服务端返回了 msg 时沿用它）
 */
class ErrorHandlerInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (response.isSuccessful) return response
        val serverMsg = try {
            // peekBody copies at most 4096 bytes without consuming the body; a non-JSON or
            // non-object body, or a missing or non-string msg, ends as null.
            JsonParser.parseString(response.peekBody(4096L).string()).asJsonObject.get("msg")?.asString
        } catch (e: Exception) {
            null
        }
        val json = JsonObject().apply {
            addProperty("code", response.code())
            // For example, a 502 with an empty body gets msg 服务器异常(502).
            addProperty("msg", if (serverMsg.isNullOrEmpty()) "服务器异常(${response.code()})" else serverMsg)
            add("data", null)
        }
        // The old body is closed because the rebuilt response carries a new one and the old one
        // would otherwise stay open.
        response.body()?.close()
        return response.newBuilder()
            .code(200)
            .message("OK")
            .body(ResponseBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString()))
            .build()
    }
}
