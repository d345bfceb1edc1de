package com.lanrotro.basicmodule.utils

import android.content.res.Resources

object ScreenUtil {
    val screenWidth: Int get() = Resources.getSystem().displayMetrics.widthPixels
}
