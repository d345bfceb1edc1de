package com.lanrotro.basicmodule.http

/**
 * The envelope as the LiveData services deliver it; a failed call arrives with ret set to the
 * error's code and its message.
 */
data class Result<T>(var ret: Int = 0, var msg: String = "", var data: T? = null)
