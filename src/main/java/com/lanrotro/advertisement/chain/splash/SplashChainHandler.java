package com.lanrotro.advertisement.chain.splash;

import android.app.Activity;
import android.widget.FrameLayout;

import com.lanrotro.advertisement.callback.SplashAdCallBack;

import java.util.ArrayList;

/**
 * One ad network in the chain: it tries its slot ids, then hands the request to next.
 */
public abstract class SplashChainHandler {
    /**
     * The slot id list is stored by reference, so later changes by the caller show through.
     */
    protected ArrayList<String> codeId;
    /**
     * Null at the end of the chain. A handler without one has no network left to fall back to.
     */
    protected SplashChainHandler next;

    public SplashChainHandler(ArrayList<String> codeId) {
        this.codeId = codeId;
    }

    public void setNext(SplashChainHandler next) {
        this.next = next;
    }

    public abstract void handleRequest(Activity activity, FrameLayout adContainer, SplashAdCallBack callback, boolean getPermission, boolean installPermission, String appId);
}
