/*
 * Mutable builder over a hash trie map. Each edit replaces the root node, and put and remove hand
 * the builder itself to the node operation so that the displaced value can be reported through
 * oldValue. ensureOwnedNode turns the current root back into a HashTrieMap, reusing the last one
 * while the root is unchanged. The key, entry and value views wrap this builder rather than a
 * copy.
 */
package o;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public class PersistentMapBuilder<K, V> extends MutableMapBase<K, V> implements MapBuilder<K, V> {
    /**
     * put and remove clear this before their node call, so a missing key returns null rather than
     * a stale value.
     */
    V oldValue;
    int modCount;
    private HashTrieMap<K, V> node;
    /**
     * Replaced with a fresh token whenever ensureOwnedNode builds a new snapshot.
     */
    public OwnershipToken ownership;
    public AppCompatEditTextSuperCaller<K, V> root;
    private int size;

    public PersistentMapBuilder(HashTrieMap<K, V> hashTrieMap) {
        this.node = hashTrieMap;
        this.ownership = new OwnershipToken();
        this.root = this.node.root;
        this.size = this.node.size();
    }

    public final int getSize() {
        return this.size;
    }

    public final void setSize(int i) {
        this.size = i;
        this.modCount++;
    }

    /**
     * While root still equals the last snapshot's root, that snapshot is returned as it is.
     * Otherwise a new HashTrieMap is built from root and size, and a new ownership token is
     * issued.
     */
    public HashTrieMap<K, V> ensureOwnedNode() {
        HashTrieMap<K, V> hashTrieMap;
        if (this.root == this.node.root) {
            hashTrieMap = this.node;
        } else {
            this.ownership = new OwnershipToken();
            hashTrieMap = new HashTrieMap(this.root, size());
        }
        this.node = hashTrieMap;
        return hashTrieMap;
    }

    public final Set<Map.Entry<K, V>> getEntries() {
        return new EntrySetView(this);
    }

    public final Set<K> getKeys() {
        return new KeySetView(this);
    }

    public final Collection<V> getValues() {
        return new ValuesView(this);
    }

    /**
     * A null key uses hash 0, and get follows the same rule.
     */
    public boolean containsKey(Object obj) {
        return this.root.getDefaultImpl(obj != null ? obj.hashCode() : 0, (K) obj, 0);
    }

    public V get(Object obj) {
        return this.root.e1(obj != null ? obj.hashCode() : 0, (K) obj, 0);
    }

    public V put(K k, V v) {
        this.oldValue = null;
        AppCompatEditTextSuperCaller appCompatEditTextSuperCaller = this.root;
        int i = 0;
        if (k != null) {
            i = k.hashCode();
        }
        // The node call receives this builder and returns the new root.
        this.root = appCompatEditTextSuperCaller.onTransact(i, k, v, 0, this);
        return this.oldValue;
    }

    /**
     * A HashTrieMap or another builder is merged node by node; any other map goes through the
     * superclass putAll.
     */
    public void putAll(Map<? extends K, ? extends V> map) {
        HashTrieMap ensureOwnedNode;
        PersistentMapBuilder builder = null;
        if (map instanceof HashTrieMap) {
            ensureOwnedNode = (HashTrieMap) map;
        } else {
            ensureOwnedNode = null;
        }
        if (ensureOwnedNode == null) {
            if (map instanceof PersistentMapBuilder) {
                builder = (PersistentMapBuilder) map;
            }
            if (builder != null) {
                ensureOwnedNode = builder.ensureOwnedNode();
            } else {
                ensureOwnedNode = null;
            }
        }
        // The counter tallies keys found in both maps, so the new size is the two sizes minus the
        // overlap: 3 entries here, 5 there and 2 shared keys give 6.
        if (ensureOwnedNode != null) {
            DuplicateCounter counter = new DuplicateCounter((byte) 0);
            int size = size();
            AppCompatEditTextSuperCaller appCompatEditTextSuperCaller = this.root;
            AppCompatEditTextSuperCaller appCompatEditTextSuperCaller2 = ensureOwnedNode.root;
            Checks.checkValue(appCompatEditTextSuperCaller2, "");
            this.root = appCompatEditTextSuperCaller.asInterface(appCompatEditTextSuperCaller2, 0, counter, this);
            int size2 = (ensureOwnedNode.size() + size) - counter.getCount();
            // setSize runs only when the size changes, so merging a map whose keys are all present
            // already leaves modCount as it was.
            if (size != size2) {
                setSize(size2);
                return;
            }
            return;
        }
        super.putAll(map);
    }

    public V remove(Object obj) {
        this.oldValue = null;
        AppCompatEditTextSuperCaller appCompatEditTextSuperCaller2 = this.root;
        int i = 0;
        if (obj != null) {
            i = obj.hashCode();
        }
        // A null result is replaced with the node from AppCompatEditTextSuperCaller.asBinder(), so
        // root never becomes null.
        AppCompatEditTextSuperCaller node = appCompatEditTextSuperCaller2.e1(i, obj, 0, this);
        if (node == null) {
            AppCompatEditTextSuperCaller.onTransact companion = AppCompatEditTextSuperCaller.asInterface;
            node = AppCompatEditTextSuperCaller.asBinder();
            Checks.checkValue(node, "");
        }
        this.root = node;
        return this.oldValue;
    }

    /**
     * Returns whether the size changed across the node call, so it relies on that call updating
     * the size through this builder.
     */
    public final boolean remove(Object obj, Object obj2) {
        int size = size();
        AppCompatEditTextSuperCaller appCompatEditTextSuperCaller = this.root;
        int i = 0;
        if (obj != null) {
            i = obj.hashCode();
        }
        AppCompatEditTextSuperCaller node = appCompatEditTextSuperCaller.asBinder(i, obj, obj2, 0, this);
        if (node == null) {
            AppCompatEditTextSuperCaller.onTransact companion = AppCompatEditTextSuperCaller.asInterface;
            node = AppCompatEditTextSuperCaller.asBinder();
            Checks.checkValue(node, "");
        }
        this.root = node;
        if (size != size()) {
            return true;
        }
        return false;
    }

    /**
     * Resets root to the shared empty node; setSize(0) also bumps modCount.
     */
    public void clear() {
        AppCompatEditTextSuperCaller.onTransact companion = AppCompatEditTextSuperCaller.asInterface;
        AppCompatEditTextSuperCaller node = AppCompatEditTextSuperCaller.asBinder();
        Checks.checkValue(node, "");
        this.root = node;
        setSize(0);
    }
}
