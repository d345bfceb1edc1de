/*
 * Converts pixels to dp, rounding half up: 3px at density 2 gives 2.
 */
package com.lanrotro.advertisement.utils

import android.content.Context

object DpAndPx {
    fun px2dip(context: Context, px: Float): Int = (px / context.resources.displayMetrics.density + 0.5f).toInt()
}
