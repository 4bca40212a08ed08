/*
 * Stand-in for ExoPlayer's DownloaderConstructorHelper (com.google.android.exoplayer2.offline, not
 * served): own code, type only (the project's downloader copies pass it along).
 * (ExoPlayer is not served in any version; this file is written for this project from the
 * callers, not taken from ExoPlayer's source.)
 */
package com.google.android.exoplayer2.offline;

public final class DownloaderConstructorHelper {
}
