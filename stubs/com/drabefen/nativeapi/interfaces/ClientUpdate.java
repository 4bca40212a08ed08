// Stand-in for the meeting vendor's native meeting SDK (com.drabefen.nativeapi): not served; plain Java replacement.
package com.drabefen.nativeapi.interfaces;

import com.drabefen.nativeapi.server.MeetingServer;
import com.drabefen.nativeapi.server.Native;
import com.drabefen.nativeapi.server.Session;

import java.io.IOException;

/** Client version check through the meeting server of the cached login parameters. */
public class ClientUpdate {
    /** Result code when the server cannot be reached. */
    public static final int FAIL_NETWORK = 2001;

    private ClientUpdateNotify notify;
    private volatile boolean stopped;

    public ClientUpdate() {
    }

    public void checkUpdate(ClientUpdateNotify notify) {
        this.notify = notify;
        this.stopped = false;
        final String host = Session.targetHost();
        final long port = Session.targetPort();
        final String version = ConfConfig.getInstance().readClientConfig().clientVersion;
        Native.background(new Runnable() {
            @Override
            public void run() {
                MeetingServer.UpdateOffer offer = null;
                boolean failed = false;
                try {
                    offer = MeetingServer.connect(host, port).updateOffer(version);
                } catch (IOException e) {
                    failed = true;
                }
                final boolean fail = failed;
                final MeetingServer.UpdateOffer o = offer;
                Native.post(new Runnable() {
                    @Override
                    public void run() {
                        ClientUpdateNotify n = ClientUpdate.this.notify;
                        if (stopped || n == null) {
                            return;
                        }
                        if (fail) {
                            n.onCheckUpdateFail(FAIL_NETWORK);
                        } else if (o == null) {
                            n.onNotNeedUpdate();
                        } else {
                            n.onNeedUpdate(o.must, o.version, o.urls);
                        }
                    }
                });
            }
        });
    }

    public void stop() {
        stopped = true;
    }

    public void release() {
        stopped = true;
        notify = null;
    }
}
