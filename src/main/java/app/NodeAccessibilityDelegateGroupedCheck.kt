/*
 * Predicate true only when the node has a config that reports grouped; a missing config yields
 * false.
 */
package app

import kotlin.jvm.internal.Lambda

internal object NodeAccessibilityDelegateGroupedCheck : Lambda<Boolean>(1),
    (UiNode) -> Boolean {
    override fun invoke(node: UiNode): Boolean {
        val config = node.configOrNull()
        return if (config != null && config.isGrouped()) {
            true
        } else {
            false
        }
    }
}
