/*
 * Base RxJava observer for network requests that turns each outcome into user feedback and
 * callbacks. onNext shows the server message as a toast when a BasicResponse or BasicPageResponse
 * carries a code other than AppConfig.CODE_SUCCESS, then hands the value to onSuccess. onError
 * hides the top activity's progress display, then sorts the throwable into an ExceptionReason
 * toast, a server-message onFail, or a null onSuccess. onNext and onError both end with onFinish,
 * but onComplete does not call it. onComplete and onError both read the current top activity from
 * ActivityUtils.
 */
package com.velverex.study.velverex.utils;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonParseException;
import com.tencent.bugly.beta.ui.BetaActivity;
import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.R;
import com.velverex.study.velverex.entity.BasicPageResponse;
import com.velverex.study.velverex.entity.BasicResponse;
import com.velverex.study.velverex.exception.NoDataExceptionException;
import com.velverex.study.velverex.exception.ServerResponseException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.text.ParseException;

import me.goldze.mvvmhabit.base.BaseActivity;

import org.json.JSONException;

import retrofit2.adapter.rxjava2.HttpException;

/**
 * Class: 自定义Observer，请求返回结果为BasicResponse或BasicPageResponse时推荐使用
 */

public abstract class DefaultObserver<T> implements Observer<T> {

    /**
     * Receives the value from onNext, or null when the error is a NoDataExceptionException, so
     * implementations must accept a null argument.
     */
    public abstract void onSuccess(T t);

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onComplete() {
        // Returns early for a BetaActivity on top, so the BaseActivity cast below is not reached
        // for it.
        if (ActivityUtils.getTopActivity() instanceof BetaActivity) {
            return;
        }
        // Progress is hidden only while a top activity exists and is not finishing.
        if (ActivityUtils.getTopActivity() != null)
            if (!ActivityUtils.getTopActivity().isFinishing())
                ((BaseActivity) ActivityUtils.getTopActivity()).dissMissProgress();
    }

    @Override
    public void onError(Throwable e) {
        if (ActivityUtils.getTopActivity() != null)
            if (!ActivityUtils.getTopActivity().isFinishing()) {
                // Here the cast is guarded by an instanceof BaseActivity check, and a BetaActivity
                // on top only logs the error as a warning.
                if (ActivityUtils.getTopActivity() instanceof BaseActivity) {
                    ((BaseActivity) ActivityUtils.getTopActivity()).dissMissProgress();
                } else {
                    if (ActivityUtils.getTopActivity() instanceof BetaActivity) {
                        LogUtils.w("`````BetaActivity`````" + e.toString());
                    }
                }
            }

        // The first matching type wins; for example, a SocketTimeoutException is an
        // InterruptedIOException and so produces CONNECT_TIMEOUT.
        if (e instanceof HttpException) {
            //   HTTP错误
            onException(ExceptionReason.BAD_NETWORK);
        } else if (e instanceof ConnectException
                || e instanceof UnknownHostException) {
            //   连接错误
            onException(ExceptionReason.CONNECT_ERROR);
        } else if (e instanceof InterruptedIOException) {
            //  连接超时
            onException(ExceptionReason.CONNECT_TIMEOUT);
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {
            //  解析错误
            onException(ExceptionReason.PARSE_ERROR);
        } else if (e instanceof ServerResponseException) {
            // Server-side errors skip the ExceptionReason toasts and show the exception's own
            // message through onFail.
            onFail(e.getMessage());
        } else if (e instanceof NoDataExceptionException) {
            // An empty-data error is treated as success with a null value, so no error toast
            // appears.
            onSuccess(null);
        } else {
            // Any other throwable falls through to the generic unknown-error toast.
            onException(ExceptionReason.UNKNOWN_ERROR);
        }

        // Runs after every branch above, including the onSuccess(null) case.
        onFinish();
    }

    @Override
    public void onNext(T t) {
        // A code other than AppConfig.CODE_SUCCESS shows the server message, unless the code is "0"
        // and the message is empty.
        if (t instanceof BasicResponse) {
            BasicResponse response = (BasicResponse) t;
            if (!response.getCode().equals(AppConfig.CODE_SUCCESS)) {
                // The message must be non-null and exactly empty to stay silent; a "0" code with a
                // null or non-empty message still reaches the toast.
                if (response.getCode().equals("0") && response.getMsg() != null && "".equals(response.getMsg())) {
                    // 返回码为"0"且消息为空时不提示
                } else
                    ToastUtils.showLong(response.getMsg());
            }
        }
        // Page responses follow a separate rule: a null code skips the toast, and a failing code
        // shows a toast only for a non-null message.
        if (t instanceof BasicPageResponse) {
            BasicPageResponse response = ((BasicPageResponse) t);
            if (t != null) {
                if (response.getCode() == null) {
                } else {
                    if (!response.getCode().equals(AppConfig.CODE_SUCCESS)) {
                        if (response.getMsg() != null)
                            ToastUtils.showLong(response.getMsg());
                    }
                }
            }

        }

        // Called even when the code is not a success, so implementations must check the code
        // themselves.
        onSuccess(t);
        onFinish();
    }

    /**
     * Empty hook run after onNext's onSuccess and after every onError branch; override it for
     * cleanup shared by both paths.
     */
    public void onFinish() {
    }

    /**
     * 对异常情况处理
     */
    public void onException(ExceptionReason reason) {
        // Each reason maps to one string-resource toast, and UNKNOWN_ERROR shares the default
        // label.
        switch (reason) {
            case CONNECT_ERROR:
                ToastUtils.showLong(R.string.connect_error, 0);
                break;

            case CONNECT_TIMEOUT:
                ToastUtils.showLong(R.string.connect_timeout, 0);
                break;

            case BAD_NETWORK:
                ToastUtils.showLong(R.string.bad_network, 0);
                break;

            case PARSE_ERROR:
                ToastUtils.showLong(R.string.parse_error, 0);
                break;

            case UNKNOWN_ERROR:
            default:
                ToastUtils.showLong(R.string.unknown_error, 0);
                break;
        }
    }

    /**
     * 服务器返回错误时调用，可重写该方法做对应处理
     */
    public void onFail(String message) {
        /**
         * 此处只是提示错误！！！
         */
        ToastUtils.showLong(message);
    }

    /**
     * 请求异常的原因
     */
    public enum ExceptionReason {
        /**
         * 解析数据失败
         */
        PARSE_ERROR,
        /**
         * 网络问题
         */
        BAD_NETWORK,
        /**
         * 连接错误
         */
        CONNECT_ERROR,
        /**
         * 连接超时
         */
        CONNECT_TIMEOUT,
        /**
         * 未知错误
         */
        UNKNOWN_ERROR,
    }
}
