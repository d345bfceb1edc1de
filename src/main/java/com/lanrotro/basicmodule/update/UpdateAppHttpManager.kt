package com.lanrotro.basicmodule.update

import com.lanrotro.update_app.HttpManager
import com.zhy.http.okhttp.OkHttpUtils

/**
 * Downloads the update through okhttputils, reporting to the dialog.
 */
class UpdateAppHttpManager : HttpManager {
    override fun download(url: String, path: String, fileName: String, callback: HttpManager.FileCallback) {
        OkHttpUtils.get().url(url).build()
            .execute(UpdateAppHttpManagerDownloadCallback(path, fileName, callback))
    }
}
