/*
 * Stand-in for ExoPlayer's HlsMasterPlaylist (com.google.android.exoplayer2.source.hls.playlist,
 * not served): own code, a value class with the renditions that the project's HlsDownloader copy
 * reads.
 * (ExoPlayer is not served in any version; this file is written for this project from the
 * callers, not taken from ExoPlayer's source.)
 */
package com.google.android.exoplayer2.source.hls.playlist;

import java.util.Collections;
import java.util.List;

public final class HlsMasterPlaylist extends HlsPlaylist {

    /** A rendition named by a master playlist (its URI as written, maybe relative). */
    public static final class HlsUrl {
        public final String url;

        public HlsUrl(String url) {
            this.url = url;
        }
    }

    public final List<HlsUrl> variants;
    public final List<HlsUrl> audios;
    public final List<HlsUrl> subtitles;

    public HlsMasterPlaylist(String baseUri, List<HlsUrl> variants, List<HlsUrl> audios,
            List<HlsUrl> subtitles) {
        super(baseUri);
        this.variants = Collections.unmodifiableList(variants);
        this.audios = Collections.unmodifiableList(audios);
        this.subtitles = Collections.unmodifiableList(subtitles);
    }
}
