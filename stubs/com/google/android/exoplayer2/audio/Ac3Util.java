/*
 * Stand-in for ExoPlayer's Ac3Util (com.google.android.exoplayer2.audio, not served): own code,
 * the one call the project's Ac3Extractor copy makes, worked out from the AC-3 / E-AC-3 sync frame
 * layout of ATSC A/52 (sync word, CRC or stream info, then fscod/frmsizecod and bsid).
 * (ExoPlayer is not served in any version; this file is written for this project from the
 * callers, not taken from ExoPlayer's source.)
 */
package com.google.android.exoplayer2.audio;

public final class Ac3Util {

    /** Nominal bit rates (kbit/s) of AC-3, one per pair of frmsizecod values. */
    private static final int[] BITRATES_KBPS = {
        32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320, 384, 448, 512, 576, 640
    };

    /** Samples per AC-3 sync frame (six blocks of 256). */
    private static final int SAMPLES_PER_FRAME = 1536;

    private static final int[] SAMPLE_RATES = {48000, 44100, 32000};

    private Ac3Util() {
    }

    /**
     * Size in bytes of the sync frame whose header starts at {@code data[0]} (at least six bytes),
     * or -1 when the header holds a reserved sample-rate or frame-size code.
     */
    public static int parseAc3SyncframeSize(byte[] data) {
        if (data.length < 6) {
            return -1;
        }
        int bsid = (data[5] & 0xFF) >> 3;
        if (bsid > 10) {
            // E-AC-3: an 11-bit frmsiz field gives the frame size in 16-bit words, minus one.
            int words = (((data[2] & 0x07) << 8) | (data[3] & 0xFF)) + 1;
            return words * 2;
        }
        int fscod = (data[4] & 0xC0) >> 6;
        int frmsizecod = data[4] & 0x3F;
        if (fscod >= SAMPLE_RATES.length || frmsizecod / 2 >= BITRATES_KBPS.length) {
            return -1;
        }
        int bitrate = BITRATES_KBPS[frmsizecod / 2] * 1000;
        int sampleRate = SAMPLE_RATES[fscod];
        // Bits per frame / 16 = words per frame; at 44.1 kHz the division is not exact and odd
        // frame-size codes carry one padding word.
        int words = (int) ((long) bitrate * SAMPLES_PER_FRAME / sampleRate / 16);
        if (sampleRate == 44100) {
            words += frmsizecod % 2;
        }
        return words * 2;
    }
}
