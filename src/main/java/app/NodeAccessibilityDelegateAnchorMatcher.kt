/*
 * Records whether any property value set on it is the exact anchor instance, compared by identity.
 */
package app

class NodeAccessibilityDelegateAnchorMatcher internal constructor(private val anchor: Anchor) : PropertyReceiver {
    private var matched: Boolean = false
    val isMatched: Boolean
        get() = matched

    override fun <T> set(key: PropertyKey<T>, value: T) {
        if (value === anchor) {
            matched = true
        }
    }
}
