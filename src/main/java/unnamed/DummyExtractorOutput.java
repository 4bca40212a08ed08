/*
 * ExtractorOutput that ignores tracks and seek maps, returning a new DummyTrackOutput per track
 * call.
 */
package unnamed;

public final class DummyExtractorOutput implements ExtractorOutput {

  @Override
  public TrackOutput track(int id, int type) {
    return new DummyTrackOutput();
  }

  @Override
  public void endTracks() {

  }

  @Override
  public void seekMap(SeekMap seekMap) {

  }
}
