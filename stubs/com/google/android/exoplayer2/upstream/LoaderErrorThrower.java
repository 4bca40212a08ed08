/*
 * Stand-in for ExoPlayer's LoaderErrorThrower (com.google.android.exoplayer2.upstream, not
 * served): own code, type only (the obfuscated upstream.D in the project's SsChunkSource copy).
 * (ExoPlayer is not served in any version; this file is written for this project from the
 * callers, not taken from ExoPlayer's source.)
 */
package com.google.android.exoplayer2.upstream;

public interface LoaderErrorThrower {
}
