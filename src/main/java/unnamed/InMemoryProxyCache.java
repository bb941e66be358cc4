package unnamed;

public class InMemoryProxyCache implements ProxyCache {


    public InMemoryProxyCache() {

    }

    @Override
    public void put(String uri, com.danikula.videocache.o00ooOOo proxyCachedItem) {

    }

    @Override
    public com.danikula.videocache.o00ooOOo get(String uri) {
        return null;
    }

    @Override
    public void release() {

    }

}
