/*
 * Stand-in for AndroidVideoCache's DiskUsage (com.danikula:videocache, not served), under the name
 * the project uses: told each time a cache file is used.
 */
package unnamed;

import java.io.File;
import java.io.IOException;

public interface FileToucher {
    void touch(File file) throws IOException;
}
