/*
 * Stand-in for ExoPlayer's TransferListener (com.google.android.exoplayer2.upstream, not served):
 * own code, type only (the obfuscated upstream.J in the project's SsChunkSource copy).
 */
package com.google.android.exoplayer2.upstream;

public interface TransferListener {
}
