/*
 * Immutable value holding a current reading, its range and a step count, rendered as
 * ProgressBarRangeInfo by toString. A shared ZERO instance has current 0, a range from 0 to 0 and
 * steps 0. Equality compares all three fields.
 */
package o;

public final class calculateVerticalPadding {
   public static final Companion Companion = new Companion((byte)0);
   private static final calculateVerticalPadding ZERO;
   private final float current;
   private final toSavedStateHandle<Float> range;
   private final int steps;

   public calculateVerticalPadding(float current, toSavedStateHandle<Float> range, int steps) {
      this.current = current;
      this.range = range;
      this.steps = steps;
      // NaN is rejected because equals compares current with ==, and NaN never equals itself, so
      // such an instance would not even equal itself.
      if (Float.isNaN(this.current)) {
         throw new IllegalArgumentException("current must not be NaN".toString());
      }
   }

   private calculateVerticalPadding(toSavedStateHandle<Float> range) {
      this(0.0F, range, 0);
   }

   static {
      // Built through the private constructor, so current and steps are both 0.
      ZERO = new calculateVerticalPadding((toSavedStateHandle)(new BookshelfAllBooksFragmentArgsCompanion(0.0F, 0.0F)));
   }

   public static final calculateVerticalPadding zero() {
      return ZERO;
   }

   public final float getCurrent() {
      return this.current;
   }

   public final toSavedStateHandle<Float> getRange() {
      return this.range;
   }

   public final int getSteps() {
      return this.steps;
   }

   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof calculateVerticalPadding)) {
         return false;
      } else if (this.current == ((calculateVerticalPadding)other).current) {
          // Range equality is delegated to accessgetBookshelfViewModel.onTransact and is checked
          // only after current matches.
          if (!accessgetBookshelfViewModel.onTransact(this.range, ((calculateVerticalPadding) other).range)) {
              return false;
          }
          return this.steps == ((calculateVerticalPadding) other).steps;
      } else {
         return false;
      }
   }

   public final int hashCode() {
      // Combines the three fields with multiplier 31 in the same order equals checks them.
      return (Float.hashCode(this.current) * 31 + this.range.hashCode()) * 31 + this.steps;
   }

   public final String toString() {
      return "ProgressBarRangeInfo(current=" + this.current + ", range=" + this.range + ", steps=" + this.steps + ')';
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(byte marker) {
         this();
      }
   }
}
