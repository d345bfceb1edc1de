/*
 * Shows a caller-supplied view inside a dialog with a close icon that dismisses it. setAdView must
 * run before the view is created, because onCreateView copies the stored view into the container
 * only at that point.
 */
package com.lanrotro.basicmodule.widgets.dialog.ad

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import com.lanrotro.basicmodule.R

class AdDialog : DialogFragment(){
    private var ivClose: ImageView? = null
    private var flContainer: FrameLayout? = null
    private var adView: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Clears the window's default background so only the inflated layout is drawn; the !!
        // calls require the fragment to be shown as a dialog.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val view = inflater.inflate(R.layout.dialog_ad, container, false)
        ivClose = view.findViewById(R.id.iv_close)
        flContainer = view.findViewById(R.id.fl_container)

        if (adView != null) {
            flContainer?.removeAllViews()
            flContainer?.addView(adView)
        }

        ivClose?.setOnClickListener { dismiss() }
        return view
    }

    fun setAdView(view: View): AdDialog {
        adView = view
        return this
    }
}
