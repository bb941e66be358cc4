package unnamed;

public interface ProxyCache {

    void put(String uri, com.danikula.videocache.o00ooOOo proxyCachedItem);

    com.danikula.videocache.o00ooOOo get(String uri);

    void release();
}
