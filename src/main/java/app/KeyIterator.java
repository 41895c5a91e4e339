package app;

/**
 * Yields the map's keys, so the element type argument is K.
 */
public final class KeyIterator<K, V> extends BaseTrieIterator<K, V, K> {
    public KeyIterator(MapBuilder<K, V> builder) {
        super(builder, newNodeIterators());
    }

    // Eight fresh node iterators handed to the base iterator.
    private static NodeIterator[] newNodeIterators() {
        NodeIterator[] iterators = new NodeIterator[8];
        for (int i = 0; i < 8; i++) iterators[i] = new NodeKeyIterator<>();
        return iterators;
    }
}
