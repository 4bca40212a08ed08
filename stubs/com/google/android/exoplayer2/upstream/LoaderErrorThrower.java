/*
 * Stand-in for ExoPlayer's LoaderErrorThrower (com.google.android.exoplayer2.upstream, not
 * served): own code, type only (the obfuscated upstream.D in the project's SsChunkSource copy).
 */
package com.google.android.exoplayer2.upstream;

public interface LoaderErrorThrower {
}
