// Stand-in for the Alivc live pusher SDK (com.alivc.live.pusher.AlivcLivePusher): not served; camera + streaming service, so
// only a plain stand-in: it accepts preview, push, stop and camera switches, keeps the state and reports
// each step to the listeners; no camera is opened and nothing is sent.
package com.alivc.live.pusher;

import android.content.Context;
import android.text.TextUtils;
import android.view.SurfaceView;

/**
 * Camera pusher. init first; then startPreview on a view, startPush to a url, and stop/destroy.
 * Each state change is reported to the info listener at once.
 */
public class AlivcLivePusher {

    private Context context;
    private AlivcLivePushConfig config;
    private AlivcLivePushInfoListener infoListener;
    private AlivcLivePushErrorListener errorListener;
    private AlivcLivePushNetworkListener networkListener;
    private AlivcLivePushBGMListener bgmListener;
    private SurfaceView previewView;
    private boolean previewing;
    private boolean pushing;
    private boolean paused;
    private boolean frontCamera = true;
    private String pushUrl;

    public void init(Context context, AlivcLivePushConfig config) {
        if (context == null || config == null) {
            throw new IllegalArgumentException("context and config are required");
        }
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.config = config;
    }

    private void checkInit() {
        if (config == null) {
            throw new IllegalStateException("AlivcLivePusher is not initialised");
        }
    }

    public void setLivePushInfoListener(AlivcLivePushInfoListener listener) {
        infoListener = listener;
    }

    public void setLivePushErrorListener(AlivcLivePushErrorListener listener) {
        errorListener = listener;
    }

    public void setLivePushNetworkListener(AlivcLivePushNetworkListener listener) {
        networkListener = listener;
    }

    public void setLivePushBGMListener(AlivcLivePushBGMListener listener) {
        bgmListener = listener;
    }

    public void startPreview(SurfaceView view) {
        checkInit();
        if (view == null) {
            throw new IllegalArgumentException("preview view is required");
        }
        previewView = view;
        if (!previewing) {
            previewing = true;
            if (infoListener != null) {
                infoListener.onPreviewStarted(this);
                infoListener.onFirstFramePreviewed(this);
            }
        }
    }

    public void stopPreview() {
        checkInit();
        if (previewing) {
            previewing = false;
            previewView = null;
            if (infoListener != null) {
                infoListener.onPreviewStoped(this);
            }
        }
    }

    public void startPush(String url) {
        checkInit();
        if (TextUtils.isEmpty(url)) {
            throw new IllegalArgumentException("push url is required");
        }
        if (!previewing) {
            throw new IllegalStateException("start the preview before pushing");
        }
        pushUrl = url;
        if (!pushing) {
            pushing = true;
            paused = false;
            if (infoListener != null) {
                infoListener.onPushStarted(this);
                infoListener.onFirstAVFramePushed(this);
            }
        }
    }

    public void stopPush() {
        checkInit();
        if (pushing) {
            pushing = false;
            paused = false;
            if (infoListener != null) {
                infoListener.onPushStoped(this);
            }
        }
    }

    /** Front camera to back camera and back again. */
    public void switchCamera() {
        checkInit();
        frontCamera = !frontCamera;
    }

    public boolean isPushing() {
        return pushing;
    }

    /** Stops push and preview and forgets the listeners' targets; init again before reuse. */
    public void destroy() {
        if (config == null) {
            return;
        }
        stopPush();
        stopPreview();
        config = null;
        context = null;
    }
}
