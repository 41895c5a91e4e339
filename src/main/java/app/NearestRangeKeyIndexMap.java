/*
 * Builds a two-way lookup between item keys and indices for a window of indices taken from a range
 * and clamped to the content's item count. The constructor walks the intervals that overlap the
 * window, and storeKeys fills a key-to-index map and a key array offset by the window's first
 * index. getIndex and getKey answer from these two stores, giving -1 or null outside the window.
 */
package app;

import kotlin.Unit;

public final class NearestRangeKeyIndexMap implements KeyIndexMap {
    private final ObjectIntMap<Object> keyToIndexMap;
    private final Object[] values;
    private final int keysStartIndex;

    public NearestRangeKeyIndexMap(IndexRange nearestRange, IntervalContent<?> content) {
        IntervalList<?> intervals = content.getIntervals();
        int first = nearestRange.first;
        if (first < 0) {
            Errors.fail("negative nearestRange.first");
        }
        // Clamp to the last existing item: range 5..20 over 12 items gives last 11 and size 7.
        int last = Math.min(nearestRange.last, intervals.getSize() - 1);
        // An empty window, such as a range starting past the end, leaves both lookups empty.
        if (last < first) {
            keyToIndexMap = ObjectIntMaps.emptyMap();
            values = new Object[0];
            this.keysStartIndex = 0;
            return;
        }
        int size = last - first + 1;
        values = new Object[size];
        this.keysStartIndex = first;
        MutableObjectIntMap map = new MutableObjectIntMap<>(size);
        intervals.forEach(first, last, interval -> storeKeys(first, last, map, this, (IntervalList.Interval) interval));
        keyToIndexMap = (ObjectIntMap<Object>) map;
    }

    static final Unit storeKeys(int first, int last, MutableObjectIntMap map, NearestRangeKeyIndexMap owner, IntervalList.Interval interval) {
        Mapper<Integer, Object> keyFactory = ((IntervalContent.Item) interval.getValue()).getKey();
        // Clip the interval to the window: an interval starting at 3 with size 4 covers 3..6, so
        // with window 5..11 only 5 and 6 are stored.
        int index = Math.max(first, interval.getStartIndex());
        int end = Math.min(last, interval.getStartIndex() + interval.getSize() - 1);
        if (index <= end) {
            while (true) {
                Object key;
                // The factory gets the index relative to the interval start; no factory, or a null
                // key, falls back to a default key built from the absolute index.
                if (keyFactory == null || (key = keyFactory.invoke(index - interval.getStartIndex())) == null) {
                    key = DefaultKeys.create(index);
                }
                map.set(key, index);
                owner.values[index - owner.keysStartIndex] = key;
                if (index == end) {
                    break;
                }
                index++;
            }
        }
        return Unit.INSTANCE;
    }

    @Override // app.KeyIndexMap
    public final int getIndex(Object key) {
        ObjectIntMap<Object> map = this.keyToIndexMap;
        int slot = map.findKeyIndex(key);
        if (slot >= 0) {
            return map.values[slot];
        }
        return -1;
    }

    @Override // app.KeyIndexMap
    public final Object getKey(int index) {
        Object[] keys = this.values;
        int slot = index - this.keysStartIndex;
        if (slot >= 0 && slot < keys.length) {
            return keys[slot];
        }
        return null;
    }
}
