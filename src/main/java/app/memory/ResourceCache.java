package app.memory;

import app.resource.Resource;
import t.e_2;

public class ResourceCache {

    private static final ResourceCache INSTANCE = new ResourceCache();
    private final e_2<String, Resource> cache =
            new e_2<>(20);

    ResourceCache() {
    }

    /**
     * Shared process-wide instance; the constructor is package-private, so this package can still
     * create separate caches.
     */
    public static ResourceCache getInstance() {
        return INSTANCE;
    }

    public Resource get(String key) {
        // A null key is never looked up or stored; get returns null and put does nothing.
        if (key == null) return null;
        return cache.c(key);
    }

    public void put(String key, Resource resource) {
        if (key == null) return;
        cache.d(key, resource);
    }
}
