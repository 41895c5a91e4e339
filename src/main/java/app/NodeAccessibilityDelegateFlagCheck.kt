/*
 * Predicate reporting whether a node's chain has the flag NodeFlag.of(8).
 */
package app

import kotlin.jvm.internal.Lambda

internal object NodeAccessibilityDelegateFlagCheck : Lambda<Boolean>(1),
    (UiNode) -> Boolean {
    override fun invoke(node: UiNode): Boolean {
        return node.nodeChain().has(NodeFlag.of(8))
    }
}
