// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer.GSYVideoManager): not served; a video renderer, so
// only a plain stand-in that keeps the player options and the player now in full screen.
package com.shuyu.gsyvideoplayer;

import android.content.Context;
import android.content.ContextWrapper;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import java.util.ArrayList;
import java.util.List;

/** Shared player settings. */
public class GSYVideoManager {

    private static GSYVideoManager sInstance;

    private final List<Object> optionModelList = new ArrayList<>();
    private GSYBaseVideoPlayer fullscreenPlayer;

    public static synchronized GSYVideoManager instance() {
        if (sInstance == null) {
            sInstance = new GSYVideoManager();
        }
        return sInstance;
    }

    /** Decoder options (option models) for the players made from now on. */
    public void setOptionModelList(List<?> optionModelList) {
        this.optionModelList.clear();
        if (optionModelList != null) {
            this.optionModelList.addAll(optionModelList);
        }
    }

    public void setFullscreenPlayer(GSYBaseVideoPlayer player) {
        fullscreenPlayer = player;
    }

    /**
     * Leaves full screen if a player of this screen (context) is in it; true when it did, so the
     * caller's back press is used up.
     */
    public static boolean backFromWindowFull(Context context) {
        GSYBaseVideoPlayer player = instance().fullscreenPlayer;
        if (player == null || !sameScreen(player.getContext(), context)) {
            return false;
        }
        player.onBackFullscreen();
        return true;
    }

    private static boolean sameScreen(Context playerContext, Context context) {
        Context c = playerContext;
        while (c != null) {
            if (c == context) {
                return true;
            }
            c = c instanceof ContextWrapper ? ((ContextWrapper) c).getBaseContext() : null;
        }
        return false;
    }
}
