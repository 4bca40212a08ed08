/*
 * Stand-in for ExoPlayer's SimpleSubtitleDecoder (com.google.android.exoplayer2.text, not served):
 * own code, type only: the named base whose decode hook the project's DvbSubtitleDecoder copy
 * overrides.
 * (ExoPlayer is not served in any version; this file is written for this project from the
 * callers, not taken from ExoPlayer's source.)
 */
package com.google.android.exoplayer2.text;

public abstract class SimpleSubtitleDecoder {

    private final String name;

    protected SimpleSubtitleDecoder(String name) {
        this.name = name;
    }

    public final String getName() {
        return name;
    }

    /**
     * Decodes {@code length} bytes of {@code data} into a subtitle; {@code reset} drops what was
     * kept from earlier data first.
     */
    protected abstract Subtitle decode(byte[] data, int length, boolean reset);
}
