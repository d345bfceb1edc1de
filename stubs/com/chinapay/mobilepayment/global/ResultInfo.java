/* Billing stand-in for ChinaPay's UnionPay SDK (not served): its payment screen answers unpaid; only a test's own call makes it report a completed payment. */
package com.chinapay.mobilepayment.global;

import java.io.Serializable;

public class ResultInfo implements Serializable {
    private final String respCode;
    private final String respMsg;
    private final String orderInfo;

    public ResultInfo(String respCode, String respMsg, String orderInfo) {
        this.respCode = respCode;
        this.respMsg = respMsg;
        this.orderInfo = orderInfo;
    }

    public String getRespCode() {
        return respCode;
    }

    public String getRespMsg() {
        return respMsg;
    }

    public String getOrderInfo() {
        return orderInfo;
    }
}
