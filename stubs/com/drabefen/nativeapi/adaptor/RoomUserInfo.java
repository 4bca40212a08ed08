// Stand-in for the meeting vendor's native meeting SDK (com.drabefen.nativeapi): not served; plain Java replacement.
package com.drabefen.nativeapi.adaptor;

/** One attendee as the meeting server reports it. */
public class RoomUserInfo {
    public static final byte RIGHT_CHAIR = 3;
    public static final byte RIGHT_ATTENDER = 2;
    public static final byte RIGHT_LISTENER = 1;

    /** State values of dataState, audio, video and vnc: 0 none, 1 waiting (applying), 2 done. */
    public static final byte STATE_NONE = 0;
    public static final byte STATE_WAIT = 1;
    public static final byte STATE_DONE = 2;

    public long userID;
    public String strNickName = "";
    /** Role: 3 chair, 2 attender, 1 listener. */
    public byte userRight = RIGHT_ATTENDER;
    /** Main speaker state: 2 = main speaker, 1 = applying, 0 = none. */
    public byte dataState;
    public VideoChannelManager vclmgr = new VideoChannelManager();
    public AudioChannel audioChannel = new AudioChannel();
    /** Screen share state (0 none, 2 sharing) and the audio channel of the share. */
    public byte vncState;
    public byte vncAudioId;
    /** 1 for the virtual user that carries a PC's screen share. */
    public boolean virtualShareScreen;
    /** Media file share: state 0 none / 2 sharing; mediaShareVideo 0 audio only, 2 with video. */
    public byte mediaShareState;
    public byte mediaShareVideo;
    public byte wbMarkState;

    public static class AudioChannel {
        /** 0 none, 1 applying, 2 speaking. */
        public byte state;
    }

    /** Deep copy, so a session never shares mutable state with the server's own record. */
    public RoomUserInfo copy() {
        RoomUserInfo u = new RoomUserInfo();
        u.userID = userID;
        u.strNickName = strNickName;
        u.userRight = userRight;
        u.dataState = dataState;
        u.vclmgr = vclmgr.copy();
        u.audioChannel.state = audioChannel.state;
        u.vncState = vncState;
        u.vncAudioId = vncAudioId;
        u.virtualShareScreen = virtualShareScreen;
        u.mediaShareState = mediaShareState;
        u.mediaShareVideo = mediaShareVideo;
        u.wbMarkState = wbMarkState;
        return u;
    }
}
