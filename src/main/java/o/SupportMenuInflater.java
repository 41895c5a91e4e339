/*
 * Tracks a min/max int range, counters, a value table, and a table of listener lists keyed by int.
 * clear first resets the range to its sentinels, zeroes the counters and empties the value store.
 * It then visits each occupied bucket, calls onRelease on each listener in that bucket's list, and
 * removes the entry. isValid stays false after clear until both bounds leave their sentinels.
 */
package o;

import java.util.Collection;
import java.util.List;

public abstract class SupportMenuInflater {
    private Table<Object> valueStore;
    private int min;
    private int size;
    private int modCount;
    private int used;
    private Table<List<Listeners.Listener>> buckets;
    private boolean dirty;

    public final int getMin() {
        return this.min;
    }

    public final int getMax() {
        return this.size;
    }

    public final boolean isValid() {
        // After clear, min is Integer.MAX_VALUE and size is Integer.MIN_VALUE, so this returns
        // false until both have been changed.
        return (this.min == Integer.MAX_VALUE || this.size == Integer.MIN_VALUE) ? false : true;
    }

    public final void clear() {
        this.min = Integer.MAX_VALUE;
        this.size = Integer.MIN_VALUE;
        this.modCount = 0;
        this.used = 0;
        this.dirty = false;
        this.valueStore.clear();
        // Walks every occupied slot of the bucket table, notifies its listeners and removes the entry.
        Table<List<Listeners.Listener>> buckets = this.buckets;
        // Each metadata long packs eight one-byte slot controls; slot index = group * 8 + slot.
        long[] metadata = ((TableBase) buckets).metadata;
        int lastIndex = metadata.length - 2;
        if (lastIndex >= 0) {
            int group = 0;
            while (true) {
                long slots = metadata[group];
                // A group is skipped only when all eight of its control bytes mark empty slots;
                // groups with any other byte are scanned.
                if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                    // Groups before lastIndex give 8 slots, and the group at lastIndex gives 7.
                    // For example, with metadata length 3, lastIndex is 1, so group 0 scans 8
                    // slots and group 1 scans 7.
                    int slotCount = 8 - (~(group - lastIndex) >>> 31);
                    for (int slot = 0; slot < slotCount; slot++) {
                        // A control byte below 128 has its high bit clear, which marks an occupied
                        // slot.
                        if ((0xffL & slots) < 128L) {
                            int index = (group << 3) + slot;
                            int key = buckets.keys[index];
                            List listeners = (List) buckets.values[index];
                            int listenerCount = ((Collection) listeners).size();
                            for (int i = 0; i < listenerCount; i++) {
                                ((Listeners.Listener) listeners.get(i)).onRelease();
                            }
                            // The entry is removed only after every listener in its list has been
                            // released.
                            buckets.removeValueAt(index);
                        }
                        // Shifts the next slot's control byte into the low eight bits for the next
                        // test.
                        slots >>= 8;
                    }
                    // Only the final group yields fewer than 8 slots, so finishing it ends the
                    // walk.
                    if (slotCount != 8) {
                        return;
                    }
                }
                if (group == lastIndex) {
                    return;
                }
                group++;
            }
        }
    }
}
