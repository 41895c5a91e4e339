/*
 * Iterates over the entries of a createDefaultButtonColorStateList while letting the caller remove
 * the last returned key or replace the value of an existing key through the map. After either
 * change, restructure walks from the map's root node and rebuilds the path trace, so iteration
 * resumes at the entry that was going to come next. The map's e1 value is captured at construction
 * and again after every change made through this iterator, and next throws
 * ConcurrentModificationException when the two differ. remove is allowed once per call to next.
 */
package o;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.Map;

public class createSwitchThumbColorStateList<K, V, T> extends createColoredButtonColorStateList<K, V, T> implements Iterator<T>, BookshelfAllBooksFragmentExternalSyntheticLambda3 {
    private boolean canRemove;
    /**
     * Backing map: reads go to its root node (onTransact) and its e1 value, and writes go through
     * it as a Map.
     */
    private final createDefaultButtonColorStateList<K, V> map;
    private int expectedModCount;
    /**
     * Key returned by the latest next, kept so remove can delete it later; cleared after each
     * removal.
     */
    private K lastKey;

    public createSwitchThumbColorStateList(createDefaultButtonColorStateList<K, V> map, setTextClassifier<K, V, T>[] pathTrace) {
        super(map.onTransact, pathTrace);
        
        this.map = map;
        expectedModCount = this.map.e1;
    }

    @Override
    public T next() {
        if (map.e1 != expectedModCount)
            throw new ConcurrentModificationException();
        
        // Read before super.next() advances the trace, so this is the key of the entry being
        // returned.
        lastKey = asBinder();
        canRemove = true;
        return super.next();
    }
    
    @Override public void remove() {
        if (canRemove == false)
            throw new IllegalStateException();
        else if (hasNext()) {
            // The key the iterator would return next, captured before the removal reshapes the
            // nodes so the trace can be re-seated on it.
            K current = asBinder();
            onDeleteBookRemotelyClicked.onTransact((Map<K, V>) map).remove(this.lastKey);
            // A null key is treated as hash 0, and the rebuild starts at the root with trace index
            // 0.
            restructure((current == null) ? 0 : current.hashCode(), map.onTransact, current, 0);
        } else
            onDeleteBookRemotelyClicked.onTransact((Map<K, V>) map).remove(this.lastKey);
        
        lastKey = null;
        canRemove = false;
        
        // Adopts the map's new e1 value so the iterator's own change does not make the next call
        // to next throw.
        expectedModCount = map.e1;
    }

    public final void put(K k, V v) {
        // Keys absent from the map are ignored, so this method never adds an entry.
        if (map.containsKey(k) == false) return;
        if (hasNext()) {
            K current = asBinder();
            ((Map<K, V>) map).put(k, v);
            restructure((current == null) ? 0 : current.hashCode(), map.onTransact, current, 0);
        } else
            ((Map<K, V>) map).put(k, v);
        expectedModCount = map.e1;
    }

    // Rebuilds the path trace so that iteration continues at the given key after the map changed.
    private final void restructure(int shiftedHash, AppCompatEditTextSuperCaller<?, ?> node, K key, int pathTraceIdx) {
        while (true) {
            int shift = pathTraceIdx * 5;
            // With 5 bits per level, index 7 gives shift 35, and no bits of a 32-bit hash are
            // left. The node's array is then scanned in pairs, stepping by 2, until the stored key
            // matches key.
            if (shift > 30) {
                asInterface()[pathTraceIdx].getDefaultImpl(node.onTransact, node.onTransact.length, 0);
                while (true) {
                    setTextClassifier<K, V, T> trace = asInterface()[pathTraceIdx];
                    trace.asInterface();
                    if (accessgetBookshelfViewModel.onTransact(trace.asBinder[trace.getDefaultImpl], key) == true) break;
                    setTextClassifier<K, V, T> nextTrace = asInterface()[pathTraceIdx];
                    nextTrace.asInterface();
                    nextTrace.getDefaultImpl += 2;
                }
                asBinder(pathTraceIdx);
                return;
            }
            
            // A single bit that marks the key's slot in this node's bitmaps, from the index
            // isEmojiCapableKeyListener.asBinder derives from the hash and shift.
            int rightBits = 1 << isEmojiCapableKeyListener.asBinder(shiftedHash, shift);
            
            if ((node.asBinder & rightBits) != 0) {
                // The key sits inline in this node: its key/value pair starts at twice the count
                // of lower set bits. For example, node.asBinder 0b1011 and bit 0b1000 give
                // bitCount(0b011) = 2, so position 4.
                int valueMap = 2 * Integer.bitCount(node.asBinder & (rightBits - 1));
                asInterface()[pathTraceIdx].getDefaultImpl(node.onTransact, 2 * Integer.bitCount(node.asBinder), valueMap);
                asBinder(pathTraceIdx);
                return;
            }
            
            int nodeMap = node.e1;
            // Child nodes are stored from the end of the array backwards. For example, with
            // nodeMap 0b0110 and bit 0b0100, one lower child bit places the child at length - 2.
            int index = node.onTransact.length - 1 - Integer.bitCount(nodeMap & (rightBits - 1));
            Object object = node.onTransact[index];
            accessgetBookshelfViewModel.asInterface(object, "");
            AppCompatEditTextSuperCaller<Object, Object> entity = (AppCompatEditTextSuperCaller<Object, Object>) object;
            
            // Points this level's trace at the child slot, then descends one level with the child
            // as the node.
            asInterface()[pathTraceIdx].getDefaultImpl(node.onTransact, 2 * Integer.bitCount(node.asBinder), index);
            pathTraceIdx++;
            node = entity;
        }
    }
}
