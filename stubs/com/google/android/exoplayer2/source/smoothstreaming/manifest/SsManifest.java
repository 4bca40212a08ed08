/*
 * Stand-in for ExoPlayer's SsManifest (com.google.android.exoplayer2.source.smoothstreaming
 * .manifest, not served; the obfuscated manifest.a of the project's SsChunkSource copy): own code,
 * a value class with the stream elements that the project's SsDownloader copy reads.
 * (ExoPlayer is not served in any version; this file is written for this project from the
 * callers, not taken from ExoPlayer's source.)
 */
package com.google.android.exoplayer2.source.smoothstreaming.manifest;

import android.net.Uri;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.util.UriUtil;

public final class SsManifest {

    /** One StreamIndex of the manifest: its quality levels and its chunk time line. */
    public static final class StreamElement {

        private static final String[] BITRATE_PLACEHOLDERS = {"{bitrate}", "{Bitrate}"};
        private static final String[] START_TIME_PLACEHOLDERS = {"{start time}", "{start_time}"};

        /** One format per quality level, in the order of the manifest. */
        public final Format[] formats;
        public final int chunkCount;

        private final String baseUri;
        private final String chunkTemplate;
        private final int[] bitrates;
        private final long timescale;
        private final long[] chunkStartTimes;

        /**
         * @param baseUri the manifest's URI, against which the chunk URIs resolve
         * @param chunkTemplate the Url attribute, with {bitrate} and {start time} placeholders
         * @param bitrates the bitrate of each format, filled into {bitrate}
         * @param timescale units per second of the chunk start times
         * @param chunkStartTimes start of each chunk, in {@code timescale} units
         */
        public StreamElement(String baseUri, String chunkTemplate, Format[] formats,
                int[] bitrates, long timescale, long[] chunkStartTimes) {
            this.baseUri = baseUri;
            this.chunkTemplate = chunkTemplate;
            this.formats = formats;
            this.bitrates = bitrates;
            this.timescale = timescale;
            this.chunkStartTimes = chunkStartTimes;
            this.chunkCount = chunkStartTimes.length;
        }

        /** URI of chunk {@code chunkIndex} in format {@code track}. */
        public Uri buildRequestUri(int track, int chunkIndex) {
            String path = chunkTemplate;
            for (String placeholder : BITRATE_PLACEHOLDERS) {
                path = path.replace(placeholder, Integer.toString(bitrates[track]));
            }
            for (String placeholder : START_TIME_PLACEHOLDERS) {
                path = path.replace(placeholder, Long.toString(chunkStartTimes[chunkIndex]));
            }
            return UriUtil.resolveToUri(baseUri, path);
        }

        /** Start of chunk {@code chunkIndex} in microseconds. */
        public long getStartTimeUs(int chunkIndex) {
            long time = chunkStartTimes[chunkIndex];
            if (timescale == 1000000) {
                return time;
            } else if (timescale > 1000000 && timescale % 1000000 == 0) {
                return time / (timescale / 1000000);
            } else if (timescale < 1000000 && 1000000 % timescale == 0) {
                return time * (1000000 / timescale);
            }
            return (long) ((double) time * 1000000 / timescale);
        }
    }

    public final StreamElement[] streamElements;

    public SsManifest(StreamElement[] streamElements) {
        this.streamElements = streamElements;
    }
}
