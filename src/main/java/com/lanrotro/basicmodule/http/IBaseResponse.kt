package com.lanrotro.basicmodule.http

/**
 * The backend's envelope {ret, msg, data}.
 */
interface IBaseResponse<T> {
    fun code(): Int
    fun msg(): String
    fun data(): T
    fun isSuccess(): Boolean
}
