// Stand-in for the meeting vendor's native meeting SDK (com.drabefen.nativeapi): not served; plain Java replacement.
package com.drabefen.nativeapi.interfaces;

public interface VideoRenderNotify {
    void onVideoRenderNotify(long userId, long renderId);
}
