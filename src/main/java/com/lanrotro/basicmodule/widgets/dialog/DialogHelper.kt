/*
 * Shows a DialogFragment by adding it in a transaction on the host's fragment manager. The
 * transaction is committed with state loss allowed, so it doesn't throw after the host has saved
 * its state. A null dialog is ignored.
 */
package com.lanrotro.basicmodule.widgets.dialog

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.lanrotro.basicmodule.base.BaseActivity

object DialogHelper {

    @JvmStatic
    fun show(dialog: DialogFragment?, activity: BaseActivity) {
        if (dialog == null) return
        activity.supportFragmentManager.beginTransaction().run {
            add(dialog, "")
            commitAllowingStateLoss()
        }

    }

    @JvmStatic
    fun show(dialog: DialogFragment?, activity: FragmentActivity) {
        if (dialog == null) return
        activity.supportFragmentManager.beginTransaction().run {
            add(dialog, "")
            commitAllowingStateLoss()
        }
    }

    @JvmStatic
    fun show(dialog: DialogFragment?, fragment: Fragment) {
        // Unlike the activity overloads, this one also returns when the dialog is already added,
        // so showing the same instance twice from a fragment does nothing.
        if (dialog == null || dialog.isAdded) return
        fragment.parentFragmentManager.beginTransaction().run {
            add(dialog, "")
            commitAllowingStateLoss()
        }
    }

}
