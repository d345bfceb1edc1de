/*
 * Gives typed access to the views of fragment_drawer, whose root is a ScrollView. Unlike the other
 * bindings here, inflate takes a parent and an attach flag. It inflates without attaching, adds
 * the root to the parent itself when asked, and hands the tree to bind. The private constructor
 * then looks up every view once from the root.
 */
package com.selmetra.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.selmetra.mod_main.R;

/** View binding of fragment_drawer.xml, written by hand in the form the binding compiler gives. */
public final class FragmentDrawerBinding implements ViewBinding {
    private final ScrollView rootView;
    public final LinearLayout llUser;
    public final TextView tvNotLogin;
    public final LinearLayout llUserInfo;
    public final TextView tvName;
    public final TextView tvUid;
    public final TextView tvBrand;
    public final TextView tvModel;
    public final TextView tvAndroidVersion;
    public final TextView tvProcessor;
    public final FrameLayout flQcom;
    public final FrameLayout flUnicorn;
    public final FrameLayout flMtk;
    public final LinearLayout llTool;
    public final LinearLayout llCustom;
    public final LinearLayout llExclusiveCode;
    public final LinearLayout llCustomerFeedback;
    public final LinearLayout llSetting;

    /**
     * A field is null when the layout has no view with its id.
     */
    private FragmentDrawerBinding(ScrollView rootView) {
        this.rootView = rootView;
        this.llUser = rootView.findViewById(R.id.ll_user);
        this.tvNotLogin = rootView.findViewById(R.id.tv_not_login);
        this.llUserInfo = rootView.findViewById(R.id.ll_user_info);
        this.tvName = rootView.findViewById(R.id.tv_name);
        this.tvUid = rootView.findViewById(R.id.tv_uid);
        this.tvBrand = rootView.findViewById(R.id.tv_brand);
        this.tvModel = rootView.findViewById(R.id.tv_model);
        this.tvAndroidVersion = rootView.findViewById(R.id.tv_android_version);
        this.tvProcessor = rootView.findViewById(R.id.tv_processor);
        this.flQcom = rootView.findViewById(R.id.fl_qcom);
        this.flUnicorn = rootView.findViewById(R.id.fl_unicorn);
        this.flMtk = rootView.findViewById(R.id.fl_mtk);
        this.llTool = rootView.findViewById(R.id.ll_tool);
        this.llCustom = rootView.findViewById(R.id.ll_custom);
        this.llExclusiveCode = rootView.findViewById(R.id.ll_exclusive_code);
        this.llCustomerFeedback = rootView.findViewById(R.id.ll_customer_feedback);
        this.llSetting = rootView.findViewById(R.id.ll_setting);
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    public static FragmentDrawerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing the parent lets the root's layout_ attributes be resolved against it. The false
        // flag keeps the inflater from attaching, so the value returned is the drawer's own root
        // and not the parent.
        View root = inflater.inflate(R.layout.fragment_drawer, parent, false);
        // With attachToParent true, the parent must be non-null or this call throws
        // NullPointerException. With false, a null parent is never touched.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * Throws ClassCastException unless the view is a ScrollView.
     */
    public static FragmentDrawerBinding bind(View rootView) {
        return new FragmentDrawerBinding((ScrollView) rootView);
    }
}
