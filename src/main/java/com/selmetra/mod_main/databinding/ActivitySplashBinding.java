/*
 * Binds the activity_splash layout, a FrameLayout root with one FrameLayout found inside it by id,
 * and is created through inflate or bind.
 */
package com.selmetra.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import com.selmetra.mod_main.R;

/** View binding of activity_splash.xml, written by hand in the form the binding compiler gives. */
public final class ActivitySplashBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final FrameLayout flContainer;

    private ActivitySplashBinding(FrameLayout rootView) {
        this.rootView = rootView;
        // Null if the layout has no view with this id. If the root itself carried the id, the root
        // would be returned here.
        this.flContainer = rootView.findViewById(R.id.fl_container);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivitySplashBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_splash, null, false));
    }

    public static ActivitySplashBinding bind(View rootView) {
        return new ActivitySplashBinding((FrameLayout) rootView);
    }
}
