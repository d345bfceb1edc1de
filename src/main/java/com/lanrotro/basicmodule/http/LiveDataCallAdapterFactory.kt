/*
 * Retrofit asks get about each service method. LiveData return types get an adapter that wraps the
 * call, and any other return type is left to other factories.
 */
package com.lanrotro.basicmodule.http

import androidx.lifecycle.LiveData
import com.lanrotro.basicmodule.http.error.ERROR
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Lets a service return LiveData<Result<T>>: the call runs once the LiveData is observed, and a
 * failure arrives as a Result with the error's code and message.
 */
class LiveDataCallAdapterFactory : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // Returning null lets Retrofit try its next factory for other return types.
        if (getRawType(returnType) != LiveData::class.java) return null
        val resultType = getParameterUpperBound(0, returnType as ParameterizedType)
        // A return type such as LiveData<User> fails with an IllegalArgumentException when
        // Retrofit builds the method.
        require(getRawType(resultType) == Result::class.java) { "type must be LiveData<Result<T>>" }
        return LiveDataCallAdapter<Any>(resultType)
    }

    private class LiveDataCallAdapter<T>(private val type: Type) : CallAdapter<Result<T>, LiveData<Result<T>>> {
        override fun responseType(): Type = type

        override fun adapt(call: Call<Result<T>>): LiveData<Result<T>> = object : LiveData<Result<T>>() {
            private val started = AtomicBoolean(false)

            override fun onActive() {
                // The call runs for the first observer only, and later reactivations keep the
                // value already posted, because a Call can be enqueued just once.
                if (!started.compareAndSet(false, true)) return
                call.enqueue(object : Callback<Result<T>> {
                    override fun onResponse(call: Call<Result<T>>, response: Response<Result<T>>) {
                        // A non-2xx reply has no body, so it yields a Result from the HTTP status
                        // and reason, such as 404 and Not Found.
                        postValue(response.body() ?: Result(response.code(), response.message()))
                    }

                    override fun onFailure(call: Call<Result<T>>, t: Throwable) {
                        // Network and parse failures become a Result with the network error code
                        // and the exception's message, or the default text when the message is
                        // null.
                        postValue(Result(ERROR.NETWORD_ERROR.getKey(), t.message ?: ERROR.NETWORD_ERROR.getValue()))
                    }
                })
            }
        }
    }
}
