/*
 * Binds pop_resolving_power, a LinearLayout root with six text views. Only bind creates an
 * instance: it casts a root inflated elsewhere and passes it to the private constructor, which
 * looks up all six views once.
 */
package com.selmetra.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.selmetra.mod_main.R;

/** View binding of pop_resolving_power.xml, written by hand in the form the binding compiler gives. */
public final class PopResolvingPowerBinding implements ViewBinding {
    /**
     * Returned by getRoot. Every field below is looked up beneath it.
     */
    private final LinearLayout rootView;
    public final TextView tv960;
    public final TextView tv1280;
    public final TextView tv1440;
    public final TextView tv1600;
    public final TextView tv1920;
    public final TextView tv2560;

    /**
     * No text or listeners are set here, so each text view keeps what the layout gives it until a
     * caller changes it.
     */
    private PopResolvingPowerBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.tv960 = rootView.findViewById(R.id.tv_960);
        this.tv1280 = rootView.findViewById(R.id.tv_1280);
        this.tv1440 = rootView.findViewById(R.id.tv_1440);
        this.tv1600 = rootView.findViewById(R.id.tv_1600);
        this.tv1920 = rootView.findViewById(R.id.tv_1920);
        this.tv2560 = rootView.findViewById(R.id.tv_2560);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Throws ClassCastException if the view is not a LinearLayout.
     */
    public static PopResolvingPowerBinding bind(View rootView) {
        return new PopResolvingPowerBinding((LinearLayout) rootView);
    }
}
