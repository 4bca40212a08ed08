/*
 * Downloads a URL to a local file with OkHttp on an AsyncTask worker thread and reports byte
 * progress and a final success flag to a DownloadAPKCallback on the main thread. downloadAPK
 * starts a task and stores it in one static field, which cancelDown later uses to stop both the
 * network call and the task. Starting a second download replaces the stored task without stopping
 * the first, so cancelDown then reaches only the newer one.
 */
package com.drabefen.fastmeetingcloud.util;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.drabefen.fastmeetingcloud.callback.DownloadAPKCallback;
import com.drabefen.fastmeetingcloud.model.login.ServerManager;
import com.drabefen.fastmeetingcloud.okhttp.SSLSocketClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadManager {

    private static final String TAG = "DownloadManager";
    /**
     * 下载
     *
     * @param url      下载路径
     * @param file     存放文件
     * @param callback 回调
     */
    public static void downloadAPK(String url, File file, DownloadAPKCallback callback) {
        // Invalid arguments start nothing, and the callback is never called.
        if (!TextUtils.isEmpty(url) && callback != null && file != null) {
            asyncDownload = new AsyncDownload(url, file, callback);
            asyncDownload.execute();
        }
    }


    private static AsyncDownload asyncDownload;

    public static void cancelDown(){
        if(asyncDownload == null)
            return;
        asyncDownload.cancelCall();
        // cancelCall stops the blocking network read. cancel(true) marks the task cancelled, after
        // which AsyncTask runs onCancelled instead of onPostExecute, so callback.result is not
        // invoked.
        asyncDownload.cancel(true);
    }

    private static class AsyncDownload extends AsyncTask<Void, Long, Boolean> {
        private final String url;

        private final File file;

        private final DownloadAPKCallback callback;

        /**
         * Set on the worker thread. It stays null until the request is built, and until then
         * cancelCall does nothing.
         */
        private Call call;

        public AsyncDownload(String url, File file, DownloadAPKCallback callback) {
            this.url = url;
            this.file = file;
            this.callback = callback;
        }

        public void cancelCall(){
            if(call != null)
                call.cancel();
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            InputStream inputStream = null;
            FileOutputStream fileOutputStream = null;
            Response response = null;

            try {


                OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
                clientBuilder.connectTimeout(30, TimeUnit.SECONDS);
                clientBuilder.readTimeout(30, TimeUnit.SECONDS);

                // 设置SSL证书
                if (!ServerManager.getInstance().isCurFMServer()) {
                    // Uses SSLSocketClient's socket factory and hostname verifier only when
                    // ServerManager reports that the current server is not the FM server.
                    clientBuilder.sslSocketFactory(SSLSocketClient.getSSLSocketFactory());
                    clientBuilder.hostnameVerifier(SSLSocketClient.getHostnameVerifier());
                }
                OkHttpClient client = clientBuilder.build();

                Request.Builder builder = new Request.Builder();
                builder.url(url);
                call = client.newCall(builder.build());

                response = call.execute();


                // Only status 200 counts as success; any other code returns false without reading
                // the body.
                if (response.code() == 200) {
                    byte[] buf = new byte[2048];
                    int len;
                    inputStream = response.body().byteStream();
                    long process = 0;
                    // contentLength is -1 when the server sends no length, so the callback may
                    // receive a total of -1.
                    long total = response.body().contentLength();
                    publishProgress(process, total);
                    // The target file is created or truncated only after a 200 response.
                    fileOutputStream = new FileOutputStream(file);
                    while ((len = inputStream.read(buf)) != -1) {
                        // Cancellation is checked once per 2048-byte chunk; a cancelled download
                        // returns false and leaves the partly written file in place.
                        if(call.isCanceled()){
                            LogUtil.i(TAG, "call canceled.");
                            return false;
                        }
                        process += len;
                        fileOutputStream.write(buf, 0, len);
                        publishProgress(process, total);
                    }
                } else {
                    return false;
                }
            } catch (Exception e) {
                LogUtil.e(TAG, e);
                return false;
            } finally {
                // This finally block also runs on every early return of false.
                if (response != null) {
                    response.body().close();
                }

                if (call != null && !call.isCanceled()) {
                    call.cancel();
                }

                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        LogUtil.e(TAG, e);
                    }
                }
                if (fileOutputStream != null) {
                    try {
                        fileOutputStream.flush();
                        fileOutputStream.close();
                    } catch (IOException e) {
                        LogUtil.e(TAG, e);
                    }
                }
            }

            // Reached only after the stream ends normally.
            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            callback.result(result, file);
        }

        @Override
        protected void onProgressUpdate(Long... values) {
            // values[0] is the number of bytes written so far and values[1] is the total from
            // contentLength.
            callback.progress(values[0], values[1]);
        }
    }
}
