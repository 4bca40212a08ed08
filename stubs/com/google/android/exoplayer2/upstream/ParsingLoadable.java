/*
 * Stand-in for ExoPlayer's ParsingLoadable (com.google.android.exoplayer2.upstream, not served):
 * own code with the one static call the project's downloader copies make: read a whole URI from a
 * DataSource and hand the bytes to a parser.
 * (ExoPlayer is not served in any version; this file is written for this project from the
 * callers, not taken from ExoPlayer's source.)
 */
package com.google.android.exoplayer2.upstream;

import android.net.Uri;

import com.google.android.exoplayer2.C;

import java.io.IOException;
import java.io.InputStream;

public final class ParsingLoadable {

    /** Turns the bytes of a loaded URI into an object. */
    public interface Parser<T> {
        T parse(Uri uri, InputStream inputStream) throws IOException;
    }

    private ParsingLoadable() {
    }

    /**
     * Opens {@code uri} on {@code dataSource}, parses what it reads and closes the source.
     *
     * @param type the kind of data loaded (4: a manifest); recorded by the original for
     *     statistics, unused here.
     */
    public static <T> T load(DataSource dataSource, Parser<? extends T> parser, Uri uri, int type)
            throws IOException {
        DataSpec dataSpec = new DataSpec(uri);
        try {
            dataSource.open(dataSpec);
            return parser.parse(uri, new SourceStream(dataSource));
        } finally {
            dataSource.close();
        }
    }

    /** An InputStream over an opened DataSource. */
    private static final class SourceStream extends InputStream {
        private final DataSource source;
        private final byte[] single = new byte[1];

        SourceStream(DataSource source) {
            this.source = source;
        }

        @Override
        public int read() throws IOException {
            int n = read(single, 0, 1);
            return n == -1 ? -1 : single[0] & 0xFF;
        }

        @Override
        public int read(byte[] buffer, int offset, int length) throws IOException {
            if (length == 0) {
                return 0;
            }
            int n;
            do {
                n = source.read(buffer, offset, length);
            } while (n == 0);
            return n == C.RESULT_END_OF_INPUT ? -1 : n;
        }
    }
}
