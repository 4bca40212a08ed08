// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer.listener.LockClickListener): not served; a video
// renderer, so only a plain stand-in.
package com.shuyu.gsyvideoplayer.listener;

import android.view.View;

/** Called when the full-screen lock button is tapped, with the new lock state. */
public interface LockClickListener {
    void onClick(View view, boolean lock);
}
