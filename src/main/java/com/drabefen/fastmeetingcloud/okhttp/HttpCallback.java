package com.drabefen.fastmeetingcloud.okhttp;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 请求回调：success 只在 HTTP 200 时；fail 的 code 为 400/403/502 原样，其它状态 2000，
 * 网络异常 2001，地址不合法 2333
 */
public interface HttpCallback {
    void fail(Call call, int code);

    void success(Call call, Response response);
}
