/*
 * Chunk source for a Smooth Streaming manifest that can take an updated manifest after creation.
 * Its Factory builds one per stream-element index, given the track selection, encryption boxes and
 * an optional transfer listener.
 */
package unnamed;

import android.support.annotation.Nullable;

public abstract interface SsChunkSource
        extends ChunkSource
{
    public abstract void updateManifest(com.google.android.exoplayer2.source.smoothstreaming.manifest.SsManifest manifest);

    public static abstract interface Factory
    {
        public abstract SsChunkSource createChunkSource(com.google.android.exoplayer2.upstream.LoaderErrorThrower upstream, com.google.android.exoplayer2.source.smoothstreaming.manifest.SsManifest manifest, int index, com.google.android.exoplayer2.trackselection.TrackSelection trackSelection, TrackEncryptionBox[] trackEncryptionBoxes, @Nullable com.google.android.exoplayer2.upstream.TransferListener optionalUpstream);
    }
}
