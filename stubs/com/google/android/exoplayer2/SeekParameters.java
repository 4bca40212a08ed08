/*
 * Stand-in for ExoPlayer's SeekParameters (com.google.android.exoplayer2, not served): own code,
 * type only (the project's ChunkSource copy names it in a signature).
 */
package com.google.android.exoplayer2;

public final class SeekParameters {
}
