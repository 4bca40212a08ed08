/*
 * Media-share surface whose background shows the audio placeholder or the video placeholder,
 * starting with the video one.
 */
package com.drabefen.manager.share;

import android.content.Context;
import android.view.SurfaceView;

/**
 * 媒体共享的播放画面；音频共享（或还没有画面）时显示默认图片
 */
public class MediaShareView extends SurfaceView {
    private final int defaultAudioRes;
    private final int defaultMediaRes;
    private boolean isAudio;

    public MediaShareView(Context context, int defaultAudioRes, int defaultMediaRes) {
        super(context);
        this.defaultAudioRes = defaultAudioRes;
        this.defaultMediaRes = defaultMediaRes;
        setBackgroundResource(defaultMediaRes);
    }

    public void setIsAudio(boolean isAudio) {
        this.isAudio = isAudio;
        // The background is switched on every call, so it can be set back to the video
        // placeholder.
        setBackgroundResource(isAudio ? defaultAudioRes : defaultMediaRes);
    }

    public boolean isAudio() {
        return isAudio;
    }
}
