/* Stand-in for the Pangle/GroMore ad SDK (not served): loads give a blank placeholder ad and the listener calls a real SDK makes. */
package com.bytedance.sdk.openadsdk;

public final class TTAdSdk {
    private static TTAdConfig config;
    private static boolean started;
    private static boolean loadsFail;
    private static boolean rendersFail;

    private TTAdSdk() {
    }

    /** For tests: every load after this fails with "no ad", as a network without fill does. */
    public static void setLoadsFail(boolean fail) {
        loadsFail = fail;
    }

    /** For tests: every splash after this loads but fails to render. */
    public static void setRendersFail(boolean fail) {
        rendersFail = fail;
    }

    static boolean rendersFail() {
        return rendersFail;
    }

    public static void init(android.content.Context context, TTAdConfig adConfig) {
        config = adConfig;
    }

    public static void start(Callback callback) {
        started = config != null;
        if (started) callback.success();
        else callback.fail(4000, "init first");
    }

    /** Why a load gets no ad: not started, or no fill; null when it gets one. */
    static String noAdReason() {
        if (!started) return "sdk not started";
        return loadsFail ? "no ad" : null;
    }

    public static TTAdManager getAdManager() {
        return StandInAdNative::new;
    }

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }
}
