package com.lanrotro.basicmodule.utils

import android.content.Intent
import android.net.Uri
import android.provider.DocumentsContract
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import java.util.WeakHashMap

/**
 * Access to the games' Android/data folder: a tree grant asked once through the system picker
 * and kept across starts.
 */
object StoragePermissionUtil {

    private val launchers = WeakHashMap<FragmentActivity, ActivityResultLauncher<Uri?>>()
    private val pending = WeakHashMap<FragmentActivity, () -> Unit>()

    /** Must run before the activity is started. */
    fun registerForActivityResult(activity: FragmentActivity) {
        launchers[activity] = activity.registerForActivityResult(object : ActivityResultContracts.OpenDocumentTree() {
            override fun createIntent(context: android.content.Context, input: Uri?): Intent =
                super.createIntent(context, input).putExtra(DocumentsContract.EXTRA_INITIAL_URI, input)
        }) { uri ->
            val onGranted = pending.remove(activity)
            if (uri == null || uri != Util.androidDataTreeUri) return@registerForActivityResult
            activity.contentResolver.takePersistableUriPermission(
                uri, Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            )
            onGranted?.invoke()
        }
    }

    fun isGrantAndroidData(activity: FragmentActivity): Boolean =
        activity.contentResolver.persistedUriPermissions.any {
            it.uri == Util.androidDataTreeUri && it.isWritePermission
        }

    /** Runs onGranted at once with the grant, otherwise after the user grants the folder. */
    fun requestStoragePermission(activity: FragmentActivity, onGranted: () -> Unit) {
        if (isGrantAndroidData(activity)) {
            onGranted()
            return
        }
        val launcher = launchers[activity] ?: return
        pending[activity] = onGranted
        launcher.launch(Util.androidDataTreeUri)
    }
}
