/*
 * Sends the app's server-address, update-check, analysis-upload and config-center HTTP calls
 * through OkHttp, and reports each outcome to one HttpCallback held in a shared field. Each public
 * method stores the caller's callback and builds a POST request, choosing its URL by whether the
 * current server is the FM server or a private one. It then hands the request to startRequest,
 * which enqueues it asynchronously with a per-call connect timeout. The shared Callback maps the
 * HTTP status to success or to a numeric failure code. getServerAddress records the private base
 * address in GlobalData, and the private-server branches of the update and config calls prepend
 * that address, so on a private server they rely on it having run first.
 */
package com.drabefen.fastmeetingcloud.okhttp;

import com.google.gson.Gson;
import com.drabefen.fastmeetingcloud.domain.AudioEchoInfo;
import com.drabefen.fastmeetingcloud.domain.DeviceInfoRequestDto;
import com.drabefen.fastmeetingcloud.domain.GlobalData;
import com.drabefen.fastmeetingcloud.model.configCenter.ConfigLocalRequestDto;
import com.drabefen.fastmeetingcloud.model.configCenter.ConfigNetRequestDto;
import com.drabefen.fastmeetingcloud.model.configCenter.ServerAddressRequestDto;
import com.drabefen.fastmeetingcloud.model.login.ServerManager;
import com.drabefen.fastmeetingcloud.model.updatecenter.UpdateRequestDto;
import com.drabefen.fastmeetingcloud.util.LogUtil;
import com.drabefen.manager.config.ServerConfig;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class AnalysisRequest {
    private static final String TAG = "AnalysisRequest";

    /**
     * Media type for every raw JSON body built here; getUpdateRequest uses FormBody for the FM
     * server instead.
     */
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private static final String HTTP_REQUEST_CHECK_UPDATE = "/checkUpdate";
    private static final String AUDIO_ECHO = "/analysis/v1/clients/echo-delay"; // 声卡回显
    /**
     * Path suffixes that getServerAddress appends to the caller's base address: the public one on
     * the FM server, the private one otherwise.
     */
    private static final String CONFIG_SERVER_ADDRESS_PUBLIC = "/conf/v2/servers/addresses";// 服务器地址
    private static final String CONFIG_SERVER_ADDRESS_PRIVATE = "/fmapi/servers/addresses";
    private static final String NET_CONFIG = "/v1/features/net";
    private static final String LOCAL_CONFIG = "/v1/features/local";

    // 上报设备信息用
    private static final String UPLOAD_DEVICE_INFO = "/clients/devices";

    /**
     * Base client, built lazily on the first request. Each request derives its own client from it
     * with newBuilder, which in OkHttp shares the base client's connection pool and dispatcher.
     */
    OkHttpClient okHttpClient = null;
    /**
     * Single listener for results. Each request-starting method overwrites it, so whichever
     * callback is set when a response arrives is the one that receives it.
     */
    private HttpCallback httpCallback;

    /**
     * A null request is ignored. The timeout is in seconds and sets only the connect timeout; read
     * and write timeouts keep the base client's values.
     */
    private void startRequest(Request request, int timeout) {
        if (request == null) {
            return;
        }
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient.Builder().build();
        }
        OkHttpClient finalOkHttpClient;
        // For private servers, the socket factory, trust manager and hostname verifier come from
        // SSLSocketClient; the FM server keeps the base client's TLS setup.
        if (!ServerManager.getInstance().isCurFMServer()) {
            finalOkHttpClient = okHttpClient.newBuilder()
                .connectTimeout(timeout, TimeUnit.SECONDS)
                .sslSocketFactory(SSLSocketClient.getSSLSocketFactory(), SSLSocketClient.getX509TrustManager())
                .hostnameVerifier(SSLSocketClient.getHostnameVerifier())
                .build();
        } else {
            finalOkHttpClient = okHttpClient.newBuilder()
                .connectTimeout(timeout, TimeUnit.SECONDS)
                .build();
        }
        Call call = finalOkHttpClient.newCall(request);
        // enqueue returns at once; the outcome arrives later on an OkHttp worker thread through
        // callback.
        call.enqueue(callback);
    }

    /**
     * Shared by every request. Transport errors report 2001 and status 200 reports success.
     * Statuses 400, 403 and 502 pass through as their own codes, and any other status, such as 404
     * or 500, reports 2000.
     */
    private Callback callback = new Callback() {
        @Override
        public void onFailure(Call call, IOException e) {
            LogUtil.e(TAG, "catch exception");
            if (httpCallback != null) {
                httpCallback.fail(call, 2001);
            }
            call.cancel();
        }

        @Override
        public void onResponse(Call call, Response response)
            throws IOException {
            switch (response.code()) {
                case 200:
                    if (httpCallback != null) {
                        httpCallback.success(call, response);
                    }
                    break;
                case 400:
                    if (httpCallback != null) {
                        httpCallback.fail(call, 400);
                    }
                    break;
                case 403:
                    if (httpCallback != null) {
                        httpCallback.fail(call, 403);
                    }
                    break;
                case 502:
                    if (httpCallback != null) {
                        httpCallback.fail(call, 502);
                    }
                    break;
                default:
                    if (httpCallback != null) {
                        httpCallback.fail(call, 2000);
                    }
                    break;
            }
            // The body is closed as soon as success returns, so a listener must read it
            // synchronously inside success.
            response.body().close();
            call.cancel();

        }
    };

    /**
     * 停止回调请求
     */
    public void cancelCallback() {
        // Only detaches the listener. A request that is already enqueued still runs, and the null
        // checks in callback then skip its result.
        httpCallback = null;
    }

    /**
     * 获取服务器地址
     */
    public void getServerAddress(HttpCallback httpCallback, ServerAddressRequestDto serverAddressRequestDto,String serverAddress) {
        // A null callback aborts before anything is stored. A null DTO returns after the callback
        // is stored, so no request is sent and that callback is never invoked.
        if (httpCallback == null) {
            return;
        }
        this.httpCallback = httpCallback;
        if (serverAddressRequestDto == null) {
            return;
        }

        String serverAddres;//地址

        // 发送请求，本地或者私有云都用CONFIG_SERVER_ADDRESS
        if (ServerManager.getInstance().isCurFMServer()) {
            // get sever address的post方式
            serverAddres = serverAddress + CONFIG_SERVER_ADDRESS_PUBLIC;
            // Clears the stored private base on the FM server, and keeps the given base otherwise.
            // For example, a base B becomes B + "/fmapi/servers/addresses" here, and later B + a
            // configured suffix in the private-server calls.
            GlobalData.setPrivateAddress(null);
        } else {
            serverAddres = serverAddress + CONFIG_SERVER_ADDRESS_PRIVATE;
            GlobalData.setPrivateAddress(serverAddress);
        }

        Request.Builder builder = new Request.Builder();
        // Request.Builder.url throws IllegalArgumentException for a malformed URL. That case is
        // reported as 2333 with a null Call, synchronously on the caller's thread.
        try {
            builder.url(serverAddres);
        } catch (IllegalArgumentException e) {
            httpCallback.fail(null, 2333);
            return;
        }

        builder.addHeader("Accept", "application/json");
        builder.addHeader("Content-Type", "application/json");
        builder.addHeader("connection", "close");

        String rawData = new Gson().toJson(serverAddressRequestDto);
        builder.post(RequestBody.create(JSON, rawData));

        startRequest(builder.build(), 3);
    }

    /**
     * 获取更新地址
     */
    public void getUpdateRequest(HttpCallback httpCallback, UpdateRequestDto updateRequestDto) {
        if (httpCallback == null) {
            return;
        }
        this.httpCallback = httpCallback;
        if (updateRequestDto == null) {
            return;
        }
        RequestBody body;
        String url;

        Gson gson = new Gson();
        // On the FM server the DTO's JSON goes in a form field named content; private servers
        // receive the same JSON as the raw body.
        if (ServerManager.getInstance().isCurFMServer()) {
            // get update的post方式：表单
            FormBody.Builder bodyBuilder = new FormBody.Builder();
            bodyBuilder.add("content", gson.toJson(updateRequestDto));
            body = bodyBuilder.build();
            url = ServerConfig.getAddress("ANALYSIS_CHECK_UPDATE");
        } else {
            // 私有云的post请求方式
            String parameters = gson.toJson(updateRequestDto);
            body = RequestBody.create(JSON, parameters);
            // Depends on the private base that getServerAddress stored earlier.
            url = GlobalData.getPrivateAddress() + ServerConfig.getAddress("PRIVATE_CONFIG_CHECKUPDATE");
        }

        Request.Builder builder = new Request.Builder();
        try {
            builder.url(url);
        } catch (IllegalArgumentException e) {
            httpCallback.fail(null, 2333);
            return;
        }

        builder.addHeader("connection", "close");
        builder.post(body);
        // Uses a 2-second connect timeout, the same as the net-config query.
        startRequest(builder.build(), 2);
    }

    /**
     * 上报声卡回显检测信息
     */
    public void uploadAudioEcho(AudioEchoInfo echoInfo) {
        if (echoInfo == null) {
            return;
        }
        // Clearing the listener means the echo result reaches no one, and it also detaches any
        // listener that an earlier request was waiting on.
        httpCallback = null;

        Gson gson = new Gson();
        String rawData = gson.toJson(echoInfo);
        // 拼接url
        String url = ServerConfig.getAddress("ANALYSIS_POST_ECHODELAY");
        Request.Builder builder = new Request.Builder();
        try {
            builder.url(url);
        } catch (IllegalArgumentException e) {
            if (httpCallback != null) {
                httpCallback.fail(null, 2333);
            }
            return;
        }
        RequestBody body = RequestBody.create(JSON, rawData);
        builder.addHeader("Accept", "application/json");
        builder.addHeader("Content-Type", "application/json");
        builder.addHeader("connection", "close");
        builder.post(body);

        startRequest(builder.build(), 3);
    }

    /**
     * 上报设备信息
     */
    public void uploadDeviceInfo(DeviceInfoRequestDto deviceInfoRequestDto, HttpCallback httpCallback) {
        // Both arguments must be non-null before the callback is stored, whereas the other methods
        // store the callback before checking their DTO.
        if (deviceInfoRequestDto == null || httpCallback == null) {
            return;
        }
        this.httpCallback = httpCallback;
        Gson gson = new Gson();
        String rawData = gson.toJson(deviceInfoRequestDto);
        // 测试信息
        LogUtil.d(TAG, rawData);
        // 拼接url
        String url = ServerConfig.getAddress("ANALYSIS_POST_DEVICES");
        Request.Builder builder = new Request.Builder();
        try {
            builder.url(url);
        } catch (IllegalArgumentException e) {
            httpCallback.fail(null, 2333);
            return;
        }
        RequestBody body = RequestBody.create(JSON, rawData);
        builder.addHeader("Accept", "application/json");
        builder.addHeader("Content-Type", "application/json");
        builder.addHeader("connection", "close");
        builder.post(body);

        // Uses the longest connect timeout in this class, 15 seconds.
        startRequest(builder.build(), 15);
    }

    /**
     * get本地配置的特级
     */
    public void getLocalConfigFromConfigCenter(HttpCallback httpCallback, ConfigLocalRequestDto configLocalRequestDtoGet) {
        if (httpCallback == null) {
            return;
        }
        this.httpCallback = httpCallback;
        if (configLocalRequestDtoGet == null) {
            return;
        }

        String url;
        // Chooses the URL the same way as getUpdateRequest, but the body is always raw JSON.
        if (ServerManager.getInstance().isCurFMServer()) {
            url = ServerConfig.getAddress("CONFIG_QUERY_LOCALFEATURES");
        } else {
            url = GlobalData.getPrivateAddress() + ServerConfig.getAddress("PRIVATE_CONFIG_LOCALFEATURES");
        }

        Request.Builder builder = new Request.Builder();
        try {
            builder.url(url);
        } catch (IllegalArgumentException e) {
            httpCallback.fail(null, 2333);
            return;
        }

        builder.addHeader("Accept", "application/json");
        builder.addHeader("Content-Type", "application/json");
        builder.addHeader("connection", "close");

        String rawData = new Gson().toJson(configLocalRequestDtoGet);
        builder.post(RequestBody.create(JSON, rawData));

        startRequest(builder.build(), 3);
    }

    /**
     * get网络配置的特级
     */
    public void getNetConfigFromConfigCenter(HttpCallback httpCallback, ConfigNetRequestDto configNetRequestDtoGet) {
        if (httpCallback == null) {
            return;
        }
        this.httpCallback = httpCallback;
        if (configNetRequestDtoGet == null) {
            return;
        }

        String url;
        // Works like getLocalConfigFromConfigCenter, but with the net-features addresses and a
        // 2-second connect timeout.
        if (ServerManager.getInstance().isCurFMServer()) {
            url = ServerConfig.getAddress("CONFIG_QUERY_NETFEATURES");
        } else {
            url = GlobalData.getPrivateAddress() + ServerConfig.getAddress("PRIVATE_CONFIG_NETFEATURES");
        }

        Request.Builder builder = new Request.Builder();
        try {
            builder.url(url);
        } catch (IllegalArgumentException e) {
            httpCallback.fail(null, 2333);
            return;
        }

        builder.addHeader("Accept", "application/json");
        builder.addHeader("Content-Type", "application/json");
        builder.addHeader("connection", "close");

        String rawData = new Gson().toJson(configNetRequestDtoGet);
        builder.post(RequestBody.create(JSON, rawData));

        startRequest(builder.build(), 2);
    }
}
