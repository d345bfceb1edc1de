package com.lanrotro.basicmodule.utils

import android.widget.Toast
import com.lanrotro.basicmodule.base.app.BaseApplication

object ToastUtil {
    fun showToast(msg: String?, duration: Int = Toast.LENGTH_SHORT) {
        if (msg.isNullOrEmpty()) return
        Toast.makeText(BaseApplication.getInstance(), msg, duration).show()
    }
}
