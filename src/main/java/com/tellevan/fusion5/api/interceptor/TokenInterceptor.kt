/*
 * Every request loses its NeedToken marker and gets a bearer header only when the marker was
 * "true" and a token is stored. A 401 read from the body's code field triggers one locked refresh.
 * On success the request is resent with the new token; on failure the user is logged out and the
 * 401 response is returned.
 */
package com.tellevan.fusion5.api.interceptor

import com.google.gson.JsonParser
import com.tellevan.fusion5.account.AccountHelper
import com.tellevan.fusion5.api.ApiClient
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * 接口上的 NeedToken 头决定是否携带登录 token（Authorization: Bearer token），该头本身不发给服务端。
 * 响应 code 为 401（token 过期）时用 refreshToken 换新 token 后重发一次；换取失败则注销并回到登录页
 */
class TokenInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        // Only the exact value "true" counts; a missing header means no token.
        val needToken = original.header(NEED_TOKEN) == "true"
        val request = original.newBuilder().removeHeader(NEED_TOKEN).build()
        val token = AccountHelper.getInstance().token
        // Without a stored token the request is sent bare, even when NeedToken asks for one.
        if (!needToken || token.isNullOrEmpty()) return chain.proceed(request)

        val response = chain.proceed(request.withToken(token))
        // The refresh endpoint is excluded so that its own 401 is returned instead of starting
        // another refresh.
        if (codeOf(response) != 401 || request.url().encodedPath().endsWith(REFRESH_PATH)) return response

        val newToken = refreshToken(token)
        if (newToken == null) {
            AccountHelper.getInstance().logoutAndSkipLogin()
            return response
        }
        // The first response is closed before the retry, since only the second one is returned.
        response.close()
        return chain.proceed(request.withToken(newToken))
    }

    private fun Request.withToken(token: String): Request =
        newBuilder().header("Authorization", "Bearer $token").build()

    private fun codeOf(response: Response): Int = try {
        // Reads the code field of a JSON object body of up to 4096 bytes; a non-JSON body or a
        // missing code falls back to the HTTP status.
        JsonParser.parseString(response.peekBody(4096L).string()).asJsonObject.get("code").asInt
    } catch (e: Exception) {
        response.code()
    }

    /**
     * 同一时间只刷新一次；等锁期间别的请求已换到新 token 时直接用它。返回新 access token，失败为 null
     */
    private fun refreshToken(expired: String): String? = synchronized(TokenInterceptor::class.java) {
        val account = AccountHelper.getInstance()
        val current = account.token
        // Another thread refreshed while this one waited, so its token is returned without a
        // second refresh call.
        if (current != expired && !current.isNullOrEmpty()) return current
        val info = account.tokenInfo ?: return null
        val result = try {
            ApiClient.apiServiceRetrofit.getNewToken(info.refreshToken).execute().body()
        } catch (e: Exception) {
            null
        }
        val newInfo = result?.takeIf { it.isSuccess() }?.data ?: return null
        // The new refresh token is written onto the in-memory info object; only the access token
        // goes through setUserToken.
        info.refreshToken = newInfo.refreshToken
        account.setUserToken(newInfo.accessToken)
        newInfo.accessToken
    }

    companion object {
        private const val NEED_TOKEN = "NeedToken"
        private const val REFRESH_PATH = "auth/refresh-token"
    }
}
