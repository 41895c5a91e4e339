/*
 * Exposes a HashSetTable as a read-only Set. Size, emptiness and membership go straight to the
 * table, while iteration scans the table's metadata words for occupied slots and lazily yields the
 * elements in them.
 */
package o

class ReadOnlySet<T>(private val table: HashSetTable<T>) : Set<T> {
    fun backingTable(): HashSetTable<T> = table

    override val size: Int get() = table.size()

    override fun isEmpty(): Boolean = table.isEmpty()

    @Suppress("UNCHECKED_CAST")
    override fun iterator(): Iterator<T> = iterator {
        val source = backingTable()
        val elements = source.elements
        val metadata = source.metadata
        // The final metadata word is never scanned, and an array of fewer than two words yields
        // nothing.
        val lastIndex = metadata.size - 2
        if (lastIndex < 0) return@iterator
        // Each metadata word covers eight slots, one byte each; a byte below 0x80 marks an occupied slot
        for (i in 0..lastIndex) {
            var slot = metadata[i]
            // Skips a whole word when every one of its bytes has the top bit set and the lowest
            // bit clear.
            if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                // Gives 8 for each word before lastIndex and 7 for the last one: with i =
                // lastIndex, 0.inv() ushr 31 is 1.
                val slotCount = 8 - ((i - lastIndex).inv() ushr 31)
                for (j in 0 until slotCount) {
                    if ((slot and 0xFFL) < 0x80L) {
                        yield(elements[(i shl 3) + j] as T)
                    }
                    slot = slot shr 8
                }
                if (slotCount != 8) return@iterator
            }
        }
    }

    /**
     * Stops at the first missing element; an empty collection returns true.
     */
    override fun containsAll(elements: Collection<T>): Boolean {
        elements.forEach {
            if (!table.contains(it)) return false
        }
        return true
    }

    override fun contains(element: T): Boolean = table.contains(element)
}
