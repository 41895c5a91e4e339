/*
 * Computes a scale from bounds along one axis. DEFAULT is built once, when the interface
 * initialises, and returns a tenth of the chosen extent.
 */
package o;

public interface ScaleFactor {
   ScaleFactor DEFAULT = createDefault();

   static ScaleFactor createDefault() {
      Companion companion = Companion.INSTANCE;
      return new ScaleFactor() {
         private final float factor;

         {
            factor = 0.1F;
         }

         @Override
         public final float scaleFor(Bounds bounds, boolean horizontal) {
            Booleans.checkNotNullParameter(bounds, "");
            float extent;
            float scale;
            if (horizontal) {
               extent = bounds.extent.horizontal;
               scale = factor;
            } else {
               if (horizontal) {
                  throw new UnmatchedBranchException();
               }

               extent = bounds.extent.vertical;
               scale = factor;
            }

            return extent * scale;
         }
      };
   }

   float scaleFor(Bounds bounds, boolean horizontal);

   final class Companion {
      static final Companion INSTANCE = new Companion();

      private Companion() {
      }
   }
}
