/*
 * Stand-in for ExoPlayer's TimestampAdjuster (com.google.android.exoplayer2.util, not served): own
 * code, type only (the project's SectionReader copy passes one along unread).
 * (ExoPlayer is not served in any version; this file is written for this project from the
 * callers, not taken from ExoPlayer's source.)
 */
package com.google.android.exoplayer2.util;

public final class TimestampAdjuster {
}
