/*
 * Shows an ObjectSet as a read-only Kotlin Set, passing size, lookups, equality, hashing and text
 * to the backing set. Iteration walks its control words, eight slots per word, and yields each
 * slot whose control byte marks it used.
 */
package app

open class ReadOnlySet<E> internal constructor(private val backingSet: ObjectSet<E>) : Set<E> {

    final override val size: Int
        get() = backingSet.size

    override fun contains(element: E): Boolean = backingSet.contains(element)

    override fun containsAll(elements: Collection<E>): Boolean = elements.all { backingSet.contains(it) }

    override fun isEmpty(): Boolean = backingSet.isEmpty

    override fun iterator() : Iterator<E> {
        return iterator {
            val slots: Array<Any?> = backingSet.slots
            val controls: LongArray = backingSet.controls
            val last = controls.size - 2
            // Fewer than two control words leaves no group to scan, so nothing is yielded.
            if (last < 0) return@iterator
            for (group in 0..last) {
                var control: Long = controls[group]
                // Skip groups in which every slot is empty or deleted
                if (control.inv().shl(7) and control and -9187201950435737472 != -9187201950435737472) {
                    val slotCount = if (group == last) 7 else 8
                    for (slot in 0..<slotCount) {
                        // A control byte below 0x80 marks a used slot
                        if (control and 255 < 128)
                            // Group g, slot s maps to index g*8+s, so group 2, slot 3 reads
                            // slots[19].
                            yield(slots[(group shl 3) + slot] as E)
                        control = control shr 8
                    }
                    if (slotCount != 8) return@iterator
                }
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        return if (this === other)
            true
        else if (other == null || javaClass != other.javaClass)
            // Needs the exact same class, so a subclass or another Set with equal elements is
            // never equal.
            false
        else backingSet == (other as ReadOnlySet<*>).backingSet
    }

    override fun hashCode(): Int = backingSet.hashCode()

    override fun toString(): String = backingSet.toString()
}
