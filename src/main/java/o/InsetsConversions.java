/*
 * Converts platform Insets into InsetsValues, optionally paired with a name, and fetches the
 * primary or secondary provider from the InsetsHolder that is current for a given scope.
 */
package o;

public final class InsetsConversions {
   public static final NamedInsets toNamedInsets(androidx.core.graphics.Insets insets, String name) {
      return new NamedInsets(toInsetsValues(insets), name);
   }

   public static final InsetsValues toInsetsValues(androidx.core.graphics.Insets insets) {
      // Passes the four edges in left, top, right, bottom order.
      return new InsetsValues(insets.left, insets.top, insets.right, insets.bottom);
   }

   public static final InsetsProvider primaryInsets(InsetsScope scope) {
      InsetsHolder.Companion companion = InsetsHolder.Companion;
      return (InsetsProvider)InsetsHolder.Companion.current(scope).primary();
   }

   public static final InsetsProvider secondaryInsets(InsetsScope scope) {
      InsetsHolder.Companion companion = InsetsHolder.Companion;
      return (InsetsProvider)InsetsHolder.Companion.current(scope).secondary();
   }
}
