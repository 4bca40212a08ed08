/*
 * Describes one media segment that covers the whole period. Every segment number maps to the same
 * RangedUri. The segment starts at time 0, lasts periodDurationUs, and the count is always 1.
 */
package unnamed;

import com.google.android.exoplayer2.source.dash.DashSegmentIndex;

/**
 * A {@link DashSegmentIndex} that defines a single media segment.
 */
final class SingleSegmentIndex implements DashSegmentIndex {

    private final RangedUri segment;

    /**
     * Constructor.
     *
     * @param segment The {@link RangedUri} defining the segment.
     */
    public SingleSegmentIndex(RangedUri segment) {
        this.segment = segment;
    }

    @Override
    public RangedUri getSegmentUrl(long segmentNum) {
        // segmentNum is ignored, so any number, in range or not, yields the single segment.
        return segment;
    }

    @Override
    public long getFirstSegmentNum() {
        return 0;
    }

    @Override
    public int getSegmentCount(long periodDurationUs) {
        return 1;
    }

    @Override
    public long getTimeUs(long segmentNum) {
        return 0;
    }

    @Override
    public long getDurationUs(long segmentNum, long periodDurationUs) {
        // Example: for a 10,000,000 µs period the one segment lasts 10,000,000 µs.
        return periodDurationUs;
    }

    @Override
    public long getSegmentNum(long timeUs, long periodDurationUs) {
        // Every time position falls in segment 0.
        return 0L;
    }

    @Override
    public boolean isExplicit() {
        return true;
    }
}
