// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer.player.PlayerFactory): not served; plain stand-in.
package com.shuyu.gsyvideoplayer.player;

/** Remembers which decoder backend is chosen; the stand-in decodes nothing. */
public class PlayerFactory {
    private static Class<?> sPlayManager;

    public static void setPlayManager(Class<?> playManager) {
        sPlayManager = playManager;
    }
}
