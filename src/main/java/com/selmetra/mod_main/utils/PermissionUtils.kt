/*
 * Reports whether every permission in the array is granted to the context, stopping at the first
 * one that is not; an empty array yields true.
 */
package com.selmetra.mod_main.utils

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat

object PermissionUtils {

    fun checkPermission(context: Context, permissionList: Array<String>): Boolean {
        for (permission in permissionList) {
            if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }
}
