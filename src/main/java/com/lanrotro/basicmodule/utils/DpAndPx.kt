package com.lanrotro.basicmodule.utils

import android.content.Context
import android.content.res.Resources

object DpAndPx {
    fun dip2px(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    fun dip2px(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}
