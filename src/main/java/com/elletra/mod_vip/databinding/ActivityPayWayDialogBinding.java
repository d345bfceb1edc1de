/*
 * Looks up each view of the pay-way dialog layout once, by id, and keeps it in a public field for
 * the dialog's code. inflate builds the layout with no parent and passes it to bind. bind casts
 * the root to LinearLayout and hands it to the private constructor, where all the lookups happen.
 */
package com.elletra.mod_vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.elletra.mod_vip.R;

/** View binding of activity_pay_way_dialog.xml, written by hand in the form the binding compiler gives. */
public final class ActivityPayWayDialogBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView ivClose;
    public final TextView tvMoney;
    public final LinearLayout llWechatPay;
    public final CheckBox cbWechatPay;
    public final LinearLayout llAlipay;
    public final CheckBox cbAlipay;
    public final LinearLayout llYinlian;
    public final CheckBox cbYinlian;
    public final TextView tvPay;

    /**
     * findViewById returns null for an id missing from the layout, so such a field is left null
     * here rather than failing.
     */
    private ActivityPayWayDialogBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.ivClose = rootView.findViewById(R.id.iv_close);
        this.tvMoney = rootView.findViewById(R.id.tv_money);
        this.llWechatPay = rootView.findViewById(R.id.ll_wechat_pay);
        this.cbWechatPay = rootView.findViewById(R.id.cb_wechat_pay);
        this.llAlipay = rootView.findViewById(R.id.ll_alipay);
        this.cbAlipay = rootView.findViewById(R.id.cb_alipay);
        this.llYinlian = rootView.findViewById(R.id.ll_yinlian);
        this.cbYinlian = rootView.findViewById(R.id.cb_yinlian);
        this.tvPay = rootView.findViewById(R.id.tv_pay);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityPayWayDialogBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout attributes from the XML are not applied until the
        // caller attaches the view.
        return bind(inflater.inflate(R.layout.activity_pay_way_dialog, null, false));
    }

    public static ActivityPayWayDialogBinding bind(View rootView) {
        // A root that is not a LinearLayout fails here with a ClassCastException.
        return new ActivityPayWayDialogBinding((LinearLayout) rootView);
    }
}
