/*
 * Stand-in for ExoPlayer's TimestampAdjuster (com.google.android.exoplayer2.util, not served): own
 * code, type only (the project's SectionReader copy passes one along unread).
 */
package com.google.android.exoplayer2.util;

public final class TimestampAdjuster {
}
