/*
 * Stand-in for ExoPlayer's StreamKey (com.google.android.exoplayer2.offline, not served): own
 * code, type only (the project's downloader copies pass lists of them along).
 * (ExoPlayer is not served in any version; this file is written for this project from the
 * callers, not taken from ExoPlayer's source.)
 */
package com.google.android.exoplayer2.offline;

public final class StreamKey {
}
