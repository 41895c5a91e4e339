/*
 * Singleton exposing zero and one dp as converted by DimenUnits.dp; the static block also converts
 * 3, 6, 8 and 12 dp without storing the results.
 */
package o;

public final class TabDimens {
   public static final TabDimens INSTANCE = new TabDimens();
   private static final float zeroDp = DimenUnits.dp(0.0F);
   private static final float oneDp = DimenUnits.dp(1.0F);

   static {
      DimenUnits.dp(3.0F);
      DimenUnits.dp(6.0F);
      DimenUnits.dp(8.0F);
      DimenUnits.dp(12.0F);
   }

   private TabDimens() {
   }

   public static float getZeroDp() {
      return zeroDp;
   }

   public static float getOneDp() {
      return oneDp;
   }
}
