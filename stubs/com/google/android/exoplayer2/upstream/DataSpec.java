/*
 * Stand-in for ExoPlayer's DataSpec (com.google.android.exoplayer2.upstream, not served): own
 * code, a value object naming a byte range of a URI (the obfuscated upstream.o of
 * IndexedMediaChunk is this type).
 * (ExoPlayer is not served in any version; this file is written for this project from the
 * callers, not taken from ExoPlayer's source.)
 */
package com.google.android.exoplayer2.upstream;

import android.net.Uri;

import com.google.android.exoplayer2.C;

public final class DataSpec {

    public final Uri uri;
    /** Offset of the range's first byte within the whole resource. */
    public final long absoluteStreamPosition;
    /** Length of the range, or C.LENGTH_UNSET (-1) for "up to the end". */
    public final long length;
    /** Key of the range in a cache, or null. */
    public final String key;

    /** The whole resource. */
    public DataSpec(Uri uri) {
        this(uri, 0, C.LENGTH_UNSET, null);
    }

    public DataSpec(Uri uri, long absoluteStreamPosition, long length, String key) {
        if (absoluteStreamPosition < 0 || (length <= 0 && length != C.LENGTH_UNSET)) {
            throw new IllegalArgumentException(
                    "bad range: position " + absoluteStreamPosition + ", length " + length);
        }
        this.uri = uri;
        this.absoluteStreamPosition = absoluteStreamPosition;
        this.length = length;
        this.key = key;
    }

    /** The part of this range that starts {@code offset} bytes into it. */
    public DataSpec subrange(long offset) {
        if (offset == 0) {
            return this;
        }
        long remaining = length == C.LENGTH_UNSET ? C.LENGTH_UNSET : length - offset;
        return new DataSpec(uri, absoluteStreamPosition + offset, remaining, key);
    }

    @Override
    public String toString() {
        return "DataSpec[" + uri + ", " + absoluteStreamPosition + ", " + length + ", " + key + "]";
    }
}
