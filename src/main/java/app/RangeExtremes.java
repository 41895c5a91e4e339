/*
 * Picks the largest or smallest measured value across an array of scroll ranges.
 */
package app;

public final class RangeExtremes {
   public static final float extreme(Constraints.Measurer measurer, boolean findMax, ScrollRange[] ranges, float fallback) {
      return findExtreme(measurer, findMax, ranges, fallback);
   }

   // Returns the largest (or smallest) measured value, or the fallback when every value is NaN.
   private static final float findExtreme(Constraints.Measurer measurer, boolean findMax, ScrollRange[] ranges, float fallback) {
      int count = ranges.length;
      float result = 0.0F / 0.0F;

      float next;
      for(int i = 0; i < count; result = next) {
         ScrollRange range = ranges[i];
         float value = measurer.measure(range);
         // A NaN result means nothing is kept yet, so the current value is taken. With findMax,
         // the values 3, 7, 5 keep 3, then 7; 5 is not above 7, so 7 stays.
         if (!Float.isNaN(result) && findMax != value > result) {
            next = result;
         } else {
            next = value;
         }

         ++i;
      }

      // An empty array also leaves result NaN, so the fallback is returned.
      if (Float.isNaN(result)) {
         result = fallback;
      }

      return result;
   }

}
