/*
 * Limits how many slot ids of the same type survive. apply walks the set in insertion order and
 * counts ids per type from the SlotTypeProvider. It removes every id after the seventh of its
 * type. containsPair matches two keys when their types are equal.
 */
package o;

final class TypeLimitedReusePolicy implements SlotReusePolicy {
    private final SlotTypeProvider keyProvider;

    private final MutableObjectIntTable<Object> table = ObjectIntTables.newTable();

    public TypeLimitedReusePolicy(SlotTypeProvider keyProvider) {
        this.keyProvider = keyProvider;
    }

    @Override // o.SlotReusePolicy
    public final void apply(SlotReusePolicy.SlotIdSet slotIds) {
        // Counts restart at zero on each call; without clearing, earlier calls would cut types
        // short.
        this.table.clear();
        LinkedSlotSet slotSet = (LinkedSlotSet) slotIds.delegate();
        Object[] elements = slotSet.elements;
        long[] links = slotSet.links;
        int index = slotSet.head;
        // Walk the entries in insertion order; each link holds the index of the next entry.
        while (index != Integer.MAX_VALUE) {
            // Read before any removal, so removing the current id does not lose the link to the
            // next one.
            int next = (int) ((links[index] >> 31) & 2147483647L);
            Object key = elements[index];
            Object type = this.keyProvider.typeOf(key);
            int count = 0;
            ObjectIntTable counts = this.table;
            int slot = counts.indexOf(type);
            if (slot >= 0) {
                count = counts.values[slot];
            }
            // Example: nine ids of one type keep the first seven, the eighth and ninth are
            // removed, and the count stays at 7.
            if (count == 7) {
                slotIds.remove(key);
            } else {
                this.table.put(type, count + 1);
            }
            index = next;
        }
    }

    @Override // o.SlotReusePolicy
    public final boolean containsPair(Object first, Object second) {
        return Checks.areEqual(this.keyProvider.typeOf(first), this.keyProvider.typeOf(second));
    }
}
