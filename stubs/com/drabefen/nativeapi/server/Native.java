// Stand-in for the meeting vendor's native meeting SDK (com.drabefen.nativeapi): not served; plain Java replacement.
package com.drabefen.nativeapi.server;

import android.os.Handler;
import android.os.Looper;

/** Threads of the stand-in: callbacks go to the main looper through a Handler, slow work to a worker. */
public final class Native {
    private Native() {
    }

    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public static void background(Runnable r) {
        Thread t = new Thread(r, "meeting-core");
        t.setDaemon(true);
        t.start();
    }
}
