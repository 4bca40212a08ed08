/*
 * Stand-in for ExoPlayer's PositionHolder (com.google.android.exoplayer2.extractor, not served),
 * under the name the project's copies in package unnamed use: own code, a holder through which an
 * extractor asks for a seek to a byte position.
 * (ExoPlayer is not served in any version; this file is written for this project from the
 * callers, not taken from ExoPlayer's source.)
 */
package unnamed;

public final class PositionHolder {

    /** The byte position to continue reading from. */
    public long position;
}
