// Stand-in for the Alivc live pusher SDK (com.alivc.live.pusher.AlivcPreviewDisplayMode): not served; camera + streaming
// service, so only a plain stand-in.
package com.alivc.live.pusher;

/** How the camera picture fills the preview view. */
public enum AlivcPreviewDisplayMode {
    ALIVC_LIVE_PUSHER_PREVIEW_SCALE_FILL, ALIVC_LIVE_PUSHER_PREVIEW_ASPECT_FIT, ALIVC_LIVE_PUSHER_PREVIEW_ASPECT_FILL
}
