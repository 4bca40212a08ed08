/*
 * Stand-in for ExoPlayer's Ac3Reader (not served), under its own name, for the
 * project's Ac3Extractor copy: own code. It finds AC-3 / E-AC-3 sync frames in the bytes it
 * is given and writes each frame as one sample (a key frame) to an audio track, timed from the
 * packet start and the frame's sample count and rate (ATSC A/52 header fields).
 * (ExoPlayer is not served in any version; this file is written for this project from the
 * callers, not taken from ExoPlayer's source.)
 */
package unnamed;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.audio.Ac3Util;
import com.google.android.exoplayer2.util.ParsableByteArray;

public final class Ac3Reader {

    private static final int STATE_FINDING_SYNC = 0;
    private static final int STATE_READING_HEADER = 1;
    private static final int STATE_READING_SAMPLE = 2;

    /** Sync word, CRC / stream info and the fscod-frmsizecod and bsid bytes. */
    private static final int HEADER_SIZE = 6;
    private static final int SAMPLE_FLAG_KEY_FRAME = 1;
    private static final int[] SAMPLE_RATES = {48000, 44100, 32000};
    private static final int[] BLOCKS_PER_FRAME = {1, 2, 3, 6};

    private final ParsableByteArray header = new ParsableByteArray(HEADER_SIZE);

    private TrackOutput output;
    private boolean formatSent;
    private int state;
    private int bytesRead;
    private boolean lastByteWas0B;
    private int sampleSize;
    private long sampleDurationUs;
    private long timeUs;

    /** Creates the audio track on {@code extractorOutput}. */
    public void createTracks(ExtractorOutput extractorOutput, TsPayloadReader.TrackIdGenerator idGenerator) {
        output = extractorOutput.track(idGenerator.generateNewId(), C.TRACK_TYPE_AUDIO);
    }

    /** A packet starts; its first frame is at {@code pesTimeUs}. */
    public void packetStarted(long pesTimeUs, int flags) {
        timeUs = pesTimeUs;
    }

    /** Drops a partly read frame; the next bytes are searched for a sync word. */
    public void seek() {
        state = STATE_FINDING_SYNC;
        bytesRead = 0;
        lastByteWas0B = false;
    }

    public void consume(ParsableByteArray data) {
        while (data.bytesLeft() > 0) {
            if (state == STATE_FINDING_SYNC) {
                if (skipToSyncWord(data)) {
                    header.data[0] = 0x0B;
                    header.data[1] = 0x77;
                    bytesRead = 2;
                    state = STATE_READING_HEADER;
                }
            } else if (state == STATE_READING_HEADER) {
                int count = Math.min(data.bytesLeft(), HEADER_SIZE - bytesRead);
                data.readBytes(header.data, bytesRead, count);
                bytesRead += count;
                if (bytesRead == HEADER_SIZE) {
                    if (parseHeader()) {
                        header.setPosition(0);
                        output.sampleData(header, HEADER_SIZE);
                        state = STATE_READING_SAMPLE;
                    } else {
                        state = STATE_FINDING_SYNC;
                    }
                }
            } else {
                int count = Math.min(data.bytesLeft(), sampleSize - bytesRead);
                output.sampleData(data, count);
                bytesRead += count;
                if (bytesRead == sampleSize) {
                    output.sampleMetadata(timeUs, SAMPLE_FLAG_KEY_FRAME, sampleSize, 0, null);
                    timeUs += sampleDurationUs;
                    state = STATE_FINDING_SYNC;
                }
            }
        }
    }

    /** Consumes bytes up to and including a 0x0B 0x77 pair; false when the data ran out first. */
    private boolean skipToSyncWord(ParsableByteArray data) {
        while (data.bytesLeft() > 0) {
            int b = data.readUnsignedByte();
            if (lastByteWas0B && b == 0x77) {
                lastByteWas0B = false;
                return true;
            }
            lastByteWas0B = b == 0x0B;
        }
        return false;
    }

    /** Reads frame size, rate and duration from the header; false if the header is not valid. */
    private boolean parseHeader() {
        byte[] h = header.data;
        int size = Ac3Util.parseAc3SyncframeSize(h);
        if (size < HEADER_SIZE) {
            return false;
        }
        boolean enhanced = ((h[5] & 0xFF) >> 3) > 10;
        int fscod = (h[4] & 0xC0) >> 6;
        int sampleRate;
        int blocks;
        if (!enhanced) {
            sampleRate = fscod < SAMPLE_RATES.length ? SAMPLE_RATES[fscod] : -1;
            blocks = 6;
        } else if (fscod < SAMPLE_RATES.length) {
            sampleRate = SAMPLE_RATES[fscod];
            blocks = BLOCKS_PER_FRAME[(h[4] & 0x30) >> 4];
        } else {
            // fscod 3: the half rates, always six blocks.
            int fscod2 = (h[4] & 0x30) >> 4;
            sampleRate = fscod2 < SAMPLE_RATES.length ? SAMPLE_RATES[fscod2] / 2 : -1;
            blocks = 6;
        }
        if (sampleRate <= 0) {
            return false;
        }
        if (!formatSent) {
            output.format(new Format(null, enhanced ? "audio/eac3" : "audio/ac3", -1));
            formatSent = true;
        }
        sampleSize = size;
        sampleDurationUs = 1000000L * blocks * 256 / sampleRate;
        return true;
    }
}
