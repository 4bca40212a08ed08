/*
 * Stand-in for AndroidVideoCache's NoSourceInfoStorage (com.danikula:videocache, not served),
 * under the name the project uses: a source-info storage that keeps nothing.
 */
package unnamed;

import com.danikula.videocache.u;

public class EmptySourceInfoStorage implements ResponseCache {

    @Override
    public u get(String url) {
        return null;
    }

    @Override
    public void put(String url, u cacheHolder) {
    }

    @Override
    public void release() {
    }
}
