// Stand-in for the meeting vendor's native meeting SDK (com.drabefen.nativeapi): not served; plain Java replacement.
package com.drabefen.nativeapi.adaptor;

/** One camera channel of a user. */
public class VideoChannel {
    public byte id;
    /** 0 closed, 2 open (broadcast). */
    public byte state;

    public VideoChannel() {
    }

    public VideoChannel(byte id, byte state) {
        this.id = id;
        this.state = state;
    }
}
