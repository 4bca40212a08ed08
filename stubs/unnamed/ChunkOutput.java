/*
 * Stand-in for ExoPlayer's BaseMediaChunkOutput (not served), under the name the project's
 * IndexedMediaChunk copy uses: own code, type only.
 * (ExoPlayer is not served in any version; this file is written for this project from the
 * callers, not taken from ExoPlayer's source.)
 */
package unnamed;

public interface ChunkOutput {

    /** The current write index of each sample queue that the chunk writes to. */
    int[] getWriteIndices();
}
