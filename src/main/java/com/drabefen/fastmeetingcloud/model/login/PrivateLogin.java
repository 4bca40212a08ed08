/*
 * Drives a login through LoginConfState's asynchronous notifications. login or loginByLastCache
 * writes the credentials into the SDK cache, arms a 30-second timeout on a main-thread Handler and
 * requests an update check. Either update reply restarts the timeout and starts the server login,
 * whose result arrives in onActionResult. Session failures and timeouts walk mServers through
 * failIndex, retrying each server with a fresh update check until the list runs out. The first
 * final failure or cancel sets isFinalize, tears down LoginConfState on a worker thread, then
 * reports on the main thread and clears the callbacks.
 */
package com.drabefen.fastmeetingcloud.model.login;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.drabefen.fastmeetingcloud.util.LogUtil;
import com.drabefen.manager.application.BaseApplication;
import com.drabefen.manager.util.ShareUtil;
import com.drabefen.nativeapi.adaptor.LoginParam;
import com.drabefen.nativeapi.interfaces.ConfDataContainer;
import com.drabefen.nativeapi.interfaces.LoginConfState;
import com.drabefen.nativeapi.interfaces.LoginConfStateNotify;

public class PrivateLogin extends BaseLogin implements LoginConfStateNotify {

    private static final String TAG = "PrivateLogin";
    private static final int TIMEOUT = 30 * 1000; // 登录超时时间，毫秒(ms)

    private static final String XML_PRIVATE_USER_NAME = "private_user_name";
    private static final String XML_PRIVATE_PASSWORD = "private_password";

    private boolean isTimeout = false;
    private boolean isFinalize = false;
    /**
     * Static, so every PrivateLogin instance reads and writes the same login flag.
     */
    private static boolean isLogined = false;
    /**
     * Index of the next server that dealFailByNewServer will try. With three servers, retries use
     * indices 0, 1 and 2, and the fourth failure ends the login.
     */
    private int failIndex = 0; // 登录失败的索引
    private LoginParam loginParam;

    private Handler handler;
    private LoginConfState loginConfState;


    /**
     * The Handler is bound to the main looper, so loginTimeout always runs on the main thread.
     */
    PrivateLogin() {
        loginParam = ConfDataContainer.getInstance().getLoginInfoFromCache();
        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * The order matters: the notify target is registered first, the credentials are persisted
     * next, and the timeout is armed before the caller starts the update check.
     */
    private void initParamsAndSaveLoginInfo(String userName, String userPassword) {
        initLoginConfState();
        cacheLoginParam(userName, userPassword);
        saveLoginInfoToGlobal(loginParam);
        setLoginTimeoutAndHandle();
    }

    private void initLoginConfState() {
        // cancelAndReleaseLogin nulls this field, so a fresh LoginConfState is created after a
        // teardown.
        if (loginConfState == null) {
            loginConfState = new LoginConfState();
        }
        loginConfState.initAction(this);
    }

    /**
     * 缓存登录信息
     */
    private void cacheLoginParam(String userName, String userPassword) {
        // 重新从 SDK 中获取最新的登录信息
        loginParam = ConfDataContainer.getInstance().getLoginInfoFromCache();
        // Only the credential and login-mode fields change; the server fields written earlier by
        // ServerManager are kept.
        loginParam.lastUserName = userName;
        loginParam.userPassword = userPassword;
        loginParam.loginWithUnRegister = false;
        loginParam.saveUserPassword = true;
        loginParam.userLoginType = 1;
    }

    private void saveLoginInfoToGlobal(LoginParam loginParam) {
        ConfDataContainer.getInstance().setLoginInfoToCache(loginParam);
        ConfDataContainer.getInstance().saveLoginParamFromCache();
    }

    private void initServerFromServersIfNotEmpty() {
        // An empty list leaves both the current server and failIndex as they were.
        if (mServers.size() != 0) {
            ServerParam server = mServers.get(0);
            ServerManager.getInstance().setCurServer(server.mServerAddress, server.mServerPort);
            failIndex = 0;
        }
    }

    @Override
    public void onActionResult(int result) {
        LogUtil.i(TAG, "OnActionResult, result = " + result);
        // Zero means success. Result 4101 is reported as 8449, the same code loginByLastCache
        // gives when it has no cached credentials.
        if (result == 0) {
            onLoginSuccess();
        } else {
            if (result == 4101) {
                result = 8449;
            }
            onLoginFail(result);
        }
    }

    @Override
    public void onSessionCreateFailed() {
        LogUtil.i(TAG, "OnSessionCreateFailed");
        // A failed session is handled like a timeout: move to the next server, or fail with 2001
        // once none are left.
        if (!dealFailByNewServer())
            onLoginFail(2001);
    }

    @Override
    public void onSessionClosed() {
        LogUtil.i(TAG, "pte OnSessionClosed");

        if (!dealFailByNewServer())
            onLoginFail(2001);
    }

    @Override
    public void onNeedUpdate(boolean bMustUpdate, String strUpgradeVersion, final String[] lsDownloadUrl) {
        LogUtil.i(TAG, "OnNeedUpdate bMustUpdate:" + bMustUpdate + " strUpgradeVersion:" + strUpgradeVersion + " lsDownloadUrl:" + lsDownloadUrl[0]);

        // Login continues whether or not the update is mandatory; the update details are only
        // logged.
        resetTimeOutAndStartLogin();
    }

    @Override
    public void onNotNeedUpdate() {
        LogUtil.i(TAG, "OnNotNeedUpdate");

        resetTimeOutAndStartLogin();
    }

    private void resetTimeOutAndStartLogin() {
        // Resetting first removes the pending timeout, so the server login step gets a full new
        // 30-second window.
        resetTimeoutAndHandle();
        setLoginTimeoutAndHandle();
        loginConfState.loginServer();
    }

    private void onLoginSuccess() {
        // Clearing the timeout stops loginTimeout from reporting a failure later. isFinalize stays
        // false, so a later cancel can still tear the session down.
        isLogined = true;
        resetTimeoutAndHandle();

        if (mLoginCallback != null) {
            mLoginCallback.onLoginSuccess();
        }
    }

    /**
     * 登录超时或者登录失败
     */

    private void onLoginFail(int errorCode) {
        releaseAndInvokeCallBack(errorCode);
    }

    private void releaseAndInvokeCallBack(final int result) {
        // This guard lets teardown and reporting happen at most once per instance, because
        // isFinalize is never reset. For example, a timeout that arrives after a cancel is
        // ignored.
        if (isFinalize) {
            LogUtil.i(TAG, "login is finalized, so return");
            return;
        }
        isFinalize = true;
        resetTimeoutAndHandle();
        // The release runs off the main thread. The result is then posted back to the main looper,
        // and resetParams runs only after the callback has read the callback fields.
        new Thread(new Runnable() {
            @Override
            public void run() {
                cancelAndReleaseLogin();
                LogUtil.i(TAG, "cancel login finished");
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        invokeCallbackByResultType(result);
                        resetParams();
                    }
                });
            }
        }).start();

    }

    /**
     * 尝试切换备用服务器，登录
     *
     * @return true 说明已经切换成功， 登录中
     *          false 不能切换到备用服务器，此时要么超时，要么登录失败；
     */
    private boolean dealFailByNewServer() {
        // Returns false when the list is empty or every server has been tried, and the caller then
        // reports failure.
        if (mServers.size() == 0 || failIndex >= mServers.size()) {
            return false;
        }
        ServerParam server = mServers.get(failIndex);

        LogUtil.i(TAG, "reset ip and port, ip = " + server.mServerAddress + ", port = " + server.mServerPort);
        ServerManager.getInstance().setCurServer(server.mServerAddress, server.mServerPort);

        // Reloads the cached parameters after setCurServer has written the new server into them.
        loginParam = ConfDataContainer.getInstance().getLoginInfoFromCache();
        failIndex++;

        resetTimeoutAndHandle();

        setLoginTimeoutAndHandle();
        // Restarts at the update-check step, the same way a new login does.
        loginConfState.cheakUpdate();
        return true;
    }

    /**
     * 设置登录超时，启动一个 Runnable
     */
    private void setLoginTimeoutAndHandle() {
        // The flag lets loginTimeout ignore a run that comes after a reset.
        // removeCallbacksAndMessages(null) clears everything posted on this handler.
        isTimeout = true;
        handler.postDelayed(loginTimeout, TIMEOUT);
    }

    /**
     * 重置登录超时；同时清楚 handler 中的 Msg
     */
    private void resetTimeoutAndHandle() {
        isTimeout = false;
        handler.removeCallbacksAndMessages(null);
    }

    private void invokeCallbackByResultType(int result) {
        // Only -10004 goes to the cancel callback; every other code goes to onLoginFailed.
        if (result == -10004) { // 用户取消登录
            if (mLoginCanceledCallback != null) {
                mLoginCanceledCallback.onLoginCanceled();
            }
        } else {
            if (mLoginCallback != null) {
                mLoginCallback.onLoginFailed(result);
            }
        }
    }

    private void cancelAndReleaseLogin() {
        if (loginConfState != null) {
            loginConfState.cancelLogin();
            loginConfState.release();
            loginConfState = null;
        }
    }

    private void resetParams() {
        // Clears the per-attempt state after the final callback. isFinalize stays true, so this
        // instance never reports again.
        handler = null;
        isLogined = false;
        loginParam = null;
        mLoginCallback = null;
        mLoginCanceledCallback = null;
    }

    private Runnable loginTimeout = new Runnable() {
        @Override
        public void run() {
            // Skips a run that was already cancelled by resetTimeoutAndHandle.
            if (!isTimeout) {
                return;
            }

            // 登录超时时，需要处理备用服务器登录
            if (!dealFailByNewServer()) {
                onLoginFail(2001);
            }

        }
    };

    /**
     * 根据用户名和密码开始登录
     */
    @Override
    protected void login(String userName, String userPassWd) {
        // TextUtils.isEmpty is true for null or "", so either one raises the exception.
        if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(userPassWd)) {
            throw new NullPointerException("用户名/密码不能传空!");
        }
        // The first listed server is chosen before the credentials are saved, so the update check
        // targets it.
        initServerFromServersIfNotEmpty();
        initParamsAndSaveLoginInfo(userName, userPassWd);
        loginConfState.cheakUpdate();
    }

    @Override
    protected String[] getLastUserNameAndPassword() {
        // Returns two elements, the name first and the password second, with an empty string for
        // any key not saved yet.
        return new String[]{ShareUtil.getString(BaseApplication.getContext(),
                XML_PRIVATE_USER_NAME, ""), ShareUtil.getString(BaseApplication.getContext(),
                XML_PRIVATE_PASSWORD, "")};
    }

    @Override
    protected void saveUserNameAndPassword(String userName, String userPassword) {
        // Writes under the same two keys that getLastUserNameAndPassword reads.
        ShareUtil.setShare(BaseApplication.getContext(),
                XML_PRIVATE_USER_NAME, userName);
        ShareUtil.setShare(BaseApplication.getContext(),
                XML_PRIVATE_PASSWORD, userPassword);
    }

    @Override
    public boolean isLogin() {
        return isLogined;
    }

    @Override
    boolean isFinalize() {
        return isFinalize;
    }

    @Override
    protected void cancelLogin(AccountLoginManager.OnLoginCanceledCallback canceledCallback) {
        LogUtil.i(TAG, "cancelLogin is called!!");
        mLoginCanceledCallback = canceledCallback;
        // If the login is already finalized, the cancel callback fires at once. With a null
        // callback, the call falls through to releaseAndInvokeCallBack, whose isFinalize guard
        // returns without doing anything.
        if (isFinalize) {
            if (mLoginCanceledCallback != null) {
                mLoginCanceledCallback.onLoginCanceled();
                return;
            }
        }
        releaseAndInvokeCallBack(-10004); //-10004 是用户取消登录

    }

    @Override
    protected void loginByLastCache() {
        // loginParam comes from the constructor's cache read. Missing credentials report 8449
        // directly, without finalizing or arming a timeout.
        if (TextUtils.isEmpty(loginParam.lastUserName) || TextUtils.isEmpty(loginParam.userPassword)) {
            if (mLoginCallback != null) {
                mLoginCallback.onLoginFailed(8449);
            }
            return;
        }
        LogUtil.i(TAG, "NAEM = " + loginParam.lastUserName
                + "\naddress = " + loginParam.lastServerAddr
                + "\nbsetAddress = " + loginParam.setServerAddr);
        // Follows the same path as login but skips initServerFromServersIfNotEmpty, so it uses
        // whatever server the cache already holds.
        initParamsAndSaveLoginInfo(loginParam.lastUserName, loginParam.userPassword);
        loginConfState.cheakUpdate();
    }
}
