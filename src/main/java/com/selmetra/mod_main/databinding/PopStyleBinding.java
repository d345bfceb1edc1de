/*
 * Binds pop_style, a LinearLayout root holding five text views. Only bind creates an instance: it
 * casts a root inflated elsewhere and lets the private constructor resolve each view once.
 */
package com.selmetra.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.selmetra.mod_main.R;

/** View binding of pop_style.xml, written by hand in the form the binding compiler gives. */
public final class PopStyleBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView tv1;
    public final TextView tv2;
    public final TextView tv3;
    public final TextView tv4;
    public final TextView tv5;

    /**
     * A missing id leaves its field null, and nothing here checks for it.
     */
    private PopStyleBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.tv1 = rootView.findViewById(R.id.tv_1);
        this.tv2 = rootView.findViewById(R.id.tv_2);
        this.tv3 = rootView.findViewById(R.id.tv_3);
        this.tv4 = rootView.findViewById(R.id.tv_4);
        this.tv5 = rootView.findViewById(R.id.tv_5);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Any root type other than LinearLayout throws ClassCastException.
     */
    public static PopStyleBinding bind(View rootView) {
        return new PopStyleBinding((LinearLayout) rootView);
    }
}
