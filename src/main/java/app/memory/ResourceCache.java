/*
 * Holds one process-wide, size-bounded cache of LottieComposition objects keyed by string, reached
 * through getInstance. Null keys are ignored on both get and put.
 */
package app.memory;

import androidx.collection.LruCache;

import com.airbnb.lottie.LottieComposition;

public class ResourceCache {

    private static final ResourceCache INSTANCE = new ResourceCache();
    /**
     * androidx LruCache counts entries by default, so at most 20 compositions are kept, and adding
     * a 21st evicts the least recently used one.
     */
    private final LruCache<String, LottieComposition> cache =
            new LruCache<>(20);

    ResourceCache() {
    }

    public static ResourceCache getInstance() {
        return INSTANCE;
    }

    public LottieComposition get(String key) {
        // Returns null for a null key instead of passing it on, because LruCache throws on null
        // keys.
        if (key == null) return null;
        return cache.get(key);
    }

    public void put(String key, LottieComposition resource) {
        // A null key is dropped silently. A null resource still reaches LruCache.put, which
        // rejects null values.
        if (key == null) return;
        cache.put(key, resource);
    }
}
