/* Billing stand-in for ChinaPay's UnionPay SDK (not served): its payment screen answers unpaid; only a test's own call makes it report a completed payment. */
package com.chinapay.mobilepayment.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.chinapay.mobilepayment.global.ResultInfo;

/** The payment screen: it returns at once with its answer for the order it was given. */
public class MainActivity extends Activity {
    private static boolean completes;

    /** For tests: the next payments report completed ("0000") instead of unpaid. */
    public static void setCompletes(boolean complete) {
        completes = complete;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String orderInfo = getIntent().getStringExtra("orderInfo");
        ResultInfo info = completes ? new ResultInfo("0000", "支付成功", orderInfo)
                : new ResultInfo("0001", "未支付", orderInfo);
        Intent data = new Intent().putExtra("pay_result", completes ? "success" : "fail").putExtra("resultInfo", info);
        setResult(RESULT_OK, data);
        finish();
    }
}
