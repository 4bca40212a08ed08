// Stand-in for the Alivc live pusher SDK (com.alivc.live.pusher.AlivcResolutionEnum): not served; camera + streaming
// service, so only a plain stand-in.
package com.alivc.live.pusher;

/** Push resolution. */
public enum AlivcResolutionEnum {
    RESOLUTION_180P, RESOLUTION_240P, RESOLUTION_360P, RESOLUTION_480P, RESOLUTION_540P, RESOLUTION_720P,
    RESOLUTION_PASS_THROUGH
}
