/*
 * Eagerly created singleton that starts logins, cancels the current one and reports login state.
 * Each login call builds a fresh login object and gives it the callback and the manager's server
 * list. It starts that login, then clears the list, so servers set through setServers are offered
 * to one login call only. The newest login object stays in login, where cancelLogin and isLogin
 * act on it.
 */
package com.drabefen.fastmeetingcloud.model.login;

import java.util.ArrayList;
import java.util.List;

/**
 * 账号登录入口（单例）。私有服务器每次登录使用新的 PrivateLogin。
 */
public class AccountLoginManager {
    private static AccountLoginManager instance = new AccountLoginManager();

    private BaseLogin login;
    private final List<ServerParam> servers = new ArrayList<>();

    public interface OnLoginCallback {
        void onLoginSuccess();

        void onLoginFailed(int errorCode);
    }

    public interface OnLoginCanceledCallback {
        void onLoginCanceled();
    }

    private AccountLoginManager() {
    }

    public static AccountLoginManager getInstance() {
        return instance;
    }

    private BaseLogin createLogin(OnLoginCallback callback) {
        BaseLogin newLogin = new PrivateLogin();
        newLogin.setLoginCallback(callback);
        newLogin.setServers(servers);
        // Overwriting the field drops the reference to any earlier login object without cancelling
        // it.
        login = newLogin;
        return newLogin;
    }

    public void login(String userName, String password, OnLoginCallback callback) {
        createLogin(callback).login(userName, password);
        // Cleared only after the login has been started with the list, so the next login gets an
        // empty list unless setServers is called again.
        servers.clear();
    }

    public void loginByLastCache(OnLoginCallback callback) {
        createLogin(callback).loginByLastCache();
        servers.clear();
    }

    public void cancelLogin(OnLoginCanceledCallback canceledCallback) {
        // With nothing in progress the callback fires at once, so the caller still hears back.
        if (login == null) {
            if (canceledCallback != null) {
                canceledCallback.onLoginCanceled();
            }
            return;
        }
        BaseLogin current = login;
        // Cleared before delegating, so isLogin turns false and a second cancel takes the
        // immediate path.
        login = null;
        current.cancelLogin(canceledCallback);
    }

    /**
     * 下一次登录时依次尝试的服务器
     */
    public void setServers(List<ServerParam> serverParams) {
        // Copies the entries into the manager's own list; passing null just empties it.
        servers.clear();
        if (serverParams != null) {
            servers.addAll(serverParams);
        }
    }

    public void saveUserNameAndPassword(String userName, String password) {
        // A separate login object is used only to store the credentials; the current login is left
        // alone.
        new PrivateLogin().saveUserNameAndPassword(userName, password);
    }

    public boolean isLogin() {
        // False before any login and after cancelLogin, whatever state the last login object had.
        return login != null && login.isLogin();
    }
}
