package unnamed;

/**
 * 缓存类
 */
public interface SourceInfoStorage {

    /**
     * 获取cache数据
     */
     com.danikula.videocache.SourceInfo get(String url);

    /**
     * 保持cache数据
     */
    void put(String url, com.danikula.videocache.SourceInfo cacheHolder);

    /**
     * 清除缓存数据
     */
    void release();
}
