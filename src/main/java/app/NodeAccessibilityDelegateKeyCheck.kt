/*
 * Predicate true when a node info's config contains the tracked key.
 */
package app

import kotlin.jvm.internal.Lambda

internal object NodeAccessibilityDelegateKeyCheck : Lambda<Boolean>(1),
    (UiNodeInfo) -> Boolean {
    override fun invoke(info: UiNodeInfo): Boolean {
        return info.config().contains(NodeKeys.trackedKey())
    }
}
