package com.lanrotro.basicmodule.base

import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes

/**
 * What a screen offers its helpers: loading, toasts and trimmed text.
 */
interface IBaseView {
    fun showLoading()
    fun showLoading(msg: String)
    fun hideLoading()
    /**
     * Overloaded for text and for string resource ids. Both default to a short toast.
     */
    fun showToast(msg: String, duration: Int = Toast.LENGTH_SHORT)
    fun showToast(@StringRes msg: Int, duration: Int = Toast.LENGTH_SHORT)
    /**
     * Generic over TextView subclasses, so an EditText can be passed directly.
     */
    fun <T : TextView> getString(t: T): String
}
