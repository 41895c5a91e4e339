/*
 * Walks a trie of map nodes depth first and yields one element per entry. Each depth has its own
 * node iterator in levels, and currentLevel marks the one holding the next entry. After
 * construction and after each next, advanceToEntry either lands on a pending entry or clears
 * hasMore. The iterator is read-only.
 */
package app;

import java.util.Iterator;
import java.util.NoSuchElementException;

public abstract class TrieMapIterator<K, V, T> implements Iterator<T>, CollectionMarker {
    private int currentLevel;
    private boolean hasMore;
    /**
     * One iterator per depth; level 6 resets index 7, so at least eight are needed.
     */
    private final NodeIterator<K, V, T>[] levels;

    public TrieMapIterator(MapNode<K, V> node, NodeIterator<K, V, T>[] levels) {
        this.levels = levels;
        this.hasMore = true;
        NodeIterator<K, V, T> first = levels[0];
        Object[] buffer = node.buffer;
        int entryMap = node.entryMap;
        // Entries take two slots each, so an entryMap with three bits set gives a limit of 6.
        first.reset(buffer, Integer.bitCount(entryMap) << 1);
        this.currentLevel = 0;
        // Positions on the first entry so hasNext is correct before the first next.
        advanceToEntry();
    }

    // Descends from the given level into child nodes until a level with a pending entry is found
    private final int findLevelWithEntry(int level) {
        for (; !this.levels[level].hasNextEntry(); level++) {
            if (!this.levels[level].hasNextNode()) {
                return -1;
            }
            NodeIterator<K, V, T> iterator = this.levels[level];
            iterator.hasNextNode();
            // The child under the current node index is entered without advancing past it;
            // advanceToEntry moves the parent on once that child is used up.
            MapNode<K, V> node = (MapNode<K, V>) iterator.buffer[iterator.index];
            if (level == 6) {
                // The deepest level takes the child's whole buffer
                this.levels[level + 1].reset(node.buffer, node.buffer.length);
            } else {
                this.levels[level + 1].reset(node.buffer, Integer.bitCount(node.entryMap) << 1);
            }
        }
        return level;
    }

    // Walks back up the levels until another entry is reachable, or marks the iteration as finished
    private final void advanceToEntry() {
        if (this.levels[this.currentLevel].hasNextEntry()) {
            return;
        }
        for (int level = this.currentLevel; level >= 0; level--) {
            int found = findLevelWithEntry(level);
            // The descent found nothing, but this level still has children, so it skips the
            // current one and tries again.
            if (found == -1 && this.levels[level].hasNextNode()) {
                NodeIterator<K, V, T> iterator = this.levels[level];
                iterator.hasNextNode();
                iterator.index++;
                found = findLevelWithEntry(level);
            }
            if (found != -1) {
                this.currentLevel = found;
                return;
            }
            if (level > 0) {
                // Moves the parent past this exhausted child before this level is cleared.
                NodeIterator<K, V, T> parent = this.levels[level - 1];
                parent.hasNextNode();
                parent.index++;
            }
            NodeIterator<K, V, T> exhausted = this.levels[level];
            MapNode.Companion companion = MapNode.Companion;
            exhausted.reset(MapNode.empty().buffer, 0);
        }
        // Reached only once the root level is exhausted too.
        this.hasMore = false;
    }

    protected final NodeIterator<K, V, T>[] getLevels() {
        return this.levels;
    }

    protected final void setCurrentLevel(int level) {
        this.currentLevel = level;
    }

    /**
     * Reads the key at the current index without advancing, and throws when iteration has ended.
     */
    protected final K currentKey() {
        checkHasNext();
        NodeIterator<K, V, T> iterator = this.levels[this.currentLevel];
        iterator.hasNextEntry();
        return (K) iterator.buffer[iterator.index];
    }

    @Override // java.util.Iterator
    public boolean hasNext() {
        return this.hasMore;
    }

    @Override // java.util.Iterator
    public T next() {
        checkHasNext();
        T next = this.levels[this.currentLevel].next();
        // Moves on after taking the element, so hasMore reflects what is left.
        advanceToEntry();
        return next;
    }

    private final void checkHasNext() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
    }

    @Override // java.util.Iterator
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
