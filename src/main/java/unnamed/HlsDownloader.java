/*
 * Lists the files to fetch or delete for an HLS stream as ExoPlayer SegmentDownloader segments.
 * getManifest loads the top-level playlist, and getSegments expands it into media playlist URIs. A
 * master playlist yields the resolved URIs of its variant, audio and subtitle playlists. Each
 * media playlist is then loaded in turn and contributes itself, its initialization segments, its
 * encryption keys and its media segments. loadManifest is the one parsing path both steps share.
 */
package unnamed;

import android.net.Uri;

import com.google.android.exoplayer2.offline.DownloaderConstructorHelper;
import com.google.android.exoplayer2.offline.SegmentDownloader;
import com.google.android.exoplayer2.offline.StreamKey;
import com.google.android.exoplayer2.source.hls.playlist.HlsMasterPlaylist;
import com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylist;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistParser;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.ParsingLoadable;
import com.google.android.exoplayer2.util.UriUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/** Downloads HLS streams. */

public final class HlsDownloader extends SegmentDownloader<HlsPlaylist> {

  /**
   * @param uri The {@link Uri} of the HLS stream.
   * @param streamKeys Keys defining the streams to download.
   * @param constructorHelper {@link DownloaderConstructorHelper} instance.
   */
  public HlsDownloader(Uri uri, List<StreamKey> streamKeys,
      DownloaderConstructorHelper constructorHelper) {
    super(uri, streamKeys, constructorHelper);
  }

  @Override
  protected HlsPlaylist getManifest(DataSource dataSource, Uri uri)
      throws IOException {
    return loadManifest(dataSource, uri);
  }

  @Override
  protected List<Segment> getSegments(DataSource dataSource, HlsPlaylist playlist,
                                      boolean removing) throws IOException {
    ArrayList<Uri> mediaPlaylistUris = new ArrayList<>();
    if (playlist instanceof HlsMasterPlaylist) {
      HlsMasterPlaylist masterPlaylist = (HlsMasterPlaylist) playlist;
      addResolvedUris(masterPlaylist.baseUri, masterPlaylist.variants, mediaPlaylistUris);
      addResolvedUris(masterPlaylist.baseUri, masterPlaylist.audios, mediaPlaylistUris);
      addResolvedUris(masterPlaylist.baseUri, masterPlaylist.subtitles, mediaPlaylistUris);
    } else {
      // A media playlist given directly is its own only entry, with its baseUri parsed back into a
      // Uri.
      mediaPlaylistUris.add(Uri.parse(playlist.baseUri));
    }

    ArrayList<Segment> segments = new ArrayList<>();
    // Shared across every media playlist, so a key URI used by several renditions is listed once
    // for the whole stream, not once per playlist.
    HashSet<Uri> seenEncryptionKeyUris = new HashSet<>();
    for (Uri mediaPlaylistUri : mediaPlaylistUris) {
      HlsMediaPlaylist mediaPlaylist;
      try {
        // The parser may return either playlist kind, and a media playlist is expected here. The
        // playlist file itself is added as a segment alongside its media.
        mediaPlaylist = (HlsMediaPlaylist) loadManifest(dataSource, mediaPlaylistUri);
        segments.add(new Segment(mediaPlaylist.startTimeUs,
            new DataSpec(mediaPlaylistUri)));
      } catch (IOException e) {
        // When downloading, an unreadable playlist fails the whole call. When removing, the
        // playlist entry is still listed, but its media segments cannot be enumerated and are
        // skipped.
        if (!removing) {
          throw e;
        } else {
          // Generate a segment to remove that is as small as possible.
          segments.add(new Segment(0, new DataSpec(mediaPlaylistUri)));
          continue;
        }
      }
      HlsMediaPlaylist.Segment lastKeySegment = null;
      List<HlsMediaPlaylist.Segment> hlsSegments = mediaPlaylist.segments;
      for (int i = 0; i < hlsSegments.size(); i++) {
        HlsMediaPlaylist.Segment hlsSegment = hlsSegments.get(i);
        HlsMediaPlaylist.Segment keySegment = hlsSegment.initializationSegment;
        // Reference comparison against the previous initialization segment only. Consecutive
        // segments sharing one list it once, but one that returns later is listed again: init X
        // for A and B, Y for C, X for D gives X, A, B, Y, C, X, D.
        if (keySegment != null && keySegment != lastKeySegment) {
          addSegment(segments, mediaPlaylist, keySegment, seenEncryptionKeyUris);
          lastKeySegment = keySegment;
        }
        addSegment(segments, mediaPlaylist, hlsSegment, seenEncryptionKeyUris);
      }
    }

    return segments;
  }

  /**
   * Resolves each rendition URL against the master playlist's base and appends the results in list
   * order; an empty list adds nothing.
   */
  private static void addResolvedUris(String baseUri, List<HlsMasterPlaylist.HlsUrl> urls,
      List<Uri> out) {
    for (int i = 0; i < urls.size(); i++) {
      out.add(UriUtil.resolveToUri(baseUri, urls.get(i).url));
    }
  }

  /**
   * Emits an optional key segment, then the media segment, both stamped with the same absolute
   * start time.
   */
  private static void addSegment(ArrayList<Segment> segments,
      HlsMediaPlaylist mediaPlaylist, HlsMediaPlaylist.Segment hlsSegment,
      HashSet<Uri> seenEncryptionKeyUris) {
    // Absolute start: a playlist start of 10,000,000 us plus a relative start of 4,000,000 us
    // gives 14,000,000 us.
    long startUs = mediaPlaylist.startTimeUs + hlsSegment.relativeStartTimeUs;
    String encryptionKeyUri = hlsSegment.fullSegmentEncryptionKeyUri;
    if (encryptionKeyUri != null) {
      Uri keyUri = UriUtil.resolveToUri(mediaPlaylist.baseUri, encryptionKeyUri);
      // HashSet.add returns false for a URI already seen, so a key is listed only before the first
      // segment that uses it, carrying that segment's start time.
      if (seenEncryptionKeyUris.add(keyUri)) {
        segments.add(new Segment(startUs,
                new DataSpec(keyUri)));
      }
    }
    Uri segmentUri = UriUtil.resolveToUri(mediaPlaylist.baseUri, hlsSegment.url);
    // The byte range offset and length narrow the request to this segment's part of the resource.
    segments.add(new Segment(startUs,
        new DataSpec(segmentUri, hlsSegment.byterangeOffset, hlsSegment.byterangeLength, null)));
  }

  /**
   * Top-level and media playlists both go through HlsPlaylistParser, which yields a master or
   * media playlist depending on content; hence the cast in getSegments.
   */
  private static HlsPlaylist loadManifest(DataSource dataSource, Uri uri)
      throws IOException {
    return ParsingLoadable.load(dataSource, new HlsPlaylistParser(), uri, 4);
  }

}
