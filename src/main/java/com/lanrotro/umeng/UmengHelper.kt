package com.lanrotro.umeng

import android.content.Context
import com.umeng.commonsdk.UMConfigure

object UmengHelper {
    /** Umeng's device id; empty until the SDK has made one. */
    fun getUmengId(context: Context): String? = UMConfigure.getUMIDString(context)
}
