/*
 * Builds a logger that writes every request and response line, bodies included, to Logcat at error
 * level under the tag OKHTTP.
 */
package com.lanrotro.basicmodule.http.interceptor

import android.util.Log
import okhttp3.logging.HttpLoggingInterceptor

class OkHttpInterceptor {

    fun interceptor(): HttpLoggingInterceptor {
        val interceptor = HttpLoggingInterceptor { message -> Log.e("OKHTTP", message) }
        interceptor.level = HttpLoggingInterceptor.Level.BODY
        return interceptor
    }

}
