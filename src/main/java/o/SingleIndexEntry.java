/*
 * An entry that hands its superclass a one-element index array holding the first int, plus the
 * second int. Its own index and payload are always 0 and null, and count always returns 0.
 */
package o;

public final class SingleIndexEntry extends IndexedEntry {
    private final int index;
    private final Object payload;

    public SingleIndexEntry(EntryOwner paramEntryOwner, int paramInt1, int paramInt2) {
        this(paramEntryOwner, paramInt1, paramInt2, (byte) 0);
    }

    private SingleIndexEntry(EntryOwner paramEntryOwner, int paramInt1, int paramInt2, byte paramByte) {
        super(paramEntryOwner, new int[]{paramInt1}, paramInt2);
        index = 0;
        payload = null;
    }

    @Override
    public final int count() {
        return 0;
    }
}
