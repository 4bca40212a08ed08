/*
 * Builds form or query requests for a set of account and room endpoints and sends them
 * asynchronously through one shared OkHttpClient. Each public method resolves its URL from a
 * settings key through address. It then gets a request builder from builder, or from authorized
 * when a bearer token is wanted, and passes the finished request to send. An address that can't be
 * parsed fails at once and nothing is sent. send maps the HTTP status to success or fail and
 * closes the response once the callback returns.
 */
package com.drabefen.fastmeetingcloud.okhttp;

import android.content.Context;

import com.drabefen.fastmeetingcloud.domain.GlobalData;
import com.drabefen.fastmeetingcloud.domain.HttpLoginInfo;
import com.drabefen.fastmeetingcloud.util.LogUtil;
import com.drabefen.fastmeetingcloud.util.SystemUtils;
import com.drabefen.manager.config.ServerConfig;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 云平台账号接口（登录、用户信息、注册、绑定、房间信息/创建/修改/删除/搜索）。
 * 地址取自 ServerConfig（设置中的根地址 + 路径）。回调在 okhttp 线程。
 */
public class HttpRequest {
    private static final String TAG = "HttpRequest";
    private static final int TIMEOUT = 30;
    /**
     * Shared by every instance; created on first use in client() with 30-second connect and read
     * timeouts.
     */
    private static OkHttpClient okHttpClient;

    private final Context context;

    public HttpRequest(Context context) {
        this.context = context;
    }

    /**
     * Synchronized on the class so concurrent first requests create only one client.
     */
    private static synchronized OkHttpClient client() {
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(TIMEOUT, TimeUnit.SECONDS)
                    .readTimeout(TIMEOUT, TimeUnit.SECONDS)
                    .build();
        }
        return okHttpClient;
    }

    /**
     * 登录：grantType 为 "password"（账号+密码）或 "third_party_qq"/"third_party_wx"（openId+token）
     */
    public void loginRequest(String userOrOpenId, String pwdOrToken, String grantType, HttpCallback callback) {
        FormBody.Builder body = new FormBody.Builder().add("grant_type", grantType);
        // Any grant type other than exactly password is sent with the openid and access_token
        // field names.
        if ("password".equals(grantType)) {
            body.add("username", userOrOpenId).add("password", pwdOrToken);
        } else {
            body.add("openid", userOrOpenId).add("access_token", pwdOrToken);
        }
        // Goes through builder, not authorized, so no Authorization header is attached.
        Request.Builder builder = builder(address("HTTP_LOGIN"), callback);
        // Null means the URL was rejected and fail(null, 2333) has already been called; every
        // request method repeats this check.
        if (builder != null) {
            send(builder.post(body.build()).build(), callback);
        }
    }

    public void getCurrentUserInfoRequest(HttpCallback callback) {
        // Without a stored token the request is still sent, only without the Authorization header,
        // and the server's status decides the outcome.
        Request.Builder builder = authorized(address("HTTP_CURRENT_USER"), callback);
        if (builder != null) {
            send(builder.get().build(), callback);
        }
    }

    public void getVerifyCodeRequest(HttpCallback callback, String phone) {
        Request.Builder builder = builder(address("HTTP_VERIFY_CODE"), callback);
        if (builder != null) {
            send(builder.post(new FormBody.Builder().add("phone", phone).build()).build(), callback);
        }
    }

    public void registerRequest(HttpCallback callback, String phone, String password) {
        Request.Builder builder = builder(address("HTTP_REGISTER"), callback);
        if (builder != null) {
            send(builder.post(new FormBody.Builder().add("phone", phone).add("password", password).build()).build(),
                    callback);
        }
    }

    /**
     * 把第三方账号（type：LoginResponse.LoginType 的序号）绑定到已有账号
     */
    public void bindingAccount(String userId, String openId, String token, int type, HttpCallback callback) {
        Request.Builder builder = builder(address("HTTP_BINDING"), callback);
        if (builder != null) {
            send(builder.post(new FormBody.Builder().add("userId", userId).add("openid", openId)
                    .add("access_token", token).add("type", String.valueOf(type)).build()).build(), callback);
        }
    }

    public void roomInfoRequest(long roomId, HttpCallback callback) {
        // The id becomes a path segment, e.g. 12345 gives the configured address followed by
        // /12345.
        Request.Builder builder = authorized(address("HTTP_ROOMS") + "/" + roomId, callback);
        if (builder != null) {
            send(builder.get().build(), callback);
        }
    }

    public void deleteRoom(long roomId, HttpCallback callback) {
        Request.Builder builder = authorized(address("HTTP_ROOMS") + "/" + roomId, callback);
        if (builder != null) {
            send(builder.delete().build(), callback);
        }
    }

    /**
     * 创建房间（roomId 为 null），或修改房间的名称和密码
     */
    public void saveRoom(Long roomId, String roomName, String roomPwd, HttpCallback callback) {
        // Null roomId POSTs to the base address; an id such as 42 sends a PUT to the address plus
        // /42.
        Request.Builder builder = authorized(address("HTTP_ROOMS") + (roomId == null ? "" : "/" + roomId), callback);
        if (builder != null) {
            // FormBody.Builder.add throws on null, so roomName and roomPwd must be non-null.
            FormBody body = new FormBody.Builder().add("roomName", roomName).add("roomPwd", roomPwd).build();
            send((roomId == null ? builder.post(body) : builder.put(body)).build(), callback);
        }
    }

    public void getRoomListRequest(HttpCallback callback, String keyword, int size) {
        // Parsed first so HttpUrl encodes the query parameters; an unparsable address fails with
        // 2333 and a null call, as builder does.
        HttpUrl url = HttpUrl.parse(address("HTTP_ROOMS"));
        if (url == null) {
            callback.fail(null, 2333);
            return;
        }
        // A null keyword is sent as an empty value, not left out, e.g. keyword null and size 20
        // give keyword=&size=20.
        url = url.newBuilder().addQueryParameter("keyword", keyword == null ? "" : keyword)
                .addQueryParameter("size", String.valueOf(size)).build();
        Request.Builder builder = authorized(url.toString(), callback);
        if (builder != null) {
            send(builder.get().build(), callback);
        }
    }

    /**
     * 按房间号查询房间所属信息（公有房间号入会前）
     */
    public void getRoomInfo(HttpCallback callback, String roomId) {
        // Built with builder, so no Authorization header is sent.
        Request.Builder builder = builder(address("HTTP_PRE_ROOM") + "/" + roomId, callback);
        if (builder != null) {
            send(builder.get().build(), callback);
        }
    }

    private String address(String key) {
        // Looked up anew for each request rather than cached here.
        return ServerConfig.getAddress(context, key);
    }

    private Request.Builder builder(String url, HttpCallback callback) {
        Request.Builder builder = new Request.Builder();
        // Request.Builder.url throws IllegalArgumentException for a malformed URL; that turns into
        // a synchronous fail(null, 2333), so callbacks must accept a null Call.
        try {
            builder.url(url);
        } catch (IllegalArgumentException e) {
            callback.fail(null, 2333);
            return null;
        }
        // Every request asks for JSON and carries the device language.
        builder.addHeader("Accept", "application/json");
        builder.addHeader("Accept-Language", SystemUtils.getLanguage());
        return builder;
    }

    private Request.Builder authorized(String url, HttpCallback callback) {
        Request.Builder builder = builder(url, callback);
        HttpLoginInfo loginInfo = GlobalData.getHttpLoginInfo();
        // The header is added only when a builder exists and a token is stored; otherwise the
        // builder comes back as is, possibly null.
        if (builder != null && loginInfo != null && loginInfo.getAccess_token() != null) {
            builder.addHeader("Authorization", "Bearer " + loginInfo.getAccess_token());
        }
        return builder;
    }

    private void send(Request request, final HttpCallback callback) {
        // Asynchronous: send returns before either callback runs.
        client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.e(TAG, "request fail: " + e.getMessage());
                // Timeouts, DNS and connection errors all arrive as IOException and become code
                // 2001.
                callback.fail(call, 2001);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    int code = response.code();
                    // Only exactly 200 counts as success; e.g. 201, 204 or 401 fall to the last
                    // branch and become 2000.
                    if (code == 200) {
                        callback.success(call, response);
                    } else if (code == 400 || code == 403 || code == 502) {
                        callback.fail(call, code);
                    } else {
                        callback.fail(call, 2000);
                    }
                } finally {
                    // Closed in finally, so the body can be read only inside success and the
                    // connection is freed even if the callback throws; a callback must not keep
                    // the Response for later.
                    response.close();
                }
            }
        });
    }
}
