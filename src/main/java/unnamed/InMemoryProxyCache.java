/*
 * Cache that stores nothing: put and release do nothing and get always returns null, so every
 * lookup misses.
 */
package unnamed;

public class InMemoryProxyCache implements ProxyCache {


    public InMemoryProxyCache() {

    }

    @Override
    public void put(String uri, com.danikula.videocache.SourceInfo proxyCachedItem) {

    }

    @Override
    public com.danikula.videocache.SourceInfo get(String uri) {
        return null;
    }

    @Override
    public void release() {

    }

}
