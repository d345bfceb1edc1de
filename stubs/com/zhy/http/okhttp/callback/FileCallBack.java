/* Stand-in for zhy's okhttputils (not served): the download call and its file callback, handing the transfer to OkHttp. */
package com.zhy.http.okhttp.callback;

import android.os.Handler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Response;

/** Saves the body as destFileDir/destFileName, reporting progress as it goes. */
public abstract class FileCallBack extends Callback<File> {
    private final String destFileDir;
    private final String destFileName;

    public FileCallBack(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    /**
     * Unlike okhttputils, whose parseNetworkResponse takes only the response and id, this stub is
     * also handed the main-thread Handler, which it uses to post progress.
     */
    @Override
    public File parseNetworkResponse(Response response, int id, Handler main) throws Exception {
        File dir = new File(destFileDir);
        if (!dir.exists() && !dir.mkdirs()) throw new java.io.IOException("cannot create " + dir);
        File file = new File(dir, destFileName);
        long total = response.body().contentLength();
        long sum = 0;
        byte[] buf = new byte[8192];
        try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
                sum += len;
                final float progress = total > 0 ? sum * 1f / total : 0f;
                main.post(() -> inProgress(progress, total, id));
            }
        }
        return file;
    }
}
