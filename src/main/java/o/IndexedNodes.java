/*
 * Joins several child NodeTimelines into one. For each child it precomputes the global item and
 * node index where that child starts, plus a map from each child's key to its position. A global
 * index or a key can then be traced back to the owning child and its offset. The children and keys
 * come from NodeSources in collection order. copyWithPlaceholders builds a second instance whose
 * children wrap the originals and rewrite each item based on whether its node has a manifest.
 */
package o;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

final class IndexedNodes extends ConcatenatedNodeTimeline {
    final NodeTimeline[] entries;
    private final int[] startIndices;
    private final int[] nodeStarts;
    private final Object[] keys;
    private final HashMap<Object, Integer> keyToIndex;
    private final int totalNodes;
    private final int totalItems;

    public IndexedNodes(Collection<? extends NodeSource> collection, PlaybackOrder playbackOrder) {
        this(collectEntries(collection), collectKeys(collection), playbackOrder);
    }

    /**
     * Builds the start arrays as running sums. For example, children with node counts 2, 3 and 1
     * give nodeStarts 0, 2, 5 and totalNodes 6. keyArray must be at least as long as timelines. If
     * two children share a key, the later one wins in keyToIndex.
     */
    private IndexedNodes(NodeTimeline[] timelines, Object[] keyArray, PlaybackOrder playbackOrder) {
        super(playbackOrder);
        int length = timelines.length;
        this.entries = timelines;
        this.startIndices = new int[length];
        this.nodeStarts = new int[length];
        this.keys = keyArray;
        this.keyToIndex = new HashMap<>();
        int i = 0;
        int nodeCount = 0;
        int itemCount = 0;
        for (NodeTimeline timeline : timelines) {
            this.entries[i] = timeline;
            this.nodeStarts[i] = nodeCount;
            this.startIndices[i] = itemCount;
            nodeCount += this.entries[i].getNodeCount();
            itemCount += this.entries[i].getItemCount();
            this.keyToIndex.put(keyArray[i], Integer.valueOf(i));
            i++;
        }
        this.totalNodes = nodeCount;
        this.totalItems = itemCount;
    }

    @Override
    protected final int getChildIndexByItemIndex(int i) {
        // startIndices is ascending because it holds running sums, which the binary search relies
        // on. The child wanted is the one whose start is the largest not greater than i.
        return ArraySearch.binarySearchFloor(this.startIndices, i + 1, false, false);
    }

    @Override
    protected final int getChildIndexByNodeIndex(int i) {
        return ArraySearch.binarySearchFloor(this.nodeStarts, i + 1, false, false);
    }

    @Override
    protected final int getChildIndexByKey(Object obj) {
        // Returns -1 when the key belongs to no child.
        Integer num = (Integer) this.keyToIndex.get(obj);
        return num == null ? -1 : num.intValue();
    }

    @Override
    protected final NodeTimeline getEntry(int i) {
        return this.entries[i];
    }

    @Override
    protected final int getFirstItemIndex(int i) {
        return this.startIndices[i];
    }

    @Override
    protected final int getFirstNodeIndex(int i) {
        return this.nodeStarts[i];
    }

    @Override
    protected final Object getKey(int i) {
        return this.keys[i];
    }

    @Override
    public final int getNodeCount() {
        return this.totalNodes;
    }

    @Override
    public final int getItemCount() {
        return this.totalItems;
    }

    /**
     * Keeps the same keys and wraps every child, so indices and counts match this instance.
     */
    public final IndexedNodes copyWithPlaceholders(PlaybackOrder playbackOrder) {
        NodeTimeline[] timelines = new NodeTimeline[this.entries.length];
        int i = 0;
        while (true) {
            NodeTimeline[] current = this.entries;
            if (i >= current.length) {
                return new IndexedNodes(timelines, this.keys, playbackOrder);
            }
            timelines[i] = new ForwardingNodeTimeline(current[i]) {
                // A single Node per wrapper, reused on each lookup to hold the node being checked.
                private final NodeTimeline.Node cache = new NodeTimeline.Node();

                @Override
                public final NodeTimeline.Item getItem(int index, NodeTimeline.Item item, boolean includeIds) {
                    NodeTimeline.Item result = super.getItem(index, item, includeIds);
                    // If the item's node has a manifest, the item is reset from the passed-in
                    // item's fields with AdInfo.NONE. Otherwise only isPlaceholder is set on the
                    // fetched result.
                    if (getNode(result.nodeIndex, this.cache, 0L).manifest != null) {
                        result.set(item.id, item.uid, item.nodeIndex, item.duration, item.positionInNode, AdInfo.NONE, true);
                        return result;
                    }
                    result.isPlaceholder = true;
                    return result;
                }
            };
            i++;
        }
    }

    /**
     * Iterates in the same order as collectEntries, so keys[i] belongs to entries[i]. This relies
     * on the collection yielding the same order both times.
     */
    private static Object[] collectKeys(Collection<? extends NodeSource> collection) {
        Object[] keyArray = new Object[collection.size()];
        Iterator<? extends NodeSource> it = collection.iterator();
        int i = 0;
        while (it.hasNext()) {
            keyArray[i] = it.next().getKey();
            i++;
        }
        return keyArray;
    }

    private static NodeTimeline[] collectEntries(Collection<? extends NodeSource> collection) {
        NodeTimeline[] timelines = new NodeTimeline[collection.size()];
        Iterator<? extends NodeSource> it = collection.iterator();
        int i = 0;
        while (it.hasNext()) {
            timelines[i] = it.next().getTimeline();
            i++;
        }
        return timelines;
    }
}
