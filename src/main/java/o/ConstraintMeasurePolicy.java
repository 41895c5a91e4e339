/*
 * A single shared layout policy that takes no size from its children and places nothing. Each axis
 * takes its maximum when the constraints mark that axis as fixed, and 0 when they do not.
 */
package o;

import java.util.List;

import kotlin.Unit;

final class ConstraintMeasurePolicy implements LayoutMeasurer {
   public static final ConstraintMeasurePolicy INSTANCE = new ConstraintMeasurePolicy();

   private ConstraintMeasurePolicy() {
   }

   @Override
   public final LayoutResult measureLayout(LayoutScope $this$layout, List<? extends MeasurableChild> measurables, long constraints) {
      // For example, a fixed width of 300 with an unfixed height gives a 300 by 0 layout.
      return LayoutScope.layout($this$layout, ConstraintBits.hasFixedWidth(constraints)?ConstraintBits.maxWidth(constraints):0, ConstraintBits.hasFixedHeight(constraints)?ConstraintBits.maxHeight(constraints):0, new EmptyPlacementBlock());
   }

   private static final Unit emptyBlock() {
      return Unit.INSTANCE;
   }

   // Entry point for the placement block, which places nothing.
   public static Unit invokeEmptyBlock() {
      return emptyBlock();
   }
}
