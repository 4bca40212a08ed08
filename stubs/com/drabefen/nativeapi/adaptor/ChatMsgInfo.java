// Stand-in for the meeting vendor's native meeting SDK (com.drabefen.nativeapi): not served; plain Java replacement.
package com.drabefen.nativeapi.adaptor;

/** One chat message (dstUserId 0 = to everyone). */
public class ChatMsgInfo {
    public long srcUserId;
    public long dstUserId;
    public String text = "";
    public long time;
    public RealUser srcRealUser = new RealUser();

    public static class RealUser {
        public String displayName = "";
    }
}
