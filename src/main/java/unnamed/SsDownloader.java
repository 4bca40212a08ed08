/*
 * Downloads a SmoothStreaming presentation through ExoPlayer's SegmentDownloader. The base class
 * asks getManifest to load and parse the manifest, then asks getSegments for the list of chunks to
 * fetch; this class supplies both. The manifest URI is normalized with SsUtil.fixManifestUri
 * before it reaches the base class.
 */
package unnamed;

import android.net.Uri;

import com.google.android.exoplayer2.offline.DownloaderConstructorHelper;
import com.google.android.exoplayer2.offline.SegmentDownloader;
import com.google.android.exoplayer2.offline.StreamKey;
import com.google.android.exoplayer2.source.smoothstreaming.manifest.SsManifest;
import com.google.android.exoplayer2.source.smoothstreaming.manifest.SsManifestParser;
import com.google.android.exoplayer2.source.smoothstreaming.manifest.SsUtil;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.ParsingLoadable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * A {@link SegmentDownloader} for SmoothStreaming.
 */
public final class SsDownloader extends SegmentDownloader<SsManifest> {

  public SsDownloader(
      Uri uri, List<StreamKey> streamKeys, DownloaderConstructorHelper constructorHelper) {
    super(SsUtil.fixManifestUri(uri), streamKeys, constructorHelper);
  }

  /**
   * Loads and parses through the given data source with SsManifestParser; an IOException
   * propagates to the caller.
   */
  @Override
  protected SsManifest getManifest(DataSource dataSource, Uri uri)
      throws IOException {
    // 4 is the manifest data type
    return ParsingLoadable.load(dataSource, new SsManifestParser(), uri, 4);
  }

  @Override
  protected List<Segment> getSegments(DataSource dataSource, SsManifest manifest, boolean allowIncompleteList) {
    ArrayList<Segment> mediaSegments = new ArrayList<>();
    // Produces one segment for every stream element, every format and every chunk. For example, 2
    // elements with 3 formats and 10 chunks each give 60 segments. The start time depends only on
    // the chunk index, so all formats of one element share the same times.
    for (SsManifest.StreamElement streamElement : manifest.streamElements) {
      for (int i = 0; i < streamElement.formats.length; i++) {
        for (int j = 0; j < streamElement.chunkCount; j++) {
          DataSpec dataSpec =
              new DataSpec(streamElement.buildRequestUri(i, j));
          mediaSegments.add(
              new Segment(streamElement.getStartTimeUs(j), dataSpec));
        }
      }
    }
    return mediaSegments;
  }
}
