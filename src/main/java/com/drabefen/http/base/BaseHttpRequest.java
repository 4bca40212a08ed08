/*
 * Sends form-based HTTP requests through OkHttp to base URLs read from an asset XML file or set
 * directly, adding Basic or Bearer authorization headers. Each call records its callback, method,
 * path and body in instance fields before it is enqueued. Replies are posted to the main thread,
 * where handleMessage routes them. Token replies update the shared loginInfo, and a 403 starts a
 * refresh-token POST whose success rebuilds and resends the recorded request. Other 200 replies
 * are parsed into a BaseResponse and delivered to HttpResult. Addresses, credentials and the token
 * are static and shared by every instance, while the recorded request belongs to one instance and
 * each new call overwrites it.
 */
package com.drabefen.http.base;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.drabefen.http.model.BaseResponse;
import com.drabefen.http.model.ResLoginInfo;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLHandshakeException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.apache.commons.codec.binary.Base64;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * BaseHttpRequest
 *
 * @Description 基类处理http交互
 */
public class BaseHttpRequest {
    public static final String TAG = "BaseHttpNet";
    /**
     * Used for transport failures, non-200 statuses and failed token refreshes; handlerError
     * checks for it to show a string resource instead of a server message.
     */
    public static final int ERROR_NET = -47;                // 网络异常
    /**
     * Chosen only when the failure exception is an SSLHandshakeException.
     */
    public static final int ERROR_HAND_SHAKE_CERT = 2002;   // 证书认证错误
    // 获取token
    public static final String METHOD_LOGIN = "/oauth2/token";
    // 注册用户
    public static final String METHOD_REGISTER_USER_A2 = "/open/users/A2";
    // 获取配置文件
    public static final String METHOD_REQUEST_CONF_FEATURES = "/conf/v1/features/net";
    // 判断软件版本是否更新
    public static final String METHOD_REQUEST_CHECK_UPDATE = "/checkUpdate";
    /**
     * Stored in oldType so the no-argument httpRequest can rebuild the same kind of request after
     * a token refresh; oldType 0 means nothing is recorded, and the replay then sends nothing.
     */
    private static final int HTTP_REQUEST_GET = 1;
    private static final int HTTP_REQUEST_POST = 2;
    private static final int HTTP_REQUEST_PUT = 3;
    private static final int HTTP_REQUEST_DELETE = 4;
    private static final String AUTHORIZATION_HEAD = "Authorization";
    /**
     * Applied separately to the connect, read and write timeouts.
     */
    private static final int DEFAULT_TIMEOUT = 30000;           // 默认连接等待时间, 毫秒
    /**
     * Filled by setNetConfig or setHttpInfo; getUrl picks one of these bases by method path.
     */
    private static String serveroauth;
    private static String serverinterface;
    private static String oauthid;
    private static String oauthvalue;
    private static String acceptLanguage;
    /**
     * Replaced by a successful login reply or by any refresh reply, cleared by setHttpInfo, and
     * its refresh token is read when a 403 arrives.
     */
    public static ResLoginInfo loginInfo;       // 登录后获取的授权信息
    /**
     * Last non-login request, which is kept so it can be resent after a refresh; login calls are
     * excluded so the refresh POST cannot overwrite it.
     */
    private int oldType = 0;
    private FormBody oldBody = null;
    private String oldMethodPath = null;
    private HttpResult httpResult = null;
    /**
     * Only its null check is used: non-null marks a refresh in flight, so the next login reply is
     * handled as a refresh result.
     */
    private Request refreshRequest = null;      // 由于403刷新token的请求
    private static String configCenterUrl;      // 配置中心地址
    private static String hstAnalysis;          //软件版本信息
    /**
     * Receives every parsed BaseResponse of a 200 reply before the callback decision is made.
     */
    private OnBaseResponseListener baseResponseListener;

    /**
     * Each http* call also replaces this through saveRequest, so the latest call's callback
     * receives all later replies.
     */
    public void setHttpResult(HttpResult httpResult) {
        this.httpResult = httpResult;
    }

    public void setOnBaseResponse(OnBaseResponseListener baseResponseListener) {
        this.baseResponseListener = baseResponseListener;
    }

    public static void setLanguage(String language) {
        acceptLanguage = language;
    }

    /**
     * saveRequest runs first so that a 403 on this GET can later be replayed.
     */
    protected void httpGet(HttpResult httpResult, String path) {
        saveRequest(httpResult, path, null, HTTP_REQUEST_GET);
        Request.Builder builder = getBuilder(path);
        httpRequest(builder.get().build());
    }

    protected void httpPost(HttpResult httpResult, String path, FormBody body) {
        httpPost(httpResult, path, body, DEFAULT_TIMEOUT);
    }

    /**
     * Only POST accepts a custom timeout; a replay after a refresh uses DEFAULT_TIMEOUT instead.
     */
    protected void httpPost(HttpResult httpResult, String path, FormBody body,
                            int timeout) {
        saveRequest(httpResult, path, body, HTTP_REQUEST_POST);
        Request.Builder builder = getBuilder(path);
        httpRequest(builder.post(body).build(), timeout);
    }

    protected void httpPut(HttpResult httpResult, String path,
                           FormBody body) {
        saveRequest(httpResult, path, body, HTTP_REQUEST_PUT);
        Request.Builder builder = getBuilder(path);
        httpRequest(builder.put(body).build());
    }

    protected void httpDelete(HttpResult httpResult, String path) {
        saveRequest(httpResult, path, null, HTTP_REQUEST_DELETE);
        Request.Builder builder = getBuilder(path);
        httpRequest(builder.delete().build());
    }

    protected void httpRequest(Request request) {
        httpRequest(request, DEFAULT_TIMEOUT);
    }

    /**
     * Builds a new client for each call. The callbacks run on an OkHttp thread, so results are
     * handed to the main thread through runOnUiThread.
     */
    protected void httpRequest(final Request request, int timeout) {
        Log.i(TAG, "start http request");
        OkHttpClient okHttpClient = getOkHttpClient(timeout);
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call arg0, IOException e) {
                // The message may be null; it is passed to onFailure unchanged.
                final String error = e.getMessage();
                Log.d(TAG, "exception : " + e.toString());
                Log.i(TAG, "错误信息 : " + error);

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A failed token call clears the refresh marker, so a later ordinary login
                        // reply is not handled as a refresh result.
                        if (request.url().toString().contains(METHOD_LOGIN)) {
                            refreshRequest = null;
                        }
                        if (e instanceof SSLHandshakeException) {
                            handlerFail(request.url().toString(), ERROR_HAND_SHAKE_CERT, error);
                        } else {
                            handlerFail(request.url().toString(), ERROR_NET, error);
                        }
                    }
                });

                if (!arg0.isCanceled()) {
                    arg0.cancel();
                }
            }

            @Override
            public void onResponse(Call arg0, Response arg1) throws IOException {
                final int code = arg1.code();
                // The body is read here on the background thread, because an OkHttp body can be
                // consumed only once; the posted runnable uses only the copied code and text.
                final String result = arg1.body().string();
                Log.i(TAG, "code : " + code);
                // 授权接口的响应含有token, 不写入日志
                if (!request.url().toString().contains(METHOD_LOGIN)) {
                    Log.i(TAG, "result : " + result);
                }

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        handleMessage(request, code, result);
                    }
                });

                // Closing is possible at this point because the main-thread runnable no longer
                // needs the response object.
                arg1.body().close();
                if (!arg0.isCanceled()) {
                    arg0.cancel();
                }
            }
        });
    }

    /**
     * Rebuilds the recorded request through getBuilder, so the new access token goes into the
     * Authorization header.
     */
    private void httpRequest() {
        Request.Builder builder = null;
        Request request = null;
        switch (oldType) {
            case HTTP_REQUEST_GET:
                builder = getBuilder(oldMethodPath);
                request = builder.get().build();
                httpRequest(request);
                break;
            case HTTP_REQUEST_POST:
                builder = getBuilder(oldMethodPath);
                request = builder.post(oldBody).build();
                httpRequest(request);
                break;
            case HTTP_REQUEST_PUT:
                builder = getBuilder(oldMethodPath);
                request = builder.put(oldBody).build();
                httpRequest(request);
                break;
            case HTTP_REQUEST_DELETE:
                builder = getBuilder(oldMethodPath);
                request = builder.delete().build();
                httpRequest(request);
                break;
        }
    }

    private void runOnUiThread(Runnable runnable) {
        // A new Handler is made on the main looper for each post; runnables posted from one thread
        // run in posting order.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(runnable);
    }

    /**
     * The base is chosen by exact path match. For example, "/checkUpdate" becomes hstAnalysis +
     * "/checkUpdate", and "/open/users/A2" becomes serverinterface + "/open/users/A2".
     */
    protected String getUrl(String methodPath) {
        String url = "";
        if (methodPath.equals(METHOD_LOGIN)) {
            url = serveroauth + methodPath;
        } else if (methodPath.equals(METHOD_REQUEST_CONF_FEATURES)) {
            url = configCenterUrl + methodPath;
        } else if (methodPath.equals(METHOD_REQUEST_CHECK_UPDATE)) {
            url = hstAnalysis + methodPath;
        } else {
            url = serverinterface + methodPath;
        }
        return url;
    }

    private void saveRequest(HttpResult httpResult2, String methodPath,
                             FormBody body, int type) {
        // The callback is always replaced, even for token calls; refreshToken passes the current
        // one back in so it survives.
        httpResult = httpResult2;
        if (!methodPath.equals(METHOD_LOGIN)) {
            oldType = type;
            oldBody = body;
            oldMethodPath = methodPath;
        }
    }

    private Request.Builder getBuilder(String path) {
        Request.Builder builder = new Request.Builder();
        builder.url(getUrl(path));
        // The update check gets only an Accept header, with no authorization or language header.
        if (path.equals(METHOD_REQUEST_CHECK_UPDATE)) {
            builder.addHeader("Accept", "application/json");
        } else {
            builder.addHeader(AUTHORIZATION_HEAD, getHeader(path));
            if (acceptLanguage != null) {
                builder.addHeader("Accept-Language", acceptLanguage);
            }
        }
        builder.addHeader("connection", "close");

        return builder;
    }

    private String getHeader(String methodPath) {
        // The token endpoint and any path containing "/open/", such as METHOD_REGISTER_USER_A2,
        // use client credentials; all other paths use the bearer token.
        if (methodPath.equals(METHOD_LOGIN) || methodPath.contains("/open/")) {
            return getAuthorization();
        }
        return getAccessToken();
    }

    private String getAuthorization() {
        // For example, oauthid "a" and oauthvalue "b" give "a:b", which encodes to "YTpi", so the
        // header is "Basic YTpi"; getBytes uses the platform default charset.
        String authorization = oauthid + ":" + oauthvalue;
        byte[] base64 = Base64.encodeBase64(authorization.getBytes());

        return "Basic " + new String(base64);
    }

    private String getAccessToken() {
        // Without a token the Authorization header is sent with an empty value.
        if (loginInfo == null || loginInfo.getAccess_token() == null) {
            return "";
        }
        return "Bearer " + loginInfo.getAccess_token();
    }

    private OkHttpClient getOkHttpClient(int timeout) {
        OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
        builder.connectTimeout(timeout, TimeUnit.MILLISECONDS);
        builder.readTimeout(timeout, TimeUnit.MILLISECONDS);
        builder.writeTimeout(timeout, TimeUnit.MILLISECONDS);

        return builder.build();
    }

    /**
     * Runs on the main thread and checks three cases in a set order: a refresh result first, then
     * token or OAuth-error replies, then the HTTP status.
     */
    private void handleMessage(Request request, int code, String result) {
        String url = request.url().toString();
        if (url.contains(METHOD_LOGIN)) {
            Log.i(TAG, "code : " + code);
        } else {
            Log.i(TAG, "code : " + code + ", " + result);
        }

        // 获取Token刷新结果
        if (refreshRequest != null && url.contains(METHOD_LOGIN)) {
            loginInfo = parseLogin(result);
            // loginInfo is already replaced at this point, even when the token is empty; a missing
            // access_token parses to "" and ends in ERROR_NET, otherwise the recorded request is
            // resent.
            if (TextUtils.isEmpty(loginInfo.getAccess_token())) {
                handlerFail(url, ERROR_NET, null);
            } else {
                httpRequest();
            }
            refreshRequest = null;
            return ;
        }

        // Any body containing "error_description" is handled as a token reply whatever its URL; it
        // parses without a token, so onFailure gets the real status code and raw body instead of
        // ERROR_NET.
        if (url.contains(METHOD_LOGIN) || result.contains("error_description")) {
            ResLoginInfo resLoginInfo = parseLogin(result);
            // Without a callback, even a valid login token is not stored in loginInfo.
            if (httpResult == null) {
                return ;
            }
            if (!TextUtils.isEmpty(resLoginInfo.getAccess_token())) {
                loginInfo = resLoginInfo;
                httpResult.onSuccess(url, result);
            } else {
                handlerFail(url, code, result);
            }
            return ;
        }

        // 200 goes to parsing, and a 403 with a stored refresh token starts a refresh; every other
        // status fails with ERROR_NET and a null message.
        if (code == HttpURLConnection.HTTP_OK) {
            handlerSuccess(url, result);
        } else if (code == HttpURLConnection.HTTP_FORBIDDEN) {  // 403
            if (loginInfo != null && loginInfo.getRefresh_token() != null) {
                Log.i(TAG, "refresh token");
                // Only marks the refresh as pending; the replay itself is rebuilt from oldType,
                // oldMethodPath and oldBody.
                refreshRequest = request;
                // 刷新Token
                refreshToken();
            } else {
                handlerFail(url, ERROR_NET, null);
            }
        } else {
            handlerFail(url, ERROR_NET, null);
        }
    }

    private void handlerSuccess(String url, String data) {
        // For example, {"resCode":1,"data":{...}} gives onSuccess with the text of data. The
        // config and update endpoints accept the whole body whatever resCode is, and other codes
        // fail with the server's code and message.
        if (httpResult != null) {
            BaseResponse baseResponse = parseResult(data);
            if (baseResponseListener != null) {
                baseResponseListener.onBaseResponse(baseResponse);
            }
            if(baseResponse.getResCode() == 1){
                httpResult.onSuccess(url, baseResponse.getResult());
            } else if (url.contains(METHOD_REQUEST_CONF_FEATURES) || url.contains(METHOD_REQUEST_CHECK_UPDATE)) {
                httpResult.onSuccess(url, data);
            } else {
                handlerFail(url, baseResponse.getResCode(), baseResponse.getResMessage());
            }
        }
    }

    private void handlerFail(String url, int resCode, String resMessage) {
        // Without a callback, failures are dropped silently.
        if (httpResult != null) {
            httpResult.onFailure(url, resCode, resMessage);
        }
    }

    public void handlerError(Context context, int errorCode, String resMessage,
                             int stringId) {
        // Network errors show the given string resource; any other code shows the server message
        // instead.
        if (errorCode == ERROR_NET) {
            Toast.makeText(context, stringId, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(context, resMessage, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 从Assets文件夹中加载指定网络配置文件
     */
    public static void setNetConfig(Context context, String fileName) {
        // Reads six known tags and ignores the rest. A missing tag keeps its earlier static value,
        // and a parse or IO error stops reading but keeps the values already set.
        InputStream inputStream = null;
        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            XmlPullParser xmlParser = factory.newPullParser();
            AssetManager assetManager = context.getAssets();
            inputStream = assetManager.open(fileName);
            xmlParser.setInput(inputStream, "utf-8");
            int eventCode = xmlParser.getEventType();
            while (eventCode != XmlPullParser.END_DOCUMENT) {
                switch (eventCode) {
                    case XmlPullParser.START_DOCUMENT:
                        break;
                    case XmlPullParser.START_TAG:
                        String tag = xmlParser.getName();
                        if (tag.equals("serverOauth")) {
                            serveroauth = xmlParser.nextText();
                        } else if (tag.equals("serverInterface")) {
                            serverinterface = xmlParser.nextText();
                        } else if (tag.equals("oauthId")) {
                            oauthid = xmlParser.nextText();
                        } else if (tag.equals("oauthValue")) {
                            oauthvalue = xmlParser.nextText();
                        } else if (tag.equals("configCenterUrl")) {
                            configCenterUrl = xmlParser.nextText();
                        } else if (tag.equals("hstAnalysis")) {
                            hstAnalysis = xmlParser.nextText();
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        break;
                }
                eventCode = xmlParser.next();
            }
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 配制参数
     *
     * @param serverOauth     认证接口
     * @param serverInterface 业务接口
     * @param oauthId         客户ID
     * @param oauthValue      客户key
     */
    public void setHttpInfo(String serverOauth, String serverInterface,
                            String oauthId, String oauthValue) {
        // Affects every instance, since these fields are static. Clearing loginInfo makes later
        // calls send an empty bearer header until a new login; configCenterUrl and hstAnalysis are
        // left unchanged.
        serveroauth = serverOauth;
        serverinterface = serverInterface;
        oauthid = oauthId;
        oauthvalue = oauthValue;
        loginInfo = null;
    }

    private ResLoginInfo parseLogin(String data) {
        // optString yields "" and optInt yields 0 for missing keys; on invalid JSON the returned
        // object has no fields set.
        ResLoginInfo info = new ResLoginInfo();
        try {
            JSONObject json = new JSONObject(data);
            info.setScope(json.optString("scope"));
            info.setAccess_token(json.optString("access_token"));
            info.setToken_type(json.optString("token_type"));
            info.setExpires_in(json.optInt("expires_in"));
            info.setRefresh_token(json.optString("refresh_token"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return info;
    }

    private BaseResponse parseResult(String data) {
        BaseResponse info = new BaseResponse();
        try {
            JSONObject json = new JSONObject(data);
            // Any key other than the four known ones is stored as the result text, so with several
            // such keys the one iterated last wins; a non-numeric resCode throws and stops
            // parsing, keeping the fields set so far.
            Iterator<String> keys = json.keys();
            String tag;
            while (keys.hasNext()) {
                tag = keys.next();
                if (tag.equals("resCode")) {
                    info.setResCode(json.getInt(tag));
                } else if (tag.equals("resMessage")) {
                    info.setResMessage(json.getString(tag));
                } else if (tag.equals("totalCount")) {
                    info.setTotalCount(json.getInt(tag));
                } else if (tag.equals("errorInfo")) {
                    info.setErrorInfo(json.optString(tag).toString());
                } else {
                    info.setResult(json.opt(tag).toString());
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return info;
    }

    private void refreshToken() {
        // Sends a refresh_token grant to the token endpoint with the Basic header. Because
        // saveRequest skips the login path, the request that got the 403 stays recorded for the
        // replay.
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("grant_type", "refresh_token");
        builder.add("refresh_token", loginInfo.getRefresh_token());
        // 保留原回调, 以便重发的请求能返回结果
        httpPost(httpResult, BaseHttpRequest.METHOD_LOGIN, builder.build());
    }

    /**
     * Called with each parsed 200 reply, including replies that then end in onFailure.
     */
    public interface OnBaseResponseListener {
        void onBaseResponse(BaseResponse baseResponse);
    }

    /**
     * The method argument receives the full request URL, not the method path.
     */
    public interface HttpResult {
        void onSuccess(String method, String result);

        /**
         * 响应失败
         */
        void onFailure(String method, int code, String result);
    }
}
