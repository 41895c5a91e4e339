/*
 * Holds the active auto-read and a set of candidates, and steps from the active one to the element
 * after it in the set's iteration order.
 */
package com.valnotra.reader.epub.core.autoread

data class AutoReadState(
    var currentAutoRead: AutoRead? = null,
    var autoReads: HashSet<AutoRead> = hashSetOf()
) {

    /**
     * Returns null when currentAutoRead is null, absent from the set or last; HashSet iteration
     * order is unspecified, so the next element is not insertion order.
     */
    fun next(): AutoRead? {
        val iterator = autoReads.iterator()
        while (iterator.hasNext()) {
            if (iterator.next() == currentAutoRead) {
                return if (iterator.hasNext()) iterator.next() else null
            }
        }
        return null
    }
}
