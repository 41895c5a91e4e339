/*
 * Measures children that all share the box's area and sizes the box to fit them. The box is as
 * large as its minimum constraints and its largest child. Children for which
 * BoxLayout.matchesParentSize holds are measured last, against the size the other children
 * produced. Each measure path returns a layout whose placement lambda later calls
 * BoxLayout.placeInBox for every placeable, using this policy's alignment and the scope's layout
 * direction. The placement reuses the sizes captured during measuring.
 */
package o;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;

final class BoxMeasurePolicy implements LayoutPolicy {
    private final Alignment alignment;
    private final boolean propagateMinConstraints;

    public BoxMeasurePolicy(Alignment alignment, boolean propagateMinConstraints) {
        this.alignment = alignment;
        this.propagateMinConstraints = propagateMinConstraints;
    }

    @Override
    public final String toString() {
        return "BoxMeasurePolicy(alignment=" + this.alignment + ", propagateMinConstraints=" + this.propagateMinConstraints + ')';
    }

    @Override
    public final int hashCode() {
        // Uses the same two fields as equals, so equal policies hash alike.
        return (this.alignment.hashCode() * 31) + Boolean.hashCode(this.propagateMinConstraints);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BoxMeasurePolicy)) {
            return false;
        }
        BoxMeasurePolicy boxMeasurePolicy = (BoxMeasurePolicy) other;
        if (!Checks.areEqual(this.alignment, boxMeasurePolicy.alignment)) {
            return false;
        }
        if (this.propagateMinConstraints != boxMeasurePolicy.propagateMinConstraints) {
            return false;
        }
        return true;
    }

    @Override
    public final LayoutResult measure(MeasureScope scope, List<? extends Measurable> measurables, long constraints) {
        long contentConstraints;
        // With no children the box takes exactly the minimum width and height and places nothing.
        if (measurables.isEmpty()) {
            return MeasureScope.layout(scope, LayoutConstraints.getMinWidth(constraints), LayoutConstraints.getMinHeight(constraints), new EmptyPlacement());
        }
        // Without propagation, children are measured with the incoming packed constraints masked
        // by this constant rather than passed through unchanged.
        if (this.propagateMinConstraints) {
            contentConstraints = constraints;
        } else {
            contentConstraints = LayoutConstraints.fromPacked(constraints & ~0x1fffffffcL);
        }
        if (measurables.size() == 1) {
            Measurable measurable = measurables.get(0);
            // A lone match-parent-size child has nothing else to size against, so it is measured
            // at a fixed size equal to the minimum constraints, and the box uses that same size.
            if (BoxLayout.matchesParentSize(measurable)) {
                int boxWidth = LayoutConstraints.getMinWidth(constraints);
                int boxHeight = LayoutConstraints.getMinHeight(constraints);
                LayoutConstraints.Companion companion = LayoutConstraints.COMPANION;
                Placeable placeable = measurable.measure(LayoutConstraints.Companion.fixed(LayoutConstraints.getMinWidth(constraints), LayoutConstraints.getMinHeight(constraints)));
                BoxMeasurePolicy boxMeasurePolicy = this;
                return MeasureScope.layout(scope, boxWidth, boxHeight, (UnaryFunction<Placeable.PlacementScope, Unit>) placementScope -> placeSingle(placeable, measurable, scope, boxWidth, boxHeight, boxMeasurePolicy, placementScope));
            }
            Placeable placeable = measurable.measure(contentConstraints);
            // The box grows to the child but never below the minimum; for example, a minimum of
            // 0x0 and a child of 40x20 give a 40x20 box.
            int boxWidth = Math.max(LayoutConstraints.getMinWidth(constraints), placeable.getWidth());
            int boxHeight = Math.max(LayoutConstraints.getMinHeight(constraints), placeable.getHeight());
            BoxMeasurePolicy boxMeasurePolicy = this;
            return MeasureScope.layout(scope, boxWidth, boxHeight, (UnaryFunction<Placeable.PlacementScope, Unit>) placementScope -> placeSingle(placeable, measurable, scope, boxWidth, boxHeight, boxMeasurePolicy, placementScope));
        }
        // placeables runs parallel to measurables by index. The first pass leaves the slots of
        // match-parent-size children null, and the second pass fills them.
        Placeable[] placeables = new Placeable[measurables.size()];
        // Kept in holders so the placement lambda can read the final sizes.
        Holders.IntHolder boxWidth = new Holders.IntHolder();
        boxWidth.value = LayoutConstraints.getMinWidth(constraints);
        Holders.IntHolder boxHeight = new Holders.IntHolder();
        boxHeight.value = LayoutConstraints.getMinHeight(constraints);
        Collection<? extends Measurable> collection = measurables;
        int size = collection.size();
        boolean hasMatchParentSizeChildren = false;
        for (int i = 0; i < size; i++) {
            Measurable measurable = measurables.get(i);
            if (BoxLayout.matchesParentSize(measurable)) {
                hasMatchParentSizeChildren = true;
            } else {
                Placeable placeable = measurable.measure(contentConstraints);
                placeables[i] = placeable;
                boxWidth.value = Math.max(boxWidth.value, placeable.getWidth());
                boxHeight.value = Math.max(boxHeight.value, placeable.getHeight());
            }
        }
        if (hasMatchParentSizeChildren) {
            // children matching the parent size are measured against the size of the others
            int minWidth = boxWidth.value != Integer.MAX_VALUE ? boxWidth.value : 0;
            int minHeight = boxHeight.value != Integer.MAX_VALUE ? boxHeight.value : 0;
            // Min and max are both the size reached by the other children. For example, if those
            // children reach 100x50, each match-parent-size child is constrained to exactly
            // 100x50.
            long matchParentSizeConstraints = LayoutConstraintsFactory.create(minWidth, boxWidth.value, minHeight, boxHeight.value);
            int size2 = collection.size();
            int j = 0;
            while (j < size2) {
                Measurable measurable = measurables.get(j);
                if (BoxLayout.matchesParentSize(measurable)) {
                    placeables[j] = measurable.measure(matchParentSizeConstraints);
                }
                j++;
            }
        }
        BoxMeasurePolicy boxMeasurePolicy = this;
        return MeasureScope.layout(scope, boxWidth.value, boxHeight.value, (UnaryFunction<Placeable.PlacementScope, Unit>) placementScope -> placeAll(placeables, measurables, scope, boxWidth, boxHeight, boxMeasurePolicy, placementScope));
    }

    private static final Unit emptyPlacement() {
        return Unit.INSTANCE;
    }

    private static final Unit placeSingle(Placeable placeable, Measurable measurable, MeasureScope scope, int boxWidth, int boxHeight, BoxMeasurePolicy boxMeasurePolicy, Placeable.PlacementScope placementScope) {
        BoxLayout.placeInBox(placementScope, placeable, measurable, scope.getLayoutDirection(), boxWidth, boxHeight, boxMeasurePolicy.alignment);
        return Unit.INSTANCE;
    }

    /**
     * Walks the placeables in index order, with index and position advancing together. Each
     * placeable is therefore placed with the measurable at the same index. By the time this runs,
     * every slot has been filled by one of measure's two passes.
     */
    private static final Unit placeAll(Placeable[] placeables, List list, MeasureScope scope, Holders.IntHolder boxWidth, Holders.IntHolder boxHeight, BoxMeasurePolicy boxMeasurePolicy, Placeable.PlacementScope placementScope) {
        int length = placeables.length;
        int index = 0;
        int position = 0;
        while (position < length) {
            int next = position + 1;
            Placeable placeable = placeables[position];
            Checks.checkNotNullParameter(placeable, "");
            BoxLayout.placeInBox(placementScope, placeable, (Measurable) list.get(index), scope.getLayoutDirection(), boxWidth.value, boxHeight.value, boxMeasurePolicy.alignment);
            position = next;
            index++;
        }
        return Unit.INSTANCE;
    }

    /**
     * Exposes the private emptyPlacement, which does nothing but return Unit.
     */
    public static Unit invokeEmptyPlacement() {
        return emptyPlacement();
    }
}
