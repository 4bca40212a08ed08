/*
 * Stand-in for ExoPlayer's SeekPoint (com.google.android.exoplayer2.extractor, not served), under
 * the name the project's SeekMap copy uses: own code, a value class pairing a time with the byte
 * position to read from for it.
 * (ExoPlayer is not served in any version; this file is written for this project from the
 * callers, not taken from ExoPlayer's source.)
 */
package unnamed;

public final class SeekPoint {

    /** Time 0 at byte 0. */
    public static final SeekPoint START = new SeekPoint(0, 0);

    public final long timeUs;
    public final long position;

    public SeekPoint(long timeUs, long position) {
        this.timeUs = timeUs;
        this.position = position;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || obj.getClass() != SeekPoint.class) {
            return false;
        }
        SeekPoint other = (SeekPoint) obj;
        return timeUs == other.timeUs && position == other.position;
    }

    @Override
    public int hashCode() {
        return 31 * Long.valueOf(timeUs).hashCode() + Long.valueOf(position).hashCode();
    }

    @Override
    public String toString() {
        return "[timeUs=" + timeUs + ", position=" + position + "]";
    }
}
