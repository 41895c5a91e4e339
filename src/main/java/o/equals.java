/*
 * Keeps a hash map from each item's getLocation() key to a mutable onForwardingStopped entry for a
 * list of KeyInfo items. Each entry holds a position (read by getPosition), an offset (read by
 * getIndex) and a size (read by getCursorFor), and all three are updated in place. The constructor
 * fills the map in list order; moveEntry renumbers positions, shiftRange and updateEntry move
 * offsets, and insertItem adds entries. A second map, built by a lazy initializer and keyed by
 * setLogo.e1, serves lookup. Items appended with addItem only go into the added list and are
 * entered into neither map.
 */
package o;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;

final class equals {
    /**
     * Separate from the running offset the constructor computes; it stays 0 until setCursor is
     * called and is read only by getCursor.
     */
    private int cursor;
    private final List<KeyInfo> items;
    /**
     * The constructor passes a negative value to UncheckedThrowHelpers.throwIllegalArgument before
     * building either map.
     */
    private final int startIndex;
    private final List<KeyInfo> added;
    private final onMultiWindowModeChanged<onForwardingStopped> entries;
    private final Lazy lazy$delegate;

    public equals(List<KeyInfo> items, int startIndex) {
        this.items = items;
        this.startIndex = startIndex;
        if (startIndex < 0) {
            UncheckedThrowHelpers.throwIllegalArgument("Invalid start index");
        }
        this.added = (List<KeyInfo>) new ArrayList<KeyInfo>();
        onMultiWindowModeChanged<onForwardingStopped> map = new onMultiWindowModeChanged<>((byte) 0);
        int size = items.size();
        // Running offset: each entry gets the total size of the items before it, e.g. sizes 2, 3
        // and 1 give offsets 0, 2 and 5.
        int cursor = 0;
        for (int index = 0; index < size; index++) {
            KeyInfo item = this.items.get(index);
            int key = item.getLocation();
            // Built from the list index, the running offset and the item's size, in that order.
            onForwardingStopped entry = new onForwardingStopped(index, cursor, item.getSize());
            // asInterface(key) yields the slot for this key; key and entry are written into the
            // map's parallel key and value arrays at that slot.
            int slot = map.asInterface(key);
            map.asInterface[slot] = key;
            map.asBinder[slot] = entry;
            cursor += item.getSize();
        }
        this.entries = map;
        // buildMap sizes the lookup map from the item count and stores each item under
        // setLogo.e1(item); the map is passed through
        // getSupportCompoundDrawablesTintMode.asInterface before the delegate returns it.
        final BookListUiConfig initializer = (BookListUiConfig) new BookListUiConfig() {
            @Override
            public final Object invoke() {
                return getSupportCompoundDrawablesTintMode.asInterface(buildMap());
            }

            private peekAvailableContext<Object, Object> buildMap() {
                peekAvailableContext map = setLogo.onTransact(equals.this.getItems().size());
                equals owner = equals.this;
                int size = owner.getItems().size();
                for (int i = 0; i < size; i++) {
                    KeyInfo item = owner.getItems().get(i);
                    getSupportCompoundDrawablesTintMode.e1(map, setLogo.e1(item), item);
                }
                return map;
            }
        };
        this.lazy$delegate = (Lazy) new setIndex<>(initializer);
    }

    public final List<KeyInfo> getItems() {
        return this.items;
    }

    public final int getStartIndex() {
        return this.startIndex;
    }

    public final int getCursor() {
        return this.cursor;
    }

    public final void setCursor(final int cursor) {
        this.cursor = cursor;
    }

    private peekAvailableContext<Object, Object> lazyValue() {
        // Unwraps the object the lazy delegate produced back into the map through asBinder.
        return ((getSupportCompoundDrawablesTintMode) this.lazy$delegate.getValue()).asBinder();
    }

    public final KeyInfo lookup(final int index, final Object id) {
        // The key is a createFromParcel pairing the index with id, or the boxed index alone when
        // id is null; whatever the map returns is cast to KeyInfo.
        return (KeyInfo)getSupportCompoundDrawablesTintMode.asInterface(this.lazyValue(), (Object)((id != null) ? new createFromParcel(Integer.valueOf(index), id) : Integer.valueOf(index)));
    }

    public final boolean addItem(final KeyInfo item) {
        return this.added.add(item);
    }

    public final List<KeyInfo> getAdded() {
        // Returns the internal list itself, so callers see later additions and can change it.
        return this.added;
    }

    /**
     * Moves the entry at position from to position to and renumbers the positions in between; when
     * from equals to, nothing changes.
     */
    public final void moveEntry(final int from, final int to) {
        if (from > to) {
            addOnTrimMemoryListener map = (addOnTrimMemoryListener) this.entries;
            Object[] values = map.asBinder;
            long[] metadata = map.getDefaultImpl;
            int lastGroup = metadata.length - 2;
            if (lastGroup >= 0) {
                int group = 0;
                // Walk every occupied slot of the hash map, one group of eight slots at a time.
                while (true) {
                    long slots = metadata[group];
                    if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                        // slotCount is 8 for every group but the last: there group - lastGroup is
                        // 0, ~0 >>> 31 is 1, so only 7 slots are read, and the method then
                        // returns.
                        int slotCount = 8 - (~(group - lastGroup) >>> 31);
                        for (int j = 0; j < slotCount; j++) {
                            // A control byte below 128 marks a full slot whose value is read;
                            // shifting slots right by 8 afterwards brings the next slot's byte
                            // into the low bits.
                            if ((slots & 0xffL) < 128L) {
                                onForwardingStopped entry = (onForwardingStopped) values[(group << 3) + j];
                                int index = entry.onTransact();
                                // Moving down, e.g. from 4 to 1: the entry at 4 becomes 1, and
                                // those at 1, 2 and 3 become 2, 3 and 4.
                                if (index == from) {
                                    entry.getDefaultImpl(to);
                                } else if (to <= index && index < from) {
                                    index++;
                                    entry.getDefaultImpl(index);
                                }
                            }
                            slots >>= 8;
                        }
                        if (slotCount != 8) {
                            return;
                        }
                    }
                    if (group == lastGroup) {
                        return;
                    }
                    group++;
                }
            }
        }
        else if (to > from) {
            addOnTrimMemoryListener map = (addOnTrimMemoryListener) this.entries;
            Object[] values = map.asBinder;
            long[] metadata = map.getDefaultImpl;
            int lastGroup = metadata.length - 2;
            if (lastGroup >= 0) {
                int group = 0;
                while (true) {
                    long slots = metadata[group];
                    if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                        int slotCount = 8 - (~(group - lastGroup) >>> 31);
                        for (int j = 0; j < slotCount; j++) {
                            if ((slots & 0xffL) < 128L) {
                                onForwardingStopped entry = (onForwardingStopped) values[(group << 3) + j];
                                int index = entry.onTransact();
                                // Moving up, e.g. from 1 to 4: the entry at 1 becomes 4, and those
                                // at 2 and 3 become 1 and 2; an entry already at 4 is left as it
                                // is.
                                if (index == from) {
                                    entry.getDefaultImpl(to);
                                } else if (from + 1 <= index && index < to) {
                                    index--;
                                    entry.getDefaultImpl(index);
                                }
                            }
                            slots >>= 8;
                        }
                        if (slotCount != 8) {
                            return;
                        }
                    }
                    if (group == lastGroup) {
                        return;
                    }
                    group++;
                }
            }
        }
    }

    /**
     * Moves the block of offsets [from, from + range) so that it starts at to, and moves the
     * offsets the block passes over by range the other way; when from equals to, nothing changes.
     */
    public final void shiftRange(final int from, final int to, final int range) {
        if (from > to) {
            addOnTrimMemoryListener map = (addOnTrimMemoryListener) this.entries;
            Object[] values = map.asBinder;
            long[] metadata = map.getDefaultImpl;
            int lastGroup = metadata.length - 2;
            if (lastGroup >= 0) {
                int group = 0;
                while (true) {
                    long slots = metadata[group];
                    if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                        int slotCount = 8 - (~(group - lastGroup) >>> 31);
                        for (int j = 0; j < slotCount; j++) {
                            if ((slots & 0xffL) < 128L) {
                                onForwardingStopped entry = (onForwardingStopped) values[(group << 3) + j];
                                int offset = entry.getDefaultImpl();
                                // E.g. from 5, to 2, range 3: offsets 5, 6 and 7 become 2, 3 and
                                // 4, and offsets 2, 3 and 4 become 5, 6 and 7.
                                if (from <= offset && offset < from + range) {
                                    entry.asInterface(offset - from + to);
                                } else if (to <= offset && offset < from) {
                                    entry.asInterface(offset + range);
                                }
                            }
                            slots >>= 8;
                        }
                        if (slotCount != 8) {
                            return;
                        }
                    }
                    if (group == lastGroup) {
                        return;
                    }
                    group++;
                }
            }
        }
        else if (to > from) {
            addOnTrimMemoryListener map = (addOnTrimMemoryListener) this.entries;
            Object[] values = map.asBinder;
            long[] metadata = map.getDefaultImpl;
            int lastGroup = metadata.length - 2;
            if (lastGroup >= 0) {
                int group = 0;
                while (true) {
                    long slots = metadata[group];
                    if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                        int slotCount = 8 - (~(group - lastGroup) >>> 31);
                        for (int j = 0; j < slotCount; j++) {
                            if ((slots & 0xffL) < 128L) {
                                onForwardingStopped entry = (onForwardingStopped) values[(group << 3) + j];
                                int offset = entry.getDefaultImpl();
                                // E.g. from 2, to 6, range 2: offsets 2 and 3 become 6 and 7,
                                // while offsets 4 and 5 fall to the next branch and become 2 and
                                // 3.
                                if (from <= offset && offset < from + range) {
                                    entry.asInterface(offset - from + to);
                                } else if (from + 1 <= offset && offset < to) {
                                    entry.asInterface(offset - range);
                                }
                            }
                            slots >>= 8;
                        }
                        if (slotCount != 8) {
                            return;
                        }
                    }
                    if (group == lastGroup) {
                        return;
                    }
                    group++;
                }
            }
        }
    }

    /**
     * Writes an entry into the slot map.asInterface gives for item.getLocation() and leaves every
     * other entry alone. Unlike the constructor's entries, it is built from -1, the passed index
     * and 0 rather than from a list index, running offset and item size.
     */
    public final void insertItem(final KeyInfo item, final int index) {
        final onMultiWindowModeChanged<onForwardingStopped> map = this.entries;
        final int key = item.getLocation();
        final onForwardingStopped value = new onForwardingStopped(-1, index, 0);
        final int slot = map.asInterface(key);
        map.asInterface[slot] = key;
        map.asBinder[slot] = value;
    }

    /**
     * Returns false when id has no entry; otherwise it stores newSize and returns true, shifting
     * other entries only when the size actually changed.
     */
    public final boolean updateEntry(final int id, final int newSize) {
        final onForwardingStopped it = this.entries.getDefaultImpl(id);
        if (it == null) {
            return false;
        }
        final int offset = it.getDefaultImpl();
        // sizeDiff must be taken before the new size is stored; swapping these two lines would
        // always give 0 and skip the shift.
        final int sizeDiff = newSize - it.e1();
        it.asBinder(newSize);
        if (sizeDiff != 0) {
            addOnTrimMemoryListener map = (addOnTrimMemoryListener) this.entries;
            Object[] values = map.asBinder;
            long[] metadata = map.getDefaultImpl;
            int lastGroup = metadata.length - 2;
            if (lastGroup >= 0) {
                int group = 0;
                // Shift every other entry that starts at or after the resized one.
                while (true) {
                    long slots = metadata[group];
                    if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                        int slotCount = 8 - (~(group - lastGroup) >>> 31);
                        for (int j = 0; j < slotCount; j++) {
                            if ((0xffL & slots) < 128L) {
                                onForwardingStopped other = (onForwardingStopped) values[(group << 3) + j];
                                // Entries at or after the resized entry's offset move by sizeDiff,
                                // including ones at the very same offset; e.g. resizing an entry
                                // at offset 2 from 3 to 5 moves an entry at offset 5 to 7.
                                if (other.getDefaultImpl() >= offset
                                        && !accessgetBookshelfViewModel.onTransact((Object) other, (Object) it)) {
                                    int index = other.getDefaultImpl() + sizeDiff;
                                    // A shift that would make an offset negative is not applied,
                                    // so that entry keeps its old offset.
                                    if (index >= 0) {
                                        other.asInterface(index);
                                    }
                                }
                            }
                            slots >>= 8;
                        }
                        if (slotCount != 8) {
                            return true;
                        }
                    }
                    if (group == lastGroup) {
                        return true;
                    }
                    group++;
                }
            }
        }
        return true;
    }

    public final int getPosition(final KeyInfo item) {
        // -1 means no entry exists for the item's location key.
        final onForwardingStopped entry = this.entries.getDefaultImpl(item.getLocation());
        if (entry != null) {
            return entry.onTransact();
        }
        return -1;
    }

    public final int getIndex(final KeyInfo item) {
        final onForwardingStopped entry = this.entries.getDefaultImpl(item.getLocation());
        if (entry != null) {
            return entry.getDefaultImpl();
        }
        return -1;
    }

    /**
     * Returns the stored size, falling back to the item's own getSize() when there is no
     * entry.
     */
    public final int getCursorFor(final KeyInfo item) {
        final onForwardingStopped entry = this.entries.getDefaultImpl(item.getLocation());
        if (entry != null) {
            return entry.e1();
        }
        return item.getSize();
    }
}
