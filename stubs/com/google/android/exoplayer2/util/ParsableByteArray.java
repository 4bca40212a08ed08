/*
 * Stand-in for ExoPlayer's ParsableByteArray (com.google.android.exoplayer2.util, not served): own
 * code written from what the project's copies in package unnamed call. A big-endian read cursor
 * over a byte array, with a limit that marks the end of the valid bytes.
 * (ExoPlayer is not served in any version; this file is written for this project from the
 * callers, not taken from ExoPlayer's source.)
 */
package com.google.android.exoplayer2.util;

public final class ParsableByteArray {

    /** The bytes; callers may fill them directly (e.g. by peeking into them). */
    public byte[] data;

    private int position;
    private int limit;

    /** Creates an array of the given size, all of it valid. */
    public ParsableByteArray(int size) {
        this(new byte[size]);
    }

    /** Wraps the given bytes, all of them valid. */
    public ParsableByteArray(byte[] data) {
        this.data = data;
        this.limit = data.length;
    }

    /**
     * Rewinds to position 0 and makes {@code limit} bytes valid; a larger array replaces the
     * current one (with fresh, zeroed bytes) when it is too small.
     */
    public void reset(int limit) {
        if (limit > data.length) {
            data = new byte[limit];
        }
        this.position = 0;
        this.limit = limit;
    }

    /** Number of valid bytes after the position. */
    public int bytesLeft() {
        return limit - position;
    }

    /** Size of the backing array. */
    public int capacity() {
        return data.length;
    }

    public void setLimit(int limit) {
        if (limit < 0 || limit > data.length) {
            throw new IllegalArgumentException("limit " + limit + " outside 0.." + data.length);
        }
        this.limit = limit;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        if (position < 0 || position > limit) {
            throw new IllegalArgumentException("position " + position + " outside 0.." + limit);
        }
        this.position = position;
    }

    public void skipBytes(int count) {
        setPosition(position + count);
    }

    /** Copies {@code length} bytes from the position into {@code buffer} at {@code offset}. */
    public void readBytes(byte[] buffer, int offset, int length) {
        if (length > bytesLeft()) {
            throw new IndexOutOfBoundsException(length + " bytes asked, " + bytesLeft() + " left");
        }
        System.arraycopy(data, position, buffer, offset, length);
        position += length;
    }

    public int readUnsignedByte() {
        need(1);
        return data[position++] & 0xFF;
    }

    public int readUnsignedShort() {
        need(2);
        int value = ((data[position] & 0xFF) << 8) | (data[position + 1] & 0xFF);
        position += 2;
        return value;
    }

    public int readUnsignedInt24() {
        need(3);
        int value = ((data[position] & 0xFF) << 16)
                | ((data[position + 1] & 0xFF) << 8)
                | (data[position + 2] & 0xFF);
        position += 3;
        return value;
    }

    public long readUnsignedInt() {
        need(4);
        long value = ((long) (data[position] & 0xFF) << 24)
                | ((data[position + 1] & 0xFF) << 16)
                | ((data[position + 2] & 0xFF) << 8)
                | (data[position + 3] & 0xFF);
        position += 4;
        return value;
    }

    /** Reads four bytes of which only the low seven bits count (as in ID3 tag sizes). */
    public int readSynchSafeInt() {
        need(4);
        int value = 0;
        for (int i = 0; i < 4; i++) {
            value = (value << 7) | (data[position + i] & 0x7F);
        }
        position += 4;
        return value;
    }

    private void need(int count) {
        if (count > bytesLeft()) {
            throw new IndexOutOfBoundsException(count + " bytes asked, " + bytesLeft() + " left");
        }
    }
}
