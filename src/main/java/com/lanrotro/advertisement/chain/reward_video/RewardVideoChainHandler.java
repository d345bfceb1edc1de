package com.lanrotro.advertisement.chain.reward_video;

import android.app.Activity;
import android.app.Application;

import com.lanrotro.advertisement.callback.RewardVideoAdCallBack;

import java.util.ArrayList;

/**
 * One ad network in the chain: it tries its slot ids, then hands the request to next.
 */
public abstract class RewardVideoChainHandler {
    /**
     * The slot id list is stored by reference, so later changes by the caller show through.
     */
    protected ArrayList<String> codeId;
    /**
     * Null at the end of the chain. A handler without one has no network left to fall back to.
     */
    protected RewardVideoChainHandler next;

    public RewardVideoChainHandler(ArrayList<String> codeId) {
        this.codeId = codeId;
    }

    public void setNext(RewardVideoChainHandler next) {
        this.next = next;
    }

    public abstract void handleRequest(Activity context, RewardVideoAdCallBack callBack, Application application, boolean getPermission, boolean installPermission, String appId);
}
