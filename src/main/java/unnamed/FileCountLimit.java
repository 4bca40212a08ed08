/*
 * An eviction policy that accepts while the count passed in stays within a positive maximum.
 */
package unnamed;

import java.io.File;

public class FileCountLimit extends CacheEvictionPolicy  {
  private final int maxCount;

  public FileCountLimit(int maxCount) {
    if (maxCount <= 0)
      throw new IllegalArgumentException("Max count must be positive number!");

      this.maxCount = maxCount;
    }

    @Override
    protected boolean accept(File file, long size, int count) {
      // With maxCount 3, a count of 3 is accepted and 4 is not.
      return count <= this.maxCount;
  }
}
