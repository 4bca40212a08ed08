/*
 * Stand-in for ExoPlayer's SsUtil (com.google.android.exoplayer2.source.smoothstreaming.manifest,
 * not served): own code. A SmoothStreaming URI may name the publishing point rather than its
 * manifest; the manifest is the "Manifest" resource below it.
 * (ExoPlayer is not served in any version; this file is written for this project from the
 * callers, not taken from ExoPlayer's source.)
 */
package com.google.android.exoplayer2.source.smoothstreaming.manifest;

import android.net.Uri;

public final class SsUtil {

    private SsUtil() {
    }

    /** The URI of the manifest: {@code uri} itself if it already names one, else uri/Manifest. */
    public static Uri fixManifestUri(Uri uri) {
        String last = uri.getLastPathSegment();
        if (last != null && last.toLowerCase(java.util.Locale.US).startsWith("manifest")) {
            return uri;
        }
        return Uri.withAppendedPath(uri, "Manifest");
    }
}
