/* Sign-in stand-in for Umeng's share/auth SDK (not served): it reports WeChat installed and completes an authorisation with the account a test or the start run gives it. */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    public static final int ACTION_DELETE = 1;
    public static final int ACTION_GET_PROFILE = 2;
    private static final UMShareAPI INSTANCE = new UMShareAPI();
    private static Map<String, String> account;
    private static boolean authorised;

    /** The account the next sign-in gives back: uid, name and iconurl; null makes it fail. */
    public static void setAccount(Map<String, String> next) {
        account = next;
    }

    /** For tests: whether an authorisation is held, i.e. not revoked since the last sign-in. */
    public static boolean isAuthorised() {
        return authorised;
    }

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    /**
     * Always true here; Umeng checks the app is installed.
     */
    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return true;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        if (account == null) {
            listener.onError(platform, ACTION_GET_PROFILE, new IllegalStateException("no account to sign in with"));
            return;
        }
        authorised = true;
        listener.onComplete(platform, ACTION_GET_PROFILE, new HashMap<>(account));
    }

    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        authorised = false;
        listener.onComplete(platform, ACTION_DELETE, new HashMap<>());
    }

    /**
     * Empty here; Umeng hands the result to the pending listener.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
