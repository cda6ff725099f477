/*
 * Builds the Retrofit service objects that the app's network calls go through, together with the
 * OkHttp client under each one. The lazy companion instance is a single ApiClient, and every
 * service built from it shares its one header map. On each request the header interceptor first
 * writes three fixed headers into that map and then copies every map entry onto the outgoing
 * request. instanceRetrofit builds a new client and service proxy on every call, using a 15-second
 * timeout unless the caller passes another.
 */
package com.tellevan.fusion5.api

import android.text.TextUtils
import com.tellevan.fusion5.api.interceptor.ErrorHandlerInterceptor
import com.tellevan.fusion5.api.interceptor.LogInterceptor
import com.tellevan.fusion5.api.interceptor.TokenInterceptor
import com.tellevan.fusion5.config.RequestConfig
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class ApiClient {

    companion object {
        /**
         * The lock makes concurrent first accesses create only one ApiClient, so every service
         * built through the companion shares the same mHeaderMap.
         */
        val instance by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            ApiClient()
        }

        /**
         * This calls instanceRetrofit with all defaults, so each call builds a new OkHttpClient
         * and proxy; a caller that wants to reuse connections has to keep the returned service.
         */
        fun getApiServiceRetrofit(): ApiService {
            return instance.instanceRetrofit(ApiService::class.java)
        }

        /**
         * Without the rename, this property's JVM getter would be named getApiServiceRetrofit()
         * and would clash with the function above.
         */
        @get:JvmName("apiServiceRetrofit")
        val apiServiceRetrofit: ApiService get() = getApiServiceRetrofit()
    }

    /**
     * Timeout in seconds, used for connect, read and write when instanceRetrofit gets no
     * delayTime.
     */
    private var mDelayTime = 15L

    /**
     * A concurrent map, because the interceptor writes to it and walks it on OkHttp's worker
     * threads while other requests may do the same; entries are only added or overwritten, never
     * removed.
     */
    private val mHeaderMap: MutableMap<String, Any> = ConcurrentHashMap()

    /**
     * The fixed headers go through addHeader into the shared map, not straight onto the request,
     * so they reach the request in the same loop as any other stored entry.
     */
    private val mHeaderInterceptor = Interceptor {
        val original = it.request()
        val builder = original.newBuilder()
        addHeader("User-Agent", "Mozilla/5.0 (Android)")
        addHeader("Content-Type", "application/json")
        addHeader("Accept-Language", "zh-CN,zh;q=0.9")
        if (mHeaderMap.isNotEmpty()) {
            for (key in mHeaderMap.keys) {
                // addHeader appends rather than replaces, and the value is sent as its toString(),
                // so a stored 5 goes out as "5".
                builder.addHeader(key, "${mHeaderMap[key]}")
            }
        }
        val requestBuilder = builder.build()
        return@Interceptor it.proceed(requestBuilder)
    }

    /**
     * RequestConfig.requestUrl is read on each call, not once, so a changed base URL applies to
     * services built later. Retrofit throws if the base URL's path does not end in "/".
     */
    fun <T> instanceRetrofit(apiInterface: Class<T>, isSplash: Boolean = false, baseUrl: String = RequestConfig.requestUrl, delayTime: Long = mDelayTime): T {
        val httpsBuilder = OkHttpClient().newBuilder()
        httpsBuilder.readTimeout(delayTime, TimeUnit.SECONDS)
        httpsBuilder.connectTimeout(delayTime, TimeUnit.SECONDS)
        httpsBuilder.writeTimeout(delayTime, TimeUnit.SECONDS)
        // Application interceptors run in the order they are added. LogInterceptor therefore sees
        // the request before the header, token and error interceptors change it, and it sees the
        // response after they have handled it.
        httpsBuilder.addInterceptor(LogInterceptor())
        httpsBuilder.addInterceptor(mHeaderInterceptor)
        httpsBuilder.addInterceptor(TokenInterceptor())
        httpsBuilder.addInterceptor(ErrorHandlerInterceptor())
        val client: OkHttpClient = httpsBuilder.build()

        // The RxJava2 adapter serves methods that return Rx types, while the suspend methods in
        // ApiService need no adapter; Gson turns request and response bodies into JSON and back.
        return Retrofit.Builder().baseUrl(baseUrl)
            .client(client)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build().create(apiInterface)
    }

    /**
     * Skips an empty key or a null value and returns this so calls can be chained; a repeated key
     * overwrites the earlier value.
     */
    private fun addHeader(key: String, value: Any?): ApiClient {
        if (!TextUtils.isEmpty(key) && value != null) {
            mHeaderMap[key] = value
        }
        return this
    }

}
