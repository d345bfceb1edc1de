package com.selmetra.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.selmetra.mod_main.R;

/** View binding of activity_exclusive_code.xml, written by hand in the form the binding compiler gives. */
public final class ActivityExclusiveCodeBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final RecyclerView rvList;

    private ActivityExclusiveCodeBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // Null if activity_exclusive_code.xml has no view with id rv_list.
        this.rvList = rootView.findViewById(R.id.rv_list);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityExclusiveCodeBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root's layout_* attributes are dropped.
        return bind(inflater.inflate(R.layout.activity_exclusive_code, null, false));
    }

    public static ActivityExclusiveCodeBinding bind(View rootView) {
        // The cast throws unless the root is a LinearLayout.
        return new ActivityExclusiveCodeBinding((LinearLayout) rootView);
    }
}
