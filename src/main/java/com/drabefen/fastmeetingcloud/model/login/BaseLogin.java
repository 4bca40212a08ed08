/*
 * Defines the shared state and contract for a login strategy: a result callback, a cancel
 * callback, and a list of servers that subclasses can fall back through. The credential storage
 * hooks do nothing by default, so only subclasses that persist credentials override them.
 */
package com.drabefen.fastmeetingcloud.model.login;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseLogin {
    protected AccountLoginManager.OnLoginCallback mLoginCallback;
    protected AccountLoginManager.OnLoginCanceledCallback mLoginCanceledCallback;
    protected List<ServerParam> mServers = new ArrayList<>();

    /**
     * With nothing stored, the default returns an empty array rather than null.
     */
    protected String[] getLastUserNameAndPassword() {
        return new String[0];
    }
    protected void saveUserNameAndPassword(String userName, String userPassword) {
    }

    protected void setLoginCallback(AccountLoginManager.OnLoginCallback loginCallback) {
        mLoginCallback = loginCallback;
    }

    /**
     * A null list keeps the previous servers; otherwise the contents are replaced, so later
     * changes to the caller's list do not reach mServers.
     */
    protected void setServers(List<ServerParam> servers) {
        if (servers != null) {
            this.mServers.clear();
            this.mServers.addAll(servers);
        }
    }

    protected abstract void login(String userName, String userPassWd);

    public abstract boolean isLogin();

    abstract boolean isFinalize();

    protected abstract void cancelLogin(AccountLoginManager.OnLoginCanceledCallback canceledCallback);

    protected abstract void loginByLastCache();
}
