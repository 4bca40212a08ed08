package unnamed;

import android.net.Uri;
import android.support.annotation.Nullable;

import com.google.android.exoplayer2.util.UriUtil;

/**
 * Defines a range within a resource identified by a reference URI.
 */
public final class RangedUri {

  private final String referenceUri;
  public final long length;
  public final long start;

  private int hashCodeCache;

  /**
   * @param referenceUri The reference URI, or null for an empty reference URI.
   * @param start The start of the range.
   * @param length The length of the range, or -1 to indicate that the range is unbounded.
   */
  public RangedUri(@Nullable String referenceUri, long start, long length) {
    // Null is stored as "", so equals, hashCode and resolution never meet a null reference URI.
    this.referenceUri = referenceUri == null ? "" : referenceUri;
    this.start = start;
    this.length = length;
  }

  /**
   * Attempts to merge this {@link RangedUri} with another. Returns the merged {@link RangedUri}, or
   * null if merging is not possible. For the merge to be possible, the following conditions must be
   * met:
   *
   * <ul>
   *   <li>Both reference URIs must resolve to the same URI against the given base.
   *   <li>One {@link RangedUri} must be immediately adjacent to the other.
   * </ul>
   *
   * @param other The {@link RangedUri} to merge.
   * @param playbackPath The base URI against which the reference URIs are resolved.
   * @return The merged {@link RangedUri}, or null if merging is not possible.
   */
  @Nullable
  public RangedUri attemptMerge(@Nullable RangedUri other, String playbackPath) {
    // Both references are resolved against the same base, so a relative and an absolute form of
    // one resource compare equal.
    String resolvedUriString = resolveUriString(playbackPath);
    if (other == null
        || !resolvedUriString.equals(other.resolveUriString(playbackPath))) {
      return null;
    }
    // Only a bounded range can be followed, e.g. start 0 length 100 plus start 100 length 50 gives
    // start 0 length 150. An unbounded other keeps the merge unbounded.
    if (length != -1L && start + length == other.start) {
      // Other immediately follows this.
      return new RangedUri(
          resolvedUriString,
          start,
          other.length == -1L ? -1L : length + other.length);
    } else if (other.length != -1L && other.start + other.length == start) {
      // This immediately follows other.
      return new RangedUri(
          resolvedUriString,
          other.start,
          length == -1L ? -1L : other.length + length);
    } else {
      // Ranges are disjoint.
      return null;
    }
  }

  @Override
  public boolean equals(@Nullable Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }
    RangedUri other = (RangedUri) obj;
    return start == other.start
        && length == other.length
        && referenceUri.equals(other.referenceUri);
  }

  @Override
  public int hashCode() {
    // 0 means not yet computed; a real hash of 0 is just recomputed each call, with the same
    // result since all fields are final.
    if (hashCodeCache == 0) {
      int result = 17;
      // The long is narrowed to its low 32 bits; equal objects still get equal hashes because
      // equals compares the full values.
      result = 31 * result + (int) start;
      result = 31 * result + (int) length;
      result = 31 * result + referenceUri.hashCode();
      hashCodeCache = result;
    }
    return hashCodeCache;
  }

  /**
   * Returns the reference URI resolved against the given base URI.
   *
   * @param mediaPlaylistPath The base URI against which the reference URI is resolved.
   * @return The resolved {@link Uri}.
   */
  public Uri resolveUri(String mediaPlaylistPath) {
    return UriUtil.resolveToUri(
        mediaPlaylistPath, referenceUri);
  }

  /**
   * Returns the reference URI resolved against the given base URI.
   *
   * @param mediaPlaylistPath The base URI against which the reference URI is resolved.
   * @return The resolved URI.
   */
  public String resolveUriString(String mediaPlaylistPath) {
    return UriUtil.resolve(mediaPlaylistPath, referenceUri);
  }

  @Override
  public String toString() {
    return "RangedUri(referenceUri=" + referenceUri + ", start=" + start + ", length=" + length + ")";
  }

}
