// Stand-in for the meeting vendor's native meeting SDK (com.drabefen.nativeapi): not served; plain Java replacement.
package com.drabefen.nativeapi.adaptor;

import java.util.ArrayList;
import java.util.List;

/** A user's camera channels. */
public class VideoChannelManager {
    private final List<VideoChannel> channels = new ArrayList<>();

    public long getChannelCount() {
        return channels.size();
    }

    public List<VideoChannel> getChannelList() {
        return new ArrayList<>(channels);
    }

    /** State of the channel with the given id: 2 open, 0 closed or unknown. */
    public int getChannelState(int id) {
        VideoChannel c = find((byte) id);
        return c == null ? 0 : c.state;
    }

    public VideoChannel find(byte id) {
        for (VideoChannel c : channels) {
            if (c.id == id) {
                return c;
            }
        }
        return null;
    }

    public void setChannelState(byte id, byte state) {
        VideoChannel c = find(id);
        if (c == null) {
            channels.add(new VideoChannel(id, state));
        } else {
            c.state = state;
        }
    }

    VideoChannelManager copy() {
        VideoChannelManager m = new VideoChannelManager();
        for (VideoChannel c : channels) {
            m.channels.add(new VideoChannel(c.id, c.state));
        }
        return m;
    }
}
