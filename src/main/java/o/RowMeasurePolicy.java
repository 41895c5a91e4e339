/*
 * Lays children out in a horizontal row, where width is the main axis and height the cross axis.
 * measure hands the unpacked constraints, the arrangement spacing rounded to pixels and an empty
 * Placeable array to LinearMeasurer.solve. It passes itself as the LinearPolicy whose axis-size,
 * constraint, arrangement and placement methods define a row. Placement puts each child at its
 * arranged x position and at a y offset taken from its own cross-axis alignment or, failing that,
 * from the row's vertical alignment.
 */
package o;

import java.util.List;

import kotlin.Unit;

public final class RowMeasurePolicy implements SizingPolicy, LinearPolicy {
   private final Arrangements.Horizontal horizontalArrangement;
   private final Alignments.Vertical verticalAlignment;

   public RowMeasurePolicy(Arrangements.Horizontal horizontalArrangement, Alignments.Vertical verticalAlignment) {
      this.horizontalArrangement = horizontalArrangement;
      this.verticalAlignment = verticalAlignment;
   }

   /**
    * Runs inside the layout block and walks the placeables in array order. Each x comes from
    * positions at the same index, and each y comes from alignmentOffset measured against
    * crossAxisSize. Every slot is passed to checkNotNull before it is used.
    */
   private static final Unit placeAll(Placeable[] placeables, RowMeasurePolicy policy, int crossAxisSize, int startOffset, int[] positions, Placeable.PlacementScope scope) {
      int index = 0;

      for(int count = placeables.length; index < count; ++index) {
         Placeable placeable = placeables[index];
         Checks.checkNotNull(placeable);
         crossAxisAlignment alignment = ChildData.getCrossAxisAlignment(placeable);
         int offset = policy.alignmentOffset(placeable, alignment, crossAxisSize);
         Placeable.PlacementScope.place(scope, placeable, positions[index], offset);
      }

      return Unit.INSTANCE;
   }

   private final int alignmentOffset(Placeable placeable, crossAxisAlignment alignment, int crossAxisSize) {
      AlignmentValue value;
      // A child with no cross-axis data, or with data but no alignment, falls back to the row's
      // verticalAlignment.
      if(alignment != null) {
         value = alignment.getAlignment();
      } else {
         value = null;
      }

      int offset;
      if(value != null) {
         // An alignment set on the child is always evaluated left-to-right, whatever the layout
         // direction.
         Direction direction = Direction.Ltr;
         offset = value.align(placeable.getHeight(), crossAxisSize, direction);
      } else {
         offset = this.verticalAlignment.align(placeable.getHeight(), crossAxisSize);
      }

      return offset;
   }

   @Override
   public int mainAxisSize(Placeable placeable) {
      return placeable.getWidth();
   }

   @Override
   public MeasureOutcome measure(MeasureScope scope, List<? extends Measurable> measurables, long constraints) {
      // The constraints arrive packed into one long, and the four bounds are unpacked from it. The
      // placeable array is sized to the child count, so an empty list gives a zero-length array.
      return LinearMeasurer.solve((LinearPolicy)this, ConstraintValues.getMinWidth(constraints), ConstraintValues.getMaxWidth(constraints), ConstraintValues.getMinHeight(constraints), ConstraintValues.getMaxHeight(constraints), scope.roundToPx(this.horizontalArrangement.getSpacing()), scope, measurables, new Placeable[measurables.size()], measurables.size());
   }

   @Override
   public int maxIntrinsicHeight(IntrinsicScope scope, List<? extends IntrinsicMeasurable> measurables, int width) {
      IntrinsicSizes sizes = IntrinsicSizes.INSTANCE;
      // The intrinsic queries convert the spacing with toPixels, while measure uses roundToPx.
      return IntrinsicSizes.computeMaxHeight(measurables, width, scope.toPixels(this.horizontalArrangement.getSpacing()));
   }

   @Override
   public void arrangeMainAxis(int totalSize, int[] sizes, int[] positions, MeasureScope scope) {
      // scope is cast to Flow, so the MeasureScope passed in must also be one; the current layout
      // direction is passed along to the arrangement.
      this.horizontalArrangement.arrange((Flow)scope, totalSize, sizes, scope.getLayoutDirection(), positions);
   }

   @Override
   public long createConstraints(int minMainAxis, int maxMainAxis, int minCrossAxis, int maxCrossAxis, boolean exact) {
      // exact is passed first to ConstraintFactory, ahead of the main-axis and cross-axis bounds.
      return ConstraintFactory.create(exact, minMainAxis, maxMainAxis, minCrossAxis, maxCrossAxis);
   }

   @Override
   public int minIntrinsicWidth(IntrinsicScope scope, List<? extends IntrinsicMeasurable> measurables, int height) {
      IntrinsicSizes sizes = IntrinsicSizes.INSTANCE;
      return IntrinsicSizes.computeMinWidth(measurables, height, scope.toPixels(this.horizontalArrangement.getSpacing()));
   }

   @Override
   public int minIntrinsicHeight(IntrinsicScope scope, List<? extends IntrinsicMeasurable> measurables, int width) {
      IntrinsicSizes sizes = IntrinsicSizes.INSTANCE;
      return IntrinsicSizes.computeMinHeight(measurables, width, scope.toPixels(this.horizontalArrangement.getSpacing()));
   }

   @Override
   public int maxIntrinsicWidth(IntrinsicScope scope, List<? extends IntrinsicMeasurable> measurables, int height) {
      IntrinsicSizes sizes = IntrinsicSizes.INSTANCE;
      return IntrinsicSizes.computeMaxWidth(measurables, height, scope.toPixels(this.horizontalArrangement.getSpacing()));
   }

   @Override
   public int crossAxisSize(Placeable placeable) {
      return placeable.getHeight();
   }

   @Override
   public MeasureOutcome placeChildren(Placeable[] placeables, MeasureScope scope, int baseline, int[] positions, int width, int height, int[] crossAxisOffsets, int lineIndex, int startIndex, int endIndex) {
      // The row reports its size as width by height and aligns every child against that height; x
      // positions come straight from the positions array.
      return MeasureScope.layout(scope, width, height, (Block<Placeable.PlacementScope, Unit>) placement -> placeAll(placeables, this, height, 0, positions, placement));
   }

   @Override
   public String toString() {
      return "RowMeasurePolicy(horizontalArrangement=" + this.horizontalArrangement + ", verticalAlignment=" + this.verticalAlignment + ')';
   }

   @Override
   public int hashCode() {
      return this.horizontalArrangement.hashCode() * 31 + this.verticalAlignment.hashCode();
   }

   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof RowMeasurePolicy)) {
         return false;
      } else {
         RowMeasurePolicy policy = (RowMeasurePolicy)other;
         if(!Checks.areEqual(this.horizontalArrangement, policy.horizontalArrangement)) {
            return false;
         } else if(!Checks.areEqual(this.verticalAlignment, policy.verticalAlignment)) {
            return false;
         } else {
            return true;
         }
      }
   }
}
