/*
 * Stand-in for ExoPlayer's SegmentDownloader (com.google.android.exoplayer2.offline, not served):
 * own code, type only: the base that the project's HlsDownloader and SsDownloader copies
 * extend, with its two hooks and the Segment value they return.
 * (ExoPlayer is not served in any version; this file is written for this project from the
 * callers, not taken from ExoPlayer's source.)
 */
package com.google.android.exoplayer2.offline;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.IOException;
import java.util.List;

public abstract class SegmentDownloader<M> {

    /** A piece of a stream to download: where it starts in time and which bytes it is. */
    protected static class Segment implements Comparable<Segment> {

        public final long startTimeUs;
        public final DataSpec dataSpec;

        public Segment(long startTimeUs, DataSpec dataSpec) {
            this.startTimeUs = startTimeUs;
            this.dataSpec = dataSpec;
        }

        @Override
        public int compareTo(Segment other) {
            return Long.compare(startTimeUs, other.startTimeUs);
        }
    }

    protected final Uri manifestUri;
    protected final List<StreamKey> streamKeys;
    protected final DownloaderConstructorHelper constructorHelper;

    public SegmentDownloader(Uri manifestUri, List<StreamKey> streamKeys,
            DownloaderConstructorHelper constructorHelper) {
        this.manifestUri = manifestUri;
        this.streamKeys = streamKeys;
        this.constructorHelper = constructorHelper;
    }

    /** Loads and parses the manifest at {@code uri}. */
    protected abstract M getManifest(DataSource dataSource, Uri uri) throws IOException;

    /**
     * The segments the manifest names; with {@code allowIncompleteList} (when removing a download)
     * parts that cannot be loaded are skipped instead of failing.
     */
    protected abstract List<Segment> getSegments(DataSource dataSource, M manifest,
            boolean allowIncompleteList) throws IOException;
}
