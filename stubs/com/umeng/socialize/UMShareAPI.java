// Stand-in for Umeng share/sign-in (com.umeng.socialize.UMShareAPI): not served; a sign-in service through
// third-party apps, so only a plain stand-in: no platform app is reachable; a sign-in completes with the
// openid of the setting OPENID_PROPERTY (a system property), and without it is answered with an error.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Collections;

/** Third-party sign-in. */
public class UMShareAPI {
    public static final int ACTION_GET_PROFILE = 2;
    /** System property holding the openid that the platform's sign-in answers with. */
    public static final String OPENID_PROPERTY = "umeng.openid";

    private static UMShareAPI sInstance;

    public static synchronized UMShareAPI get(Context context) {
        if (sInstance == null) {
            sInstance = new UMShareAPI();
        }
        return sInstance;
    }

    /** Asks the platform for the user's profile: the openid of the setting, else an error. */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        listener.onStart(platform);
        String openid = System.getProperty(OPENID_PROPERTY);
        if (openid != null && !openid.isEmpty()) {
            listener.onComplete(platform, ACTION_GET_PROFILE, Collections.singletonMap("openid", openid));
            return;
        }
        listener.onError(platform, ACTION_GET_PROFILE,
                new UnsupportedOperationException(platform + " sign-in is not available"));
    }
}
