/*
 * Stand-in for AndroidVideoCache's LruDiskUsage (com.danikula:videocache, not served), under the
 * name the project uses. Touching a cache file marks it as just used; then the least recently used
 * files of its folder are deleted until the limit the subclass sets is met. A subclass decides
 * through accept(file, totalSize, totalCount) or, by default, isWithinLimit(...).
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public abstract class CacheEvictionPolicy implements FileToucher {

    @Override
    public synchronized void touch(File file) throws IOException {
        if (file.exists() && !file.setLastModified(System.currentTimeMillis())) {
            throw new IOException("cannot set the modification date of " + file);
        }
        File folder = file.getParentFile();
        File[] listed = folder == null ? null : folder.listFiles();
        if (listed == null) {
            return;
        }
        List<File> files = new ArrayList<>(Arrays.asList(listed));
        // Newest first, so the oldest files are met last and deleted first.
        Collections.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
        long totalSize = 0;
        for (File f : files) {
            totalSize += f.length();
        }
        int totalCount = files.size();
        for (int i = files.size() - 1; i >= 0; i--) {
            File f = files.get(i);
            if (accept(f, totalSize, totalCount)) {
                break;
            }
            long length = f.length();
            if (f.delete()) {
                totalSize -= length;
                totalCount--;
            }
        }
    }

    /** Whether the cache may stay as it is with these totals; defaults to isWithinLimit. */
    protected boolean accept(File file, long totalSize, int totalCount) {
        return isWithinLimit(file, totalSize, totalCount);
    }

    /** Whether these totals are within the limit; without a limit, always. */
    protected boolean isWithinLimit(File file, long totalSize, int totalCount) {
        return true;
    }
}
