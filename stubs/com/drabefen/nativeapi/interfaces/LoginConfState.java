// Stand-in for the meeting vendor's native meeting SDK (com.drabefen.nativeapi): not served; plain Java replacement.
package com.drabefen.nativeapi.interfaces;

import com.drabefen.nativeapi.adaptor.LoginParam;
import com.drabefen.nativeapi.server.MeetingServer;
import com.drabefen.nativeapi.server.Native;
import com.drabefen.nativeapi.server.Session;

import java.io.IOException;

/**
 * Account login to the meeting server of the cached login parameters: cheakUpdate() connects and
 * answers onNotNeedUpdate/onNeedUpdate (or onSessionCreateFailed), loginServer() checks the account
 * and answers onActionResult (0 or 4101).
 */
public class LoginConfState {
    private LoginConfStateNotify notify;
    private volatile boolean cancelled;
    private volatile MeetingServer server;

    public LoginConfState() {
    }

    public void initAction(LoginConfStateNotify notify) {
        this.notify = notify;
        this.cancelled = false;
    }

    public void cheakUpdate() {
        final String host = Session.targetHost();
        final long port = Session.targetPort();
        final String version = ConfConfig.getInstance().readClientConfig().clientVersion;
        Native.background(new Runnable() {
            @Override
            public void run() {
                final MeetingServer s;
                try {
                    s = MeetingServer.connect(host, port);
                } catch (IOException e) {
                    deliver(new Call() {
                        public void on(LoginConfStateNotify n) {
                            n.onSessionCreateFailed();
                        }
                    });
                    return;
                }
                server = s;
                final MeetingServer.UpdateOffer offer = s.updateOffer(version);
                deliver(new Call() {
                    public void on(LoginConfStateNotify n) {
                        if (offer == null) {
                            n.onNotNeedUpdate();
                        } else {
                            n.onNeedUpdate(offer.must, offer.version, offer.urls);
                        }
                    }
                });
            }
        });
    }

    public void loginServer() {
        final MeetingServer s = server;
        if (s == null) {
            deliver(new Call() {
                public void on(LoginConfStateNotify n) {
                    n.onSessionCreateFailed();
                }
            });
            return;
        }
        LoginParam p = ConfDataContainer.getInstance().getLoginInfoFromCache();
        final int result = s.checkAccount(p.lastUserName, p.userPassword);
        if (result == MeetingServer.OK) {
            Session.get().loggedIn(s, p.lastUserName);
        }
        deliver(new Call() {
            public void on(LoginConfStateNotify n) {
                n.onActionResult(result);
            }
        });
    }

    /** Ends the login: no further callbacks, the session is logged out. */
    public void cancelLogin() {
        cancelled = true;
        if (server != null) {
            Session.get().loggedOut();
        }
    }

    public void release() {
        cancelled = true;
        notify = null;
        server = null;
    }

    private void deliver(final Call call) {
        Native.post(new Runnable() {
            @Override
            public void run() {
                LoginConfStateNotify n = notify;
                if (!cancelled && n != null) {
                    call.on(n);
                }
            }
        });
    }

    private interface Call {
        void on(LoginConfStateNotify n);
    }
}
