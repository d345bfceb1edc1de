package com.lanrotro.basicmodule.http.error

/**
 * A request that failed: the network, the parse, or the backend's own ret and msg.
 */
class ResponseThrowable(val code: Int, val errMsg: String, cause: Throwable? = null) :
    Exception(errMsg, cause) {
    constructor(error: ERROR, cause: Throwable? = null) : this(error.getKey(), error.getValue(), cause)
}
