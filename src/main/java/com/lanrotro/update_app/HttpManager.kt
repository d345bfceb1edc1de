package com.lanrotro.update_app

import java.io.File
import java.io.Serializable

/**
 * How the update dialog downloads the APK.
 */
interface HttpManager : Serializable {

    fun download(url: String, path: String, fileName: String, callback: FileCallback)

    interface FileCallback {
        /** progress from 0 to 1 of total bytes. */
        fun onProgress(progress: Float, total: Long)
        fun onError(error: String?)
        fun onResponse(file: File)
        fun onBefore()
    }
}
