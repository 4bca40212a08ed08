package unnamed;

/**
 * Creates arrays of {@link Extractor}s.
 */
public interface ExtractorsFactory {

  /**
   * Returns an array of {@link Extractor} instances.
   *
   * @return An array of {@link Extractor} instances.
   */
  Extractor[] createExtractors();

}
