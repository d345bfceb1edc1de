/*
 * Caches the views of the activity_main2 layout, whose root is a DrawerLayout, behind typed public
 * fields. inflate builds the tree and passes it to bind, and bind hands it to the private
 * constructor, which resolves each field once by id.
 */
package com.selmetra.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import com.selmetra.mod_main.R;

/** View binding of activity_main2.xml, written by hand in the form the binding compiler gives. */
public final class ActivityMain2Binding implements ViewBinding {
    private final DrawerLayout rootView;
    /**
     * Looked up by id beneath the root. It is the same object as rootView only if the root itself
     * carries this id, since findViewById also matches the view it is called on.
     */
    public final DrawerLayout mDrawerLayout;
    public final TextView ivDrawer;
    public final TextView ivMoney;
    public final TextView tvNotify;
    public final ConstraintLayout clLowPhone;
    public final ConstraintLayout clMiddleLowPhone;
    public final ConstraintLayout clMiddleHighPhone;
    public final ConstraintLayout clHighPhone;
    public final LinearLayout llOneKeyUnlock;
    public final LinearLayout llOneKeyReset;
    public final LinearLayout llOneKeyFix;

    /**
     * Any id missing from the layout leaves its field null, because findViewById returns null
     * rather than throwing.
     */
    private ActivityMain2Binding(DrawerLayout rootView) {
        this.rootView = rootView;
        this.mDrawerLayout = rootView.findViewById(R.id.m_drawer_layout);
        this.ivDrawer = rootView.findViewById(R.id.iv_drawer);
        this.ivMoney = rootView.findViewById(R.id.iv_money);
        this.tvNotify = rootView.findViewById(R.id.tv_notify);
        this.clLowPhone = rootView.findViewById(R.id.cl_low_phone);
        this.clMiddleLowPhone = rootView.findViewById(R.id.cl_middle_low_phone);
        this.clMiddleHighPhone = rootView.findViewById(R.id.cl_middle_high_phone);
        this.clHighPhone = rootView.findViewById(R.id.cl_high_phone);
        this.llOneKeyUnlock = rootView.findViewById(R.id.ll_one_key_unlock);
        this.llOneKeyReset = rootView.findViewById(R.id.ll_one_key_reset);
        this.llOneKeyFix = rootView.findViewById(R.id.ll_one_key_fix);
    }

    @Override
    public DrawerLayout getRoot() {
        return rootView;
    }

    public static ActivityMain2Binding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_main2, null, false));
    }

    /**
     * The cast to DrawerLayout throws ClassCastException for a root of another type, so only a
     * tree whose top element is a DrawerLayout can be bound.
     */
    public static ActivityMain2Binding bind(View rootView) {
        return new ActivityMain2Binding((DrawerLayout) rootView);
    }
}
