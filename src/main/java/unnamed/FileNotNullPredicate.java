/*
 * Predicate that accepts a File only when it is non-null; a null file makes test return false.
 */
package unnamed;

import java.io.File;

class FileNotNullPredicate implements Predicate<File> {
    final CacheFileHolder parent;

    FileNotNullPredicate(CacheFileHolder parent) {
        this.parent = parent;
    }

    @Override
    public boolean test(File file) throws Exception {
        return file != null;
    }
}
