// Stand-in for the Tencent TBS/X5 web engine (com.tencent.smtt.sdk.QbSdk): not served; a web engine, so
// only a plain stand-in: no X5 core is ever loaded, and set-up reports that.
package com.tencent.smtt.sdk;

import android.content.Context;

/** X5 set-up. */
public class QbSdk {

    /** Set-up results. */
    public interface PreInitCallback {
        void onCoreInitFinished();

        /** isX5Core: true when web views use the X5 core, false when they use the system one. */
        void onViewInitFinished(boolean isX5Core);
    }

    /** Sets up the engine; web views use the system core, so this reports false at once. */
    public static void initX5Environment(Context context, PreInitCallback callback) {
        if (callback != null) {
            callback.onCoreInitFinished();
            callback.onViewInitFinished(false);
        }
    }
}
