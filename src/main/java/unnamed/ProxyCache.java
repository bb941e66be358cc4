package unnamed;

/**
 * Stores, reads and releases video-cache SourceInfo entries keyed by URI.
 */
public interface ProxyCache {

    void put(String uri, com.danikula.videocache.SourceInfo proxyCachedItem);

    com.danikula.videocache.SourceInfo get(String uri);

    void release();
}
