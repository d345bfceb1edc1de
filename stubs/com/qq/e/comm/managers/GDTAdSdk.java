/* Stand-in for the Tencent GDT ad SDK (not served): loads give a blank placeholder ad and the listener calls a real SDK makes. */
package com.qq.e.comm.managers;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.qq.e.comm.util.AdError;

public final class GDTAdSdk {
    /** Shared by the ad classes of this stand-in. */
    public static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static String appId;
    private static boolean loadsFail;

    private GDTAdSdk() {
    }

    public static void init(Context context, String id) {
        appId = id;
    }

    /** For tests: every load after this fails with "no ad", as a network without fill does. */
    public static void setLoadsFail(boolean fail) {
        loadsFail = fail;
    }

    /** The error a load ends in, or null when it gives an ad. */
    public static AdError loadError() {
        if (appId == null) return new AdError(2001, "sdk not initialised");
        return loadsFail ? new AdError(5004, "no ad") : null;
    }

    public static View placeholder(Context context, String word) {
        TextView view = new TextView(context);
        view.setText(word);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(0xFF1565C0);
        view.setGravity(Gravity.CENTER);
        return view;
    }
}
