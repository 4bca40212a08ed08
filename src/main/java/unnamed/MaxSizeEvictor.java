/*
 * Eviction policy that keeps the cache while its total size stays at or below a fixed positive
 * maximum, ignoring file count.
 */
package unnamed;

import java.io.File;

/**
 * 根据文件夹的总大小限制最大值
 */
public class MaxSizeEvictor extends CacheEvictionPolicy {

  private final long maxSize;

  public MaxSizeEvictor(long maxSize) {
    if (maxSize <= 0) {
      throw new IllegalArgumentException("Max size must be positive number!");
    }
    this.maxSize = maxSize;
  }

  @Override
  protected boolean isWithinLimit(File cacheFile, long cacheSize, int cacheCount) {
    // Equality passes: a size of 100 with a maximum of 100 is within the limit.
    return cacheSize <= maxSize;
  }
}
