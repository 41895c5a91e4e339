/*
 * A layout modifier that raises the minimum width and height of the incoming constraints. A stored
 * float of NaN means that axis has no minimum. The minimum applies only where the incoming minimum
 * is 0. It is converted with roundToPx and clamped between 0 and the incoming maximum. The child
 * is measured with the adjusted constraints, the layout takes the child's size, and the child is
 * placed at the origin. Intrinsic sizes report the larger of the child's value and the rounded
 * minimum.
 */
package o;

import kotlin.Unit;

final class WidthRangeModifier extends ModifierNodes.ActionState implements LayoutNodeModifier {
   private float minWidth;
   private float minHeight;

   private WidthRangeModifier(float minWidth, float minHeight) {
      this.minWidth = minWidth;
      this.minHeight = minHeight;
   }

   /**
    * The new value is read on the next measure or intrinsic query.
    */
   public final void setMinWidth(float value) {
      this.minWidth = value;
   }

   public final void setMinHeight(float value) {
      this.minHeight = value;
   }

   @Override
   public final LayoutResult measure(LayoutScope $this$measure, MeasurableChild measurable, long constraints) {
      boolean widthUnset = Float.isNaN(this.minWidth);
      int clampedHeight = 0;
      int targetMinWidth;
      // Only enforce the minimum when the incoming constraints leave it at zero.
      if(!widthUnset && ConstraintBits.minWidth(constraints) == 0) {
         int px = $this$measure.roundToPx(this.minWidth);
         targetMinWidth = ConstraintBits.maxWidth(constraints);
         if(px < 0) {
            px = 0;
         }
         if(px <= targetMinWidth) {
            targetMinWidth = px;
         }
      } else {
         targetMinWidth = ConstraintBits.minWidth(constraints);
      }

      // Maximum width and height pass through unchanged, so the adjusted minimum never exceeds
      // them.
      int targetMaxWidth = ConstraintBits.maxWidth(constraints);
      int targetMinHeight;
      // Height follows the width rules. clampedHeight starts at 0, so a negative rounded value
      // leaves the minimum at 0.
      if(!Float.isNaN(this.minHeight) && ConstraintBits.minHeight(constraints) == 0) {
         int px = $this$measure.roundToPx(this.minHeight);
         targetMinHeight = ConstraintBits.maxHeight(constraints);
         if(px >= 0) {
            clampedHeight = px;
         }
         if(clampedHeight <= targetMinHeight) {
            targetMinHeight = clampedHeight;
         }
      } else {
         targetMinHeight = ConstraintBits.minHeight(constraints);
      }

      // Packs the adjusted minimums together with the original maximums.
      PlaceableChild pl = measurable.measureWith(ConstraintPacking.pack(targetMinWidth, targetMaxWidth, targetMinHeight, ConstraintBits.maxHeight(constraints)));
      // The layout is exactly the child's measured size, with the child placed at offset 0,0.
      return LayoutScope.layout($this$measure, pl.getMeasuredWidth(), pl.getMeasuredHeight(), (Func1<PlaceableChild.PlacementScope, Unit>) scope -> placeAtOrigin(pl, scope));
   }

   private static final Unit placeAtOrigin(PlaceableChild placeable, PlaceableChild.PlacementScope scope) {
      PlaceableChild.PlacementScope.place(scope, placeable, 0, 0);
      return Unit.INSTANCE;
   }

   @Override
   public final int minIntrinsicWidth(IntrinsicScope $this$minIntrinsicWidth, IntrinsicMeasurableChild measurable, int height) {
      int childWidth = measurable.minIntrinsicWidth(height);
      int limit;
      // Unlike measure, the intrinsics apply the minimum without checking the incoming
      // constraints. With a minimum of 50 and a child width of 30, this returns 50.
      if(!Float.isNaN(this.minWidth)) {
         limit = $this$minIntrinsicWidth.roundToPx(this.minWidth);
      } else {
         limit = 0;
      }

      return childWidth < limit?limit:childWidth;
   }

   @Override
   public final int maxIntrinsicWidth(IntrinsicScope $this$maxIntrinsicWidth, IntrinsicMeasurableChild measurable, int height) {
      int childWidth = measurable.maxIntrinsicWidth(height);
      int limit;
      if(!Float.isNaN(this.minWidth)) {
         limit = $this$maxIntrinsicWidth.roundToPx(this.minWidth);
      } else {
         limit = 0;
      }

      return childWidth < limit?limit:childWidth;
   }

   @Override
   public final int minIntrinsicHeight(IntrinsicScope $this$minIntrinsicHeight, IntrinsicMeasurableChild measurable, int width) {
      int childHeight = measurable.minIntrinsicHeight(width);
      int limit;
      if(!Float.isNaN(this.minHeight)) {
         limit = $this$minIntrinsicHeight.roundToPx(this.minHeight);
      } else {
         limit = 0;
      }

      return childHeight < limit?limit:childHeight;
   }

   @Override
   public final int maxIntrinsicHeight(IntrinsicScope $this$maxIntrinsicHeight, IntrinsicMeasurableChild measurable, int width) {
      int childHeight = measurable.maxIntrinsicHeight(width);
      int limit;
      if(!Float.isNaN(this.minHeight)) {
         limit = $this$maxIntrinsicHeight.roundToPx(this.minHeight);
      } else {
         limit = 0;
      }

      return childHeight < limit?limit:childHeight;
   }

   /**
    * Delegates to the private constructor. The marker byte is not stored.
    */
   public WidthRangeModifier(float minWidth, float minHeight, byte marker) {
      this(minWidth, minHeight);
   }
}
