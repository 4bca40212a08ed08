/*
 * Stand-in for ExoPlayer's Util (com.google.android.exoplayer2.util, not served): own code with
 * the helpers that the project's copies in package unnamed call (the obfuscated util.M of
 * SectionReader is this class).
 * (ExoPlayer is not served in any version; this file is written for this project from the
 * callers, not taken from ExoPlayer's source.)
 */
package com.google.android.exoplayer2.util;

import com.google.android.exoplayer2.upstream.DataSource;

import java.io.IOException;

public final class Util {

    /** Generator polynomial of the MPEG-2 CRC-32 (big-endian, no reflection, no final xor). */
    private static final int CRC32_MPEG2_POLYNOMIAL = 0x04C11DB7;

    private Util() {
    }

    /** Whether both are null or {@code a.equals(b)}. */
    public static boolean areEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    /**
     * Index of the last element below {@code value} (or at most {@code value} when
     * {@code inclusive}) in an ascending array; -1 when there is none, or 0 when
     * {@code stayInBounds}.
     */
    public static int binarySearchFloor(long[] array, long value, boolean inclusive,
            boolean stayInBounds) {
        // First index whose element is past the bound; the floor is the one before it.
        int low = 0;
        int high = array.length;
        while (low < high) {
            int mid = (low + high) >>> 1;
            boolean within = inclusive ? array[mid] <= value : array[mid] < value;
            if (within) {
                low = mid + 1;
            } else {
                high = mid;
            }
        }
        int index = low - 1;
        return stayInBounds ? Math.max(0, index) : index;
    }

    /**
     * Index of the first element above {@code value} (or at least {@code value} when
     * {@code inclusive}) in an ascending array; {@code array.length} when there is none, or the
     * last index when {@code stayInBounds}.
     */
    public static int binarySearchCeil(long[] array, long value, boolean inclusive,
            boolean stayInBounds) {
        int low = 0;
        int high = array.length;
        while (low < high) {
            int mid = (low + high) >>> 1;
            boolean before = inclusive ? array[mid] < value : array[mid] <= value;
            if (before) {
                low = mid + 1;
            } else {
                high = mid;
            }
        }
        return stayInBounds ? Math.min(array.length - 1, low) : low;
    }

    /** Closes the source, ignoring a failure to close. */
    public static void closeQuietly(DataSource dataSource) {
        try {
            if (dataSource != null) {
                dataSource.close();
            }
        } catch (IOException e) {
            // Nothing more can be done with a source that fails to close.
        }
    }

    /**
     * The characters of a short ASCII string (at most four) packed big-endian into an int, e.g.
     * "ID3" gives 0x494433.
     */
    public static int getIntegerCodeForString(String string) {
        int length = string.length();
        if (length > 4) {
            throw new IllegalArgumentException("more than four characters: " + string);
        }
        int result = 0;
        for (int i = 0; i < length; i++) {
            result = (result << 8) | (string.charAt(i) & 0xFF);
        }
        return result;
    }

    /**
     * MPEG-2 CRC-32 of {@code bytes[start..end)}, continuing from {@code initialValue}. Run over a
     * section that ends with its own CRC field, it gives 0 when the section is intact.
     */
    public static int crc(byte[] bytes, int start, int end, int initialValue) {
        int crc = initialValue;
        for (int i = start; i < end; i++) {
            crc ^= (bytes[i] & 0xFF) << 24;
            for (int bit = 0; bit < 8; bit++) {
                crc = (crc & 0x80000000) != 0 ? (crc << 1) ^ CRC32_MPEG2_POLYNOMIAL : crc << 1;
            }
        }
        return crc;
    }
}
