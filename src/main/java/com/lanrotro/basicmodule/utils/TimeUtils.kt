package com.lanrotro.basicmodule.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object TimeUtils {
    /** The day of a timestamp in milliseconds, as yyyy-MM-dd. */
    fun getStrTime(time: Long): String = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date(time))
}
