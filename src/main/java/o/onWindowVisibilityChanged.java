/*
 * Describes four float insets: left and right take a getRelativePercent argument, while top and
 * bottom take none. Absolute stores fixed values and ignores that argument. It rejects negative
 * sides when built and compares values through DpValues. The constant begin$ is set by begin$(),
 * which reads onTransact.INSTANCE. That read makes the holder class load, and its static block
 * builds a zero Absolute when the interface initialises.
 */
package o;

public interface onWindowVisibilityChanged {
   boolean begin$ = begin$();

   // Touching the holder forces its static initialiser to run.
   static boolean begin$() {
      onTransact instance = onTransact.INSTANCE;
      return true;
   }

   float bottom();

   float left(getRelativePercent percent);

   float right(getRelativePercent percent);

   float top();

   public static final class Absolute implements onWindowVisibilityChanged {
      private final float left;
      private final float top;
      private final float right;
      private final float bottom;

      private Absolute(float left, float top, float right, float bottom) {
         this.left = left;
         this.top = top;
         this.right = right;
         this.bottom = bottom;
         // The non-short-circuit & evaluates all four tests. A NaN side also fails, because NaN >=
         // 0 is false, so a NaN top reaches setAutoMirrored.onTransact.
         if (!((left >= 0.0F) & (top >= 0.0F) & (right >= 0.0F) & (bottom >= 0.0F))) {
            setAutoMirrored.onTransact("Padding must be non-negative");
         }
      }

      public Absolute() {
         // The byte marker only selects the private five-argument overload, which delegates to the
         // checking constructor.
         this(DpValues.of(0.0F), DpValues.of(0.0F), DpValues.of(0.0F), DpValues.of(0.0F), (byte)0);
      }

      @Override
      public final float left(getRelativePercent percent) {
         return this.left;
      }

      @Override
      public final float top() {
         return this.top;
      }

      @Override
      public final float right(getRelativePercent percent) {
         return this.right;
      }

      @Override
      public final float bottom() {
         return this.bottom;
      }

      @Override
      public final boolean equals(Object other) {
         if (!(other instanceof Absolute)) {
            return false;
         } else {
            float left = this.left;
            Absolute that = (Absolute)other;
            if (DpValues.equal(left, that.left) && DpValues.equal(this.top, that.top) && DpValues.equal(this.right, that.right) && DpValues.equal(this.bottom, that.bottom)) {
               return true;
            }
         }
         return false;
      }

      @Override
      public final int hashCode() {
         // Combines the four DpValues hashes with multiplier 31, in the order left, top, right,
         // bottom, which are the same fields equals compares.
         return ((DpValues.asInterface(this.left) * 31 + DpValues.asInterface(this.top)) * 31 + DpValues.asInterface(this.right)) * 31 + DpValues.asInterface(this.bottom);
      }

      @Override
      public final String toString() {
         return "PaddingValues.Absolute(left=" + DpValues.getDefaultImpl(this.left) + ", top=" + DpValues.getDefaultImpl(this.top) + ", right=" + DpValues.getDefaultImpl(this.right) + ", bottom=" + DpValues.getDefaultImpl(this.bottom) + ')';
      }

      private Absolute(float left, float top, float right, float bottom, byte marker) {
         this(left, top, right, bottom);
      }
   }

   public static final class onTransact {
      static final onTransact INSTANCE = new onTransact();

      static {
         onWindowVisibilityChanged padding = (onWindowVisibilityChanged)(new Absolute());
      }

      private onTransact() {
      }
   }
}
