/*
 * Builds three Retrofit instances once, when the object is first used, all sharing the same base
 * URL, OkHttp client source and Gson conversion. getService creates interfaces from the instance
 * that adds the LiveData call adapter, while getServiceCoroutine uses one without it, so those
 * interfaces must declare return types Retrofit handles without that adapter.
 */
package com.lanrotro.basicmodule.http

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitUtils {

    private var retrofit: Retrofit

    private var retrofitCoroutine: Retrofit

    /**
     * Public and without any call adapter factory; callers create their own services from it.
     */
    val adRetrofit: Retrofit

    init {

        // Only this builder registers LiveDataCallAdapterFactory.
        retrofit = Retrofit.Builder()
                .baseUrl(HttpConst.BASE_URL)
                .client(OkHttpUtils.getOkHttpClient())
                .addCallAdapterFactory(LiveDataCallAdapterFactory())
                .addConverterFactory(GsonConverterFactory.create())
                .build()

        adRetrofit = Retrofit.Builder()
                .baseUrl(HttpConst.BASE_URL)
                .client(OkHttpUtils.getOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .build()

        retrofitCoroutine = Retrofit.Builder()
                .baseUrl(HttpConst.BASE_URL)
                .client(OkHttpUtils.getOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
    }

    fun <T> getService(service: Class<T>): T {
        return retrofit.create(service)
    }

    fun <T> getServiceCoroutine(service: Class<T>): T {
        return retrofitCoroutine.create(service)
    }

}
