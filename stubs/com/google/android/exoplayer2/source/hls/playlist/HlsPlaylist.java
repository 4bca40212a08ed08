/*
 * Stand-in for ExoPlayer's HlsPlaylist (com.google.android.exoplayer2.source.hls.playlist, not
 * served): own code, the base of the two playlist kinds that the project's HlsDownloader copy
 * reads.
 * (ExoPlayer is not served in any version; this file is written for this project from the
 * callers, not taken from ExoPlayer's source.)
 */
package com.google.android.exoplayer2.source.hls.playlist;

public abstract class HlsPlaylist {

    /** The URI the playlist was loaded from; relative URIs in it resolve against this. */
    public final String baseUri;

    protected HlsPlaylist(String baseUri) {
        this.baseUri = baseUri;
    }
}
