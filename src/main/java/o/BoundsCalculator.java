/*
 * Enforces a minimum size from a local value. The child is measured unchanged, then the reported
 * width and height are raised to that minimum. The amount of padding added on each axis is
 * published in an offsets map, and `CenterPlacement` places the child in the middle of the
 * enlarged box.
 */
package o;

import java.util.LinkedHashMap;
import java.util.Map;

public final class BoundsCalculator extends ModifierChain.Node implements LocalReader, MeasuringNode {
    /**
     * Created lazily with room for two entries and reused on later passes. Each enlarged pass
     * overwrites the same two keys.
     */
    private Map<OffsetKey, Integer> dimensionCache;

    @Override // o.MeasuringNode
    public final MeasureResult measure(MeasureScope scope, Measurable measurable, long j) {
        float value = ((Dimension) Locals.readLocal((LocalReader) this, (LocalKey) LayoutKeys.minimumSize())).getValue();
        float f = Dimension.of(0.0f);
        // Negative minimums are raised to 0. A NaN value passes this check unchanged and is
        // handled below.
        if (value < f) {
            value = f;
        }
        float minSize = Dimension.of(value);
        Measured measured = measurable.measure(j);
        // Enlargement applies only while the node is active and the minimum is a positive, non-NaN
        // size.
        boolean z = isActive() && !(Float.isNaN(minSize)) && Dimension.compare(minSize, Dimension.of(0.0f)) > 0;
        int minPx = !Float.isNaN(minSize) ? scope.toPx(minSize) : 0;
        int width = z ? Math.max(measured.getWidth(), minPx) : measured.getWidth();
        int height = z ? Math.max(measured.getHeight(), minPx) : measured.getHeight();
        if (z) {
            Map<OffsetKey, Integer> map = this.dimensionCache;
            if (map == null) {
                map = new LinkedHashMap<>(2);
                this.dimensionCache = map;
            }
            // Example: minimum 48px with a child width of 30 stores 9. A child width of 60 would
            // give -6, which is clamped to 0.
            map.put(LayoutKeys.horizontalOffset(), Integer.valueOf(IntRanges.atLeast(Math.round((minPx - measured.getWidth()) / 2.0f), 0)));
            map.put(LayoutKeys.verticalOffset(), Integer.valueOf(IntRanges.atLeast(Math.round((minPx - measured.getHeight()) / 2.0f), 0)));
        }
        // Passes an empty map when the minimum is not applied, so no stale offsets reach `layout`.
        Map<OffsetKey, Integer> map2 = z ? this.dimensionCache : null;
        if (map2 == null) {
            map2 = MapUtil.emptyMap();
        }
        return scope.layout(width, height, map2, new CenterPlacement(width, measured, height));
    }
}
