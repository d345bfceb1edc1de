package com.lanrotro.basicmodule.utils

import android.net.Uri
import android.provider.DocumentsContract
import android.util.Log

object Util {
    const val EXTERNAL_STORAGE_AUTHORITY = "com.android.externalstorage.documents"
    private const val STORAGE_ROOT = "/storage/emulated/0/"

    /** The Android/data tree that the user grants once through the system picker. */
    val androidDataTreeUri: Uri =
        DocumentsContract.buildTreeDocumentUri(EXTERNAL_STORAGE_AUTHORITY, "primary:Android/data")

    /** The folder at this path, as a document under the Android/data tree. */
    fun toAndroidDataUrl(path: String): Uri =
        DocumentsContract.buildDocumentUriUsingTree(androidDataTreeUri, "primary:" + path.removePrefix(STORAGE_ROOT).trim('/'))

    fun logD(msg: String) {
        Log.d("Util", msg)
    }
}
