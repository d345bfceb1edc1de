package com.lanrotro.advertisement.chain.banner;

import android.app.Activity;
import android.widget.FrameLayout;

import com.lanrotro.advertisement.callback.BannerCallBack;

import java.util.ArrayList;

/**
 * One ad network in the chain: it tries its slot ids, then hands the request to next.
 */
public abstract class BannerChainHandler {
    /**
     * The slot id list is stored by reference, so later changes by the caller show through.
     */
    protected ArrayList<String> codeId;
    /**
     * Null at the end of the chain, until setNext links a handler.
     */
    protected BannerChainHandler next;

    public BannerChainHandler(ArrayList<String> codeId) {
        this.codeId = codeId;
    }

    public void setNext(BannerChainHandler next) {
        this.next = next;
    }

    public abstract void handleRequest(Activity context, FrameLayout adContainer, BannerCallBack callBack, int width, int height);
}
