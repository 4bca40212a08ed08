/*
 * Stand-in for ExoPlayer's HlsMediaPlaylist (com.google.android.exoplayer2.source.hls.playlist,
 * not served): own code, a value class with the segments that the project's HlsDownloader copy
 * reads.
 * (ExoPlayer is not served in any version; this file is written for this project from the
 * callers, not taken from ExoPlayer's source.)
 */
package com.google.android.exoplayer2.source.hls.playlist;

import java.util.Collections;
import java.util.List;

public final class HlsMediaPlaylist extends HlsPlaylist {

    /** One media segment (or an initialization section) of a media playlist. */
    public static final class Segment {
        /** URI as written in the playlist (maybe relative). */
        public final String url;
        /** The EXT-X-MAP section that applies to this segment, or null. */
        public final Segment initializationSegment;
        public final long durationUs;
        /** Start of the segment counted from the start of the playlist. */
        public final long relativeStartTimeUs;
        /** URI of the AES-128 key of the whole segment, or null when it is not encrypted so. */
        public final String fullSegmentEncryptionKeyUri;
        public final long byterangeOffset;
        /** Length of the byte range, or -1 for the whole resource. */
        public final long byterangeLength;

        public Segment(String url, Segment initializationSegment, long durationUs,
                long relativeStartTimeUs, String fullSegmentEncryptionKeyUri,
                long byterangeOffset, long byterangeLength) {
            this.url = url;
            this.initializationSegment = initializationSegment;
            this.durationUs = durationUs;
            this.relativeStartTimeUs = relativeStartTimeUs;
            this.fullSegmentEncryptionKeyUri = fullSegmentEncryptionKeyUri;
            this.byterangeOffset = byterangeOffset;
            this.byterangeLength = byterangeLength;
        }
    }

    /** Start of the playlist on the stream's time line. */
    public final long startTimeUs;
    public final List<Segment> segments;

    public HlsMediaPlaylist(String baseUri, long startTimeUs, List<Segment> segments) {
        super(baseUri);
        this.startTimeUs = startTimeUs;
        this.segments = Collections.unmodifiableList(segments);
    }
}
