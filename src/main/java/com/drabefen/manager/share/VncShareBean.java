/*
 * Entry for a remote screen share that also carries its audio id, owner id and audio-open flag.
 */
package com.drabefen.manager.share;

/**
 * 远端屏幕共享项（含共享音频）
 */
public class VncShareBean extends BaseShareBean {
    public byte audioId;
    public long userId;
    public boolean isOpeningAudio;

    public VncShareBean() {
    }
}
