/*
 * A fixed selection of items from a group. The constructor copies the chosen items, sorts them
 * with a comparator, and records the group position of each sorted item. The accessors translate
 * between positions in the selection and positions in the group. The subclass's getDefaultImpl()
 * picks the current selection position used by asBinder() and onTransact().
 */
package o;

import java.util.Arrays;

public abstract class ContentInfoCompatCompat31Impl implements DisplayCutoutCompat {
    private final int sourceIndex;
    protected final cancelAll group;
    protected final int size;
    private final setUsesChronometer[] items;
    private final long[] timestamps;
    /**
     * indices[i] is the group position of items[i], in sorted order.
     */
    protected final int[] indices;
    private boolean written;
    /**
     * A value of zero means no hash has been computed yet.
     */
    private int hashCache;

    public ContentInfoCompatCompat31Impl(cancelAll group, int[] itemIndices, int sourceIndex) {
        // An empty selection is rejected, so every instance holds at least one item.
        if (itemIndices.length <= 0) {
            throw new IllegalStateException();
        } else {
            this.sourceIndex = sourceIndex;
            this.group = group;
            this.size = itemIndices.length;
            this.items = new setUsesChronometer[this.size];

            int position;
            for(int i = 0; i < itemIndices.length; ++i) {
                int itemIndex = itemIndices[i];
                // An itemIndex outside group.asBinder throws ArrayIndexOutOfBoundsException.
                this.items[i] = group.asBinder[itemIndex];
            }

            // After sorting, item order follows the comparator rather than itemIndices; for
            // example, {2,0} can become indices {0,2}.
            Arrays.sort(this.items, new r8lambdarCNQ1h5KBIaVcUXhwymI_1638W0());
            this.indices = new int[this.size];

            // Map each sorted item back to its position within the group, or -1 if absent.
            for(int i = 0; i < this.size; ++i) {
                int[] indexArray = this.indices;
                setUsesChronometer item = this.items[i];
                int j = 0;

                while(true) {
                    if (j >= group.asBinder.length) {
                        position = -1;
                        break;
                    }

                    // The match is by reference and stops at the first hit, so a duplicated index
                    // maps both copies to the same position.
                    if (item == group.asBinder[j]) {
                        position = j;
                        break;
                    }

                    ++j;
                }

                indexArray[i] = position;
            }

            this.timestamps = new long[this.size];
            this.written = false;
        }
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && this.getClass() == other.getClass()) {
            ContentInfoCompatCompat31Impl that = (ContentInfoCompatCompat31Impl)other;
            // Indices are kept in sorted order, so selections built from the same indices in a
            // different order compare equal.
            return this.group.equals(that.group) && Arrays.equals(this.indices, that.indices);
        } else {
            return false;
        }
    }

    @Override
    public final int e1(int index) {
        return this.indices[index];
    }

    @Override
    public final setUsesChronometer asBinder(int index) {
        return this.items[index];
    }

    @Override
    public final int asInterface() {
        return this.indices.length;
    }

    @Override
    public final cancelAll e1() {
        return this.group;
    }

    @Override
    public final setUsesChronometer asBinder() {
        return this.items[this.getDefaultImpl()];
    }

    @Override
    public final int onTransact() {
        return this.indices[this.getDefaultImpl()];
    }

    @Override
    public final int getDefaultImpl(int groupIndex) {
        // This is the reverse of e1(int): a linear scan that returns the selection position, or -1
        // if the group index is not selected.
        for(int i = 0; i < this.size; ++i) {
            if (this.indices[i] == groupIndex) {
                return i;
            }
        }

        return -1;
    }

    public int hashCode() {
        if (this.hashCache == 0) {
            this.hashCache = System.identityHashCode(this.group) * 31 + Arrays.hashCode(this.indices);
        }

        return this.hashCache;
    }
}
