/*
 * Stand-in for ExoPlayer's DummyTrackOutput (not served), under the name the project's
 * DummyExtractorOutput copy uses: own code, a TrackOutput that reads past the sample data it is given
 * and keeps nothing.
 * (ExoPlayer is not served in any version; this file is written for this project from the
 * callers, not taken from ExoPlayer's source.)
 */
package unnamed;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.io.EOFException;
import java.io.IOException;

public final class DummyTrackOutput implements TrackOutput {

    private final byte[] scratch = new byte[4096];

    @Override
    public void format(Format format) {
        // Nothing is kept.
    }

    @Override
    public int sampleData(ExtractorInput input, int length, boolean allowEndOfInput)
            throws IOException, InterruptedException {
        int read = input.read(scratch, 0, Math.min(length, scratch.length));
        if (read == -1) {
            if (allowEndOfInput) {
                return -1;
            }
            throw new EOFException();
        }
        return read;
    }

    @Override
    public void sampleData(ParsableByteArray data, int length) {
        data.skipBytes(length);
    }

    @Override
    public void sampleMetadata(long timeUs, int flags, int size, int offset,
            CryptoData cryptoData) {
        // Nothing is kept.
    }
}
