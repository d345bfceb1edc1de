/*
 * Holds the three views of dialog_export_user_info, an EditText and two TextViews, under a
 * LinearLayout root. inflate creates the tree unattached and bind wraps it. Both go through the
 * private constructor, which finds each view once.
 */
package com.selmetra.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.selmetra.mod_main.R;

/** View binding of dialog_export_user_info.xml, written by hand in the form the binding compiler gives. */
public final class DialogExportUserInfoBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final EditText etContent;
    public final TextView tvNegative;
    public final TextView tvPositive;

    /**
     * findViewById returns null for any id absent from this tree, leaving that field null.
     */
    private DialogExportUserInfoBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.etContent = rootView.findViewById(R.id.et_content);
        this.tvNegative = rootView.findViewById(R.id.tv_negative);
        this.tvPositive = rootView.findViewById(R.id.tv_positive);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The root is created without a parent, so it is not displayed until the caller attaches it or
     * sets it as content.
     */
    public static DialogExportUserInfoBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.dialog_export_user_info, null, false));
    }

    public static DialogExportUserInfoBinding bind(View rootView) {
        return new DialogExportUserInfoBinding((LinearLayout) rootView);
    }
}
