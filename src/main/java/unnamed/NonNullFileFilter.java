/*
 * Predicate that passes every non-null File and rejects null; it keeps the CacheFileHolder given
 * at construction.
 */
package unnamed;

import java.io.File;

class NonNullFileFilter implements Predicate<File> {
    final CacheFileHolder cacheHolder;

    NonNullFileFilter(CacheFileHolder cacheHolder) {
        this.cacheHolder = cacheHolder;
    }

    @Override
    public boolean test(File file) throws Exception {
        return file != null;
    }
}
