package com.lanrotro.log

import android.util.Log

/**
 * The app's log.
 */
object KLog {
    private const val TAG = "KLog"

    fun d(msg: String) = d(TAG, msg)

    fun d(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    fun debug(tag: String, msg: String) = d(tag, msg)
}
