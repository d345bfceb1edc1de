/* Stand-in for zhy's okhttputils (not served): the download call and its file callback, handing the transfer to OkHttp. */
package com.zhy.http.okhttp.request;

import android.os.Handler;

import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Runs the request on OkHttp's threads; every callback arrives on the main thread. */
public class RequestCall {
    private final OkHttpClient client;
    private final Handler main;
    private final Request request;

    RequestCall(OkHttpClient client, Handler main, Request request) {
        this.client = client;
        this.main = main;
        this.request = request;
    }

    public <T> void execute(Callback<T> callback) {
        final int id = 0;
        callback.onBefore(request, id);
        Call call = client.newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                main.post(() -> callback.onError(c, e, id));
            }

            @Override
            public void onResponse(Call c, Response response) {
                try (Response r = response) {
                    if (!r.isSuccessful()) throw new IOException("HTTP " + r.code());
                    T result = callback.parseNetworkResponse(r, id, main);
                    main.post(() -> callback.onResponse(result, id));
                } catch (Exception e) {
                    main.post(() -> callback.onError(c, e, id));
                }
            }
        });
    }
}
