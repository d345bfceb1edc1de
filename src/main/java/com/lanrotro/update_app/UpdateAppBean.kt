package com.lanrotro.update_app

import java.io.Serializable

/**
 * What the update dialog shows and downloads.
 */
class UpdateAppBean : Serializable {
    var apkFileUrl: String = ""
    var updateLog: String = ""
    /** A forced update: the dialog can't be closed. */
    var isConstraint: Boolean = false
    var isDelta: Boolean = false
    var httpManager: HttpManager? = null
    var isOnlyWifi: Boolean = false
    var targetPath: String = ""
}
