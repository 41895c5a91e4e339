/*
 * Persistent map from ActionBarOverlayLayoutLayoutParams keys to StoredValue values built on a
 * hash trie and implementing LocalValueMap. Instances are not changed in place: putValue asks the
 * root node for a PutResult and wraps any new node in a fresh map, while MapBuilder allows a run
 * of edits over the same trie and turns it back into a map through build. Lookups reject keys or
 * values of any other type up front, answering false, null or the default, so the untyped Map
 * methods agree with the typed helpers. A single shared instance is returned by empty().
 */
package app;

public final class LocalValueHashMap extends HashTrieMap implements LocalValueMap {
    /**
     * Built once in the static block from the trie's empty node with size 0, and shared by every
     * caller of empty().
     */
    private static final LocalValueHashMap EMPTY;
    public static final Companion Companion = new Companion((byte) 0);

    /**
     * Starts a builder over this map's trie; this map is left as it is, and build hands back this
     * same instance while the builder's node is still this map's root.
     */
    public final MapBuilder asMutable() {
        return new MapBuilder(this);
    }

    /**
     * These typed helpers call the trie's own lookups; the public overrides reach them only after
     * checking the argument's type.
     */
    private boolean containsValueImpl(StoredValue<Object> value) {
        return super.containsValue(value);
    }

    private StoredValue<Object> getImpl(ActionBarOverlayLayoutLayoutParams<Object> key) {
        return (StoredValue<Object>) super.get(key);
    }

    private StoredValue<Object> getOrDefaultImpl(ActionBarOverlayLayoutLayoutParams<Object> key, StoredValue<Object> defaultValue) {
        return (StoredValue<Object>) super.getOrDefault(key, defaultValue);
    }

    private boolean containsKeyImpl(ActionBarOverlayLayoutLayoutParams<Object> key) {
        return super.containsKey(key);
    }

    public LocalValueHashMap(AppCompatEditTextSuperCaller node, int size) {
        super(node, size);
    }

    public static final LocalValueHashMap empty() {
        return EMPTY;
    }

    static {
        AppCompatEditTextSuperCaller.Companion companion = AppCompatEditTextSuperCaller.Companion;
        AppCompatEditTextSuperCaller emptyNode = AppCompatEditTextSuperCaller.emptyNode();
        NullChecks.checkValue(emptyNode, "");
        // Size 0 must match the empty node, because the size of each derived map is computed by
        // adding deltas to its parent's size.
        EMPTY = new LocalValueHashMap(emptyNode, 0);
    }

    public static final class Companion {
        private Companion() {
        }

        public static LocalValueHashMap getEmpty() {
            return LocalValueHashMap.empty();
        }

        public Companion(byte b) {
            this();
        }
    }

    @Override
    public final LocalValueMap.Builder builder() {
        // builder() is the interface's name for asMutable and returns the same kind of MapBuilder.
        return asMutable();
    }

    @Override
    public final Object getOrDefault(Object key, Object defaultValue) {
        // A key of another type cannot be stored, so the default is returned without searching the
        // trie.
        if (key instanceof ActionBarOverlayLayoutLayoutParams) {
            return getOrDefaultImpl((ActionBarOverlayLayoutLayoutParams) key, (StoredValue) defaultValue);
        }
        return defaultValue;
    }

    @Override
    public final boolean containsKey(Object key) {
        if (!(key instanceof ActionBarOverlayLayoutLayoutParams)) {
            return false;
        }
        return containsKeyImpl((ActionBarOverlayLayoutLayoutParams) key);
    }

    @Override
    public final boolean containsValue(Object value) {
        if (!(value instanceof StoredValue)) {
            return false;
        }
        return containsValueImpl((StoredValue) value);
    }

    @Override
    public final Object get(Object key) {
        // A key of another type gets null, the same answer as an absent key.
        if (!(key instanceof ActionBarOverlayLayoutLayoutParams)) {
            return null;
        }
        return getImpl((ActionBarOverlayLayoutLayoutParams) key);
    }

    @Override
    public final <T> T read(ActionBarOverlayLayoutLayoutParams<T> key) {
        return (T) LocalValueMaps.read(this, key);
    }

    @Override
    public final LocalValueMap putValue(ActionBarOverlayLayoutLayoutParams<Object> key, StoredValue<Object> value) {
        AppCompatEditTextSuperCaller.PutResult<ActionBarOverlayLayoutLayoutParams<Object>, StoredValue<Object>> result = this.root.put(key.hashCode(), key, value, 0);
        // A null result is taken as no change and this instance is returned; otherwise a new map
        // wraps the returned node with size adjusted by the delta, so size 3 with delta 1 gives a
        // map of size 4.
        return result == null ? this : new LocalValueHashMap(result.getNode(), size() + result.getSizeDelta());
    }

    /**
     * Mutable builder over the trie of an existing map; owner remembers the map last handed out,
     * or the source map, so build can return it again when nothing has changed.
     */
    public static final class MapBuilder extends HashTrieMapBuilder implements LocalValueMap.Builder {
        private LocalValueHashMap owner;

        @Override
        public final HashTrieMap buildMap() {
            // buildMap and build both go through readThis, so they return the same instance for
            // the same builder state.
            return readThis();
        }

        private boolean containsValueImpl(StoredValue<Object> value) {
            return super.containsValue(value);
        }

        private StoredValue<Object> getImpl(ActionBarOverlayLayoutLayoutParams<Object> key) {
            return (StoredValue<Object>) super.get(key);
        }

        private StoredValue<Object> getOrDefaultImpl(ActionBarOverlayLayoutLayoutParams<Object> key, StoredValue<Object> defaultValue) {
            return (StoredValue<Object>) super.getOrDefault(key, defaultValue);
        }

        private StoredValue<Object> removeImpl(ActionBarOverlayLayoutLayoutParams<Object> key) {
            return (StoredValue<Object>) super.remove(key);
        }

        private boolean containsKeyImpl(ActionBarOverlayLayoutLayoutParams<Object> key) {
            return super.containsKey(key);
        }

        @Override
        public final LocalValueMap build() {
            return readThis();
        }

        @Override
        public final boolean containsKey(Object key) {
            if (!(key instanceof ActionBarOverlayLayoutLayoutParams)) {
                return false;
            }
            return containsKeyImpl((ActionBarOverlayLayoutLayoutParams) key);
        }

        @Override
        public final boolean containsValue(Object value) {
            if (!(value instanceof StoredValue)) {
                return false;
            }
            return containsValueImpl((StoredValue) value);
        }

        @Override
        public final Object getOrDefault(Object key, Object defaultValue) {
            if (key instanceof ActionBarOverlayLayoutLayoutParams) {
                return getOrDefaultImpl((ActionBarOverlayLayoutLayoutParams) key, (StoredValue) defaultValue);
            }
            return defaultValue;
        }

        @Override
        public final Object get(Object key) {
            if (!(key instanceof ActionBarOverlayLayoutLayoutParams)) {
                return null;
            }
            return getImpl((ActionBarOverlayLayoutLayoutParams) key);
        }

        @Override
        public final Object remove(Object key) {
            // A key of another type cannot be stored, so remove answers null and leaves the
            // builder unchanged.
            if (!(key instanceof ActionBarOverlayLayoutLayoutParams)) {
                return null;
            }
            return removeImpl((ActionBarOverlayLayoutLayoutParams) key);
        }

        // Reuses the last built map while the root node is unchanged.
        private LocalValueHashMap readThis() {
            LocalValueHashMap map;
            if (this.node == this.owner.root) {
                map = this.owner;
            } else {
                // The ownership token is replaced only on this branch, that is only when a new map
                // is handed out over the builder's current node.
                this.ownership = new OwnershipToken();
                map = new LocalValueHashMap(this.node, size());
            }
            // Recording the result makes a second build with no edits in between return the same
            // instance.
            this.owner = map;
            return map;
        }

        public MapBuilder(LocalValueHashMap map) {
            super(map);
            // Owner starts as the source map, so building while the node still equals that map's
            // root returns the source map itself.
            this.owner = map;
        }
    }
}
