/*
 * Holds one OkHttpClient, built on first use, with 15-second connect and read timeouts. Its first
 * interceptor reads the base URL property on every request. When the property is set, it swaps the
 * scheme, host and port but keeps the path and query, and the second interceptor then sees the
 * rewritten request.
 */
package com.lanrotro.basicmodule.http

import com.lanrotro.basicmodule.http.interceptor.OkHttpInterceptor
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

object OkHttpUtils {

    /** Setting that points every request at another host, such as the backend stand-in. */
    const val BASE_URL_PROPERTY = "app.base.url"

    private val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .addInterceptor { chain ->
                val base = System.getProperty(BASE_URL_PROPERTY)?.toHttpUrl()
                val request = chain.request()
                // A malformed property value makes toHttpUrl throw before this point is reached.
                if (base == null) chain.proceed(request)
                else chain.proceed(request.newBuilder().url(request.url.newBuilder()
                    .scheme(base.scheme).host(base.host).port(base.port).build()).build())
            }
            .addInterceptor(OkHttpInterceptor().interceptor())
            .build()
    }

    fun getOkHttpClient(): OkHttpClient = client
}
