package o;

/**
 * Provides one default SelectionColors through a composition local. It is built once from a fixed
 * color and the same color at 40 percent alpha.
 */
public final class ThemeColors {
   /**
    * The lambda reads COLOR only when the local is resolved, so it sees the value assigned in the
    * static block below.
    */
   private static final ProvidableLocal<SelectionColors> colorProvider = Locals.localOf(() -> colorValue());
   private static final SelectionColors COLOR;

   private static final SelectionColors colorValue() {
      return COLOR;
   }

   public static final ProvidableLocal<SelectionColors> getColor() {
      return colorProvider;
   }

   static {
      long color = ColorFactory.fromLong(4282550004L);
      long background = ColorOps.withAlpha(color, 0.4F);
      COLOR = new SelectionColors(color, background, (byte)0);
   }
}
