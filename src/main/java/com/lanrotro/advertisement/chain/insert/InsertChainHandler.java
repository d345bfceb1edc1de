package com.lanrotro.advertisement.chain.insert;

import android.app.Activity;

import com.lanrotro.advertisement.callback.InsertAdCallBack;

import java.util.ArrayList;

/**
 * One ad network in the chain: it tries its slot ids, then hands the request to next.
 */
public abstract class InsertChainHandler {
    /**
     * The slot id list is stored by reference, so later changes by the caller show through.
     */
    protected ArrayList<String> codeId;
    /**
     * Null at the end of the chain, until setNext links a handler.
     */
    protected InsertChainHandler next;

    public InsertChainHandler(ArrayList<String> codeId) {
        this.codeId = codeId;
    }

    public void setNext(InsertChainHandler next) {
        this.next = next;
    }

    public abstract void handleRequest(Activity context, boolean isDialog, InsertAdCallBack callback, boolean getPermission, boolean installPermission, String appId);
}
