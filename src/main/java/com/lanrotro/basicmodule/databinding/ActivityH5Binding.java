/*
 * Looks up the web page screen's progress view and WebView once, by id, and keeps them in public
 * fields. inflate creates the layout without a parent, and bind wraps its root, which must be a
 * LinearLayout.
 */
package com.lanrotro.basicmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.lanrotro.basicmodule.R;

/** View binding of activity_h5.xml, written by hand in the form the binding compiler gives. */
public final class ActivityH5Binding implements ViewBinding {
    private final LinearLayout rootView;
    public final View viewProgress;
    public final WebView webView;

    private ActivityH5Binding(LinearLayout rootView) {
        this.rootView = rootView;
        this.viewProgress = rootView.findViewById(R.id.view_progress);
        this.webView = rootView.findViewById(R.id.web_view);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityH5Binding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_h5, null, false));
    }

    /**
     * A root of any other type fails here with a ClassCastException.
     */
    public static ActivityH5Binding bind(View rootView) {
        return new ActivityH5Binding((LinearLayout) rootView);
    }
}
