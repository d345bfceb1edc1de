/*
 * Binds pop_game_frame, a LinearLayout with five text views. Instances come only from bind, which
 * casts a root inflated elsewhere and lets the private constructor look up each view once.
 */
package com.selmetra.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.selmetra.mod_main.R;

/** View binding of pop_game_frame.xml, written by hand in the form the binding compiler gives. */
public final class PopGameFrameBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView tv30;
    public final TextView tv40;
    public final TextView tv60;
    public final TextView tv90;
    public final TextView tv120;

    /**
     * The numbers in the field names come from the view ids, not from values read here. This class
     * sets no text.
     */
    private PopGameFrameBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.tv30 = rootView.findViewById(R.id.tv_30);
        this.tv40 = rootView.findViewById(R.id.tv_40);
        this.tv60 = rootView.findViewById(R.id.tv_60);
        this.tv90 = rootView.findViewById(R.id.tv_90);
        this.tv120 = rootView.findViewById(R.id.tv_120);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * A root of any type other than LinearLayout fails the cast with ClassCastException.
     */
    public static PopGameFrameBinding bind(View rootView) {
        return new PopGameFrameBinding((LinearLayout) rootView);
    }
}
