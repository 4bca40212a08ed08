/*
 * Describes seeking in a media stream: whether seeking is possible, the duration in microseconds,
 * and the SeekPoints around a requested time. ConstantSeekMap cannot seek and returns the same
 * point pair for every query. SeekPoints holds a start and an end point, both the same point when
 * it is built from one.
 */
package unnamed;

import android.support.annotation.Nullable;

import com.google.android.exoplayer2.util.Assertions;

public interface SeekMap {

    boolean isSeekable();

    long getDurationUs();

    SeekMap.SeekPoints getSeekPoints(long timeUs);

    final class ConstantSeekMap implements SeekMap {
        private final long durationUs;
        private final SeekMap.SeekPoints seekPoints;

        public ConstantSeekMap(long durationUs) {
            this(durationUs, 0L);
        }

        public ConstantSeekMap(long durationUs, long position) {
            this.durationUs = durationUs;
            // Position 0 reuses SeekPoint.START; otherwise a point at time 0 is made. Example:
            // ConstantSeekMap(5000000L, 1024L) gives start and end both at time 0 and position
            // 1024.
            this.seekPoints = new SeekMap.SeekPoints(position == 0L?SeekPoint.START:new SeekPoint(0L, position));
        }

        @Override
        public long getDurationUs() {
            return this.durationUs;
        }

        @Override
        public SeekMap.SeekPoints getSeekPoints(long timeUs) {
            // timeUs is ignored; every query returns the same pair.
            return this.seekPoints;
        }

        @Override
        public boolean isSeekable() {
            return false;
        }
    }

    final class SeekPoints {
        public final SeekPoint start;
        public final SeekPoint end;

        public SeekPoints(SeekPoint point) {
            this(point, point);
        }

        public SeekPoints(SeekPoint start, SeekPoint end) {
            Assertions.checkNotNull(start);
            this.start = start;
            Assertions.checkNotNull(end);
            this.end = end;
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            if(this == obj) {
                return true;
            } else if(obj != null && SeekMap.SeekPoints.class == obj.getClass()) {
                SeekMap.SeekPoints other = (SeekMap.SeekPoints)obj;
                return this.start.equals(other.start) && this.end.equals(other.end);
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            int result = this.start.hashCode();
            result = 31 * result + this.end.hashCode();
            return result;
        }

        @Override
        public String toString() {
            // Prints one point when start equals end, as "[p]", and otherwise "[p1, p2]".
            return "[" + this.start + (this.start.equals(this.end)?"":", " + this.end) + "]";
        }
    }
}
