/*
 * Generic codec contract: take an input buffer, fill and queue it, then dequeue output. E is the
 * checked failure type.
 */
package unnamed;

public abstract interface Decoder<I, O, E extends Exception>
{
    public abstract void flush();

    public abstract void release();

    public abstract I dequeueInputBuffer()
            throws E;

    public abstract void queueInputBuffer(I paramI)
            throws E;

    public abstract O dequeueOutputBuffer()
            throws E;

    public abstract String getName();
}
