/*
 * Stand-in for AndroidVideoCache's NoSourceInfoStorage (com.danikula:videocache, not served),
 * under the name the project uses: a source-info storage that keeps nothing.
 */
package unnamed;

import com.danikula.videocache.SourceInfo;

public class EmptySourceInfoStorage implements SourceInfoStorage {

    @Override
    public SourceInfo get(String url) {
        return null;
    }

    @Override
    public void put(String url, SourceInfo cacheHolder) {
    }

    @Override
    public void release() {
    }
}
