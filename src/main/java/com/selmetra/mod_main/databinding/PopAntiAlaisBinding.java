/*
 * Binds pop_anti_alais, a LinearLayout holding a close text view and three option text views. It
 * has no inflate method, so the layout must be inflated elsewhere and its root passed to bind.
 * bind runs the private constructor, which looks up each view once.
 */
package com.selmetra.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.selmetra.mod_main.R;

/** View binding of pop_anti_alais.xml, written by hand in the form the binding compiler gives. */
public final class PopAntiAlaisBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView tvClose;
    public final TextView tv1x;
    public final TextView tv2x;
    public final TextView tv4x;

    /**
     * Each lookup happens once. An id missing from this tree leaves its field null.
     */
    private PopAntiAlaisBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.tvClose = rootView.findViewById(R.id.tv_close);
        this.tv1x = rootView.findViewById(R.id.tv_1x);
        this.tv2x = rootView.findViewById(R.id.tv_2x);
        this.tv4x = rootView.findViewById(R.id.tv_4x);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * This is the only way to create the binding. The view must be a LinearLayout, or the cast
     * throws ClassCastException.
     */
    public static PopAntiAlaisBinding bind(View rootView) {
        return new PopAntiAlaisBinding((LinearLayout) rootView);
    }
}
