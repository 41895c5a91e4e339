package o;

/**
 * Values are kept as loaded, because the base class's third type argument is V again.
 */
public final class SegmentedCache<K, V> extends SegmentedCacheBase<K, V, V> {
    public SegmentedCache(ValueLoader<K, V> loader) {
        super(loader, createSegments());
    }

    // Eight segments, all filled before they reach the base class
    private static CacheSegment[] createSegments() {
        CacheSegment[] segments = new CacheSegment[8];
        for (int i = 0; i < 8; i++) {
            segments[i] = new DefaultCacheSegment<>();
        }
        return segments;
    }
}
