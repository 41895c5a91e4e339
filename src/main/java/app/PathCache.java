/*
 * Looks up cached ResourcePath objects by their data, resource and transcode classes, reading one
 * LookupMap under its own lock. EMPTY_PATH is a shared Object-to-Object path with a single
 * conversion step, and isEmptyPath recognizes it with equals.
 */
package app;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class PathCache {
    public static final ResourcePath<?, ?, ?> EMPTY_PATH;
    public final LookupMap<TypeKey, ResourcePath<?, ?, ?>> cache;
    /**
     * Holds at most one spare TypeKey, so that lookups can reuse it instead of allocating a new
     * one each time.
     */
    private final AtomicReference<TypeKey> keyRef;

    static {
        List emptyList = Collections.emptyList();
        Class cls = Object.class;
        ConversionStep step = new ConversionStep(cls, cls, cls, emptyList, new DefaultConverter(), null);
        ResourcePath path = new ResourcePath(cls, cls, cls, Collections.singletonList(step), null);
        EMPTY_PATH = path;
    }

    public PathCache() {
        LookupMap lookupMap = new LookupMap();
        this.cache = lookupMap;
        this.keyRef = new AtomicReference();
    }

    public static boolean isEmptyPath(ResourcePath<?, ?, ?> path) {
        return EMPTY_PATH.equals(path);
    }

    public final <Data, TResource, Transcode> ResourcePath<Data, TResource, Transcode> get(Class<Data> dataClass, Class<TResource> resourceClass, Class<Transcode> transcodeClass) {
        // Borrows the pooled lookup key and puts it back after the lookup
        TypeKey key = (TypeKey) this.keyRef.getAndSet(null);
        // Null means another thread holds the spare key or none has been set yet, so this lookup
        // uses a fresh key.
        if (key == null) {
            key = new TypeKey();
        }
        key.dataClass = dataClass;
        key.resourceClass = resourceClass;
        key.transcodeClass = transcodeClass;
        ResourcePath path;
        // Reads hold the map's own monitor, so any code that writes to the public cache field must
        // lock the same object.
        synchronized (this.cache) {
            path = (ResourcePath) this.cache.get(key);
        }
        // The key goes back to the pool after the lookup; when two threads finish together, the
        // later set replaces the earlier key.
        this.keyRef.set(key);
        return path;
    }
}
