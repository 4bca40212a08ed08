/*
 * Mutable holder for a Chunk and its loaded flag; clear resets both.
 */
package unnamed;

public final class ChunkHolder {
  public Chunk item;
  public boolean loaded;

  public void clear() {
    item  = null;
    loaded = false;
  }
}
