/*
 * Adapts the OkHttp-utils file download callback to the update library's HttpManager.FileCallback,
 * forwarding each event (start, progress, finished file, error) one-to-one.
 */
package com.lanrotro.basicmodule.update

import com.lanrotro.update_app.HttpManager
import com.zhy.http.okhttp.callback.FileCallBack
import java.io.File
import okhttp3.Call
import okhttp3.Request

class UpdateAppHttpManagerDownloadCallback(destFileDir: String?, destFileName: String?, private val callback: HttpManager.FileCallback) :
    FileCallBack(destFileDir, destFileName) {

    override fun onError(call: Call, e: Exception?, id: Int) {
        // A null exception is passed on as a null message.
        callback.onError(e?.message)
    }

    override fun onResponse(response: File, id: Int) {
        callback.onResponse(response)
    }

    override fun inProgress(progress: Float, total: Long, id: Int) {
        callback.onProgress(progress, total)
    }

    override fun onBefore(request: Request, id: Int) {
        super.onBefore(request, id)
        callback.onBefore()
    }
}
