/*
 * Stand-in for ExoPlayer's TrackEncryptionBox (not served), under the name the project's
 * SsChunkSource copy uses in a signature: own code, type only.
 * (ExoPlayer is not served in any version; this file is written for this project from the
 * callers, not taken from ExoPlayer's source.)
 */
package unnamed;

public final class TrackEncryptionBox {
}
