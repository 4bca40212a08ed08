// Stand-in for the meeting vendor's native meeting SDK (com.drabefen.nativeapi): not served; plain Java replacement.
package com.drabefen.nativeapi.adaptor;

/** Position of one video in the video order record. */
public class RecordVideoItemPos {
    public byte mediaID;
    public byte pos;
    public long userID;

    public RecordVideoItemPos() {
    }
}
