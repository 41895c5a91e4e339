/*
 * Holds one outcome of a layout selection: parallel arrays of configurations and metadata, an
 * aggregate descriptor and the input it came from. The constructor enforces equal array lengths,
 * and isSameAt compares two results entry by entry at one index.
 */
package o;

import java.util.Objects;

public final class LayoutResult {
    public final LayoutConfig[] layouts;
    public final DisplayCutoutCompat[] metas;
    public final NotificationManagerCompatApi24Impl impl;
    public final Object source;
    public final int size;

    public LayoutResult(LayoutConfig[] layouts, DisplayCutoutCompat[] metas, NotificationManagerCompatApi24Impl impl, Object source) {
        // Both arrays are indexed together by slot, so a length mismatch is rejected before any
        // field is set.
        if (layouts.length != metas.length) {
            throw new IllegalArgumentException();
        } else {
            this.layouts = layouts;
            // Only the metadata array is cloned; the configuration array is stored as passed.
            this.metas = (DisplayCutoutCompat[]) metas.clone();
            this.impl = impl;
            this.source = source;
            this.size = layouts.length;
        }
    }

    /**
     * Returns false for a null other; otherwise both entries must match under Objects.equals,
     * where two nulls count as equal. The index must be valid in both results.
     */
    public final boolean isSameAt(LayoutResult other, int index) {
        if (other == null) {
            return false;
        } else {
            return Objects.equals(layouts[index], other.layouts[index]) && Objects.equals(metas[index], other.metas[index]);
        }
    }
}
