package unnamed;

/**
 * Receives stream level data from an extractor.
 */
public interface ExtractorOutput {

  /**
   * Passes a {@link SeekMap} of the stream.
   *
   * @param seekMap The {@link SeekMap}.
   */
  void seekMap(SeekMap seekMap);

  /**
   * Signals that all tracks have been identified.
   */
  void endTracks();

  /**
   * Returns the {@link TrackOutput} for a specific track.
   *
   * @param id A track identifier.
   * @param type The type of the track.
   * @return The {@link TrackOutput} for the given track identifier.
   */
  TrackOutput track(int id, int type);

}
