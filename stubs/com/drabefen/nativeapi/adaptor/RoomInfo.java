// Stand-in for the meeting vendor's native meeting SDK (com.drabefen.nativeapi): not served; plain Java replacement.
package com.drabefen.nativeapi.adaptor;

/** One room of the room list / the current room. */
public class RoomInfo implements Cloneable {
    public long roomID;
    public long maxUserCount;
    public long curUserCount;
    public String roomName = "";
    public String roomNodeID = "";
    public byte userRight;
    public int verifyMode;
    public int enableChat = 1;
    public int enableP2PChat = 1;
    public int enablePubChat = 1;

    public RoomInfo() {
    }

    public RoomInfo copy() {
        try {
            return (RoomInfo) clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
