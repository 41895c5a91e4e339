/*
 * initTempTextPaint holding the given set of strings by reference, assigned directly without a
 * copy.
 */
package o;

import java.util.Set;

final class cleanupAutoSizePresetSizes implements initTempTextPaint {
    final Set<String> presetSizes;

    public cleanupAutoSizePresetSizes(Set<String> set) {
        this.presetSizes = set;
    }
}
