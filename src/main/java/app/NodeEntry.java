/*
 * Pairs a key and value with the neighbouring LinkedTable nodes. The constructor copies all four
 * into an immutable Snapshot kept in the package-visible holder field, and also keeps key and
 * value in private fields of its own.
 */
package app;

public final class NodeEntry<K, V> {
    final Snapshot<K, V> holder;
    private final K key;
    private final V value;

    public NodeEntry(LinkedTable.Node prev, K key, LinkedTable.Node next, V value) {
        this.holder = new Snapshot<>(prev, key, next, value);
        this.key = key;
        this.value = value;
    }

    static final class Snapshot<K, V> {
        public final LinkedTable.Node prev;
        public final K key;
        public final LinkedTable.Node next;
        public final V value;

        public Snapshot(LinkedTable.Node prev, K key, LinkedTable.Node next, V value) {
            this.prev = prev;
            this.key = key;
            this.next = next;
            this.value = value;
        }
    }
}
