/*
 * Wraps a decoded response with its payload, return code and message behind IBaseResponse; a
 * request counts as successful only when ret is exactly 200.
 */
package com.lanrotro.basicmodule.http

data class BaseResult<T>(val data: T, var ret: Int, var msg: String) : IBaseResponse<T> {

    companion object {

        /**
         * 数据请求成功时的 [ret] 值
         */
        const val SUCCESS_CODE = 200

        /**
         * 业务接口返回码说明，根据业务需要进行判断处理
         */
        const val ERROR_CODE_401 = 401 //业务接口返回码说明
        const val ERROR_CODE_406 = 406 //业务接口返回码说明

    }

    override fun code(): Int {
        return ret
    }

    override fun msg(): String {
        return msg
    }

    override fun data(): T {
        return data
    }

    /**
     * Codes 401 and 406 fail this check like any other non-200 value.
     */
    override fun isSuccess(): Boolean {
        return ret == SUCCESS_CODE
    }
}
