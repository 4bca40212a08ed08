// Stand-in for the Alivc live pusher SDK (com.alivc.live.pusher.AlivcQualityModeEnum): not served; camera + streaming
// service, so only a plain stand-in.
package com.alivc.live.pusher;

/** What the encoder favours when the network is poor. */
public enum AlivcQualityModeEnum {
    QM_RESOLUTION_FIRST, QM_FLUENCY_FIRST, QM_CUSTOM
}
