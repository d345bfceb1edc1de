/*
 * Binds dialog_operate, a LinearLayout root holding a title TextView and a RecyclerView. The
 * static factories lead to the private constructor, which resolves both views once.
 */
package com.selmetra.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.selmetra.mod_main.R;

/** View binding of dialog_operate.xml, written by hand in the form the binding compiler gives. */
public final class DialogOperateBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView tvTitle;
    public final RecyclerView rvList;

    /**
     * This class sets no adapter or layout manager on the RecyclerView it finds here, so the
     * caller must supply both.
     */
    private DialogOperateBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.tvTitle = rootView.findViewById(R.id.tv_title);
        this.rvList = rootView.findViewById(R.id.rv_list);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogOperateBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.dialog_operate, null, false));
    }

    /**
     * A root that is not a LinearLayout throws ClassCastException at this cast.
     */
    public static DialogOperateBinding bind(View rootView) {
        return new DialogOperateBinding((LinearLayout) rootView);
    }
}
