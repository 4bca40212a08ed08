// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer.utils.Debuger): not served; plain stand-in that logs.
package com.shuyu.gsyvideoplayer.utils;

import android.util.Log;

/** Player log. */
public class Debuger {
    private static final String TAG = "GSYVideoPlayer";

    public static void printfError(String message) {
        Log.e(TAG, String.valueOf(message));
    }
}
