/*
 * Fixed palette of Compose colors, each built once in the static block from a literal and kept as
 * the packed long that Compose's Color returns. Callers read the values through static getters, so
 * the class has no instance state and needs no particular order of calls.
 */
package app;

import androidx.compose.ui.graphics.ColorKt;

public final class AppColors {
   /**
    * Every field is final and assigned only in the static initializer below, so each value is
    * fixed once the class loads.
    */
   private static final long Primary;
   private static final long PrimaryDark;
   private static final long PrimaryLight;
   private static final long Secondary;
   private static final long SecondaryDark;
   private static final long Background;
   private static final long BackgroundDark;
   private static final long Surface;
   private static final long SurfaceDark;
   private static final long OnPrimary;
   private static final long OnSecondary;
   private static final long OnBackground;
   private static final long OnBackgroundDark;
   private static final long OnSurface;
   private static final long OnSurfaceDark;
   private static final long Error;
   private static final long ErrorDark;
   private static final long OnError;
   private static final long ButtonDanger;
   private static final long SliderInactiveTrack;
   private static final long SegmentedBorder;
   private static final long DialogBackground;
   private static final long DialogBackgroundDark;

   /**
    * Each getter returns its stored field as it is and does no conversion, so every call gives the
    * same value.
    */
   public static final long getPrimary() {
      return Primary;
   }

   public static final long getSecondary() {
      return Secondary;
   }

   public static final long getBackground() {
      return Background;
   }

   public static final long getBackgroundDark() {
      return BackgroundDark;
   }

   public static final long getSurface() {
      return Surface;
   }

   public static final long getSurfaceDark() {
      return SurfaceDark;
   }

   public static final long getOnPrimary() {
      return OnPrimary;
   }

   public static final long getOnSecondary() {
      return OnSecondary;
   }

   public static final long getOnBackground() {
      return OnBackground;
   }

   public static final long getOnBackgroundDark() {
      return OnBackgroundDark;
   }

   public static final long getOnSurface() {
      return OnSurface;
   }

   public static final long getOnSurfaceDark() {
      return OnSurfaceDark;
   }

   public static final long getError() {
      return Error;
   }

   public static final long getErrorDark() {
      return ErrorDark;
   }

   public static final long getOnError() {
      return OnError;
   }

   public static final long getButtonDanger() {
      return ButtonDanger;
   }

   public static final long getSliderInactiveTrack() {
      return SliderInactiveTrack;
   }

   public static final long getSegmentedBorder() {
      return SegmentedBorder;
   }

   static {
      // The Long overload of Color takes the literal as a packed ARGB word; the resulting long is
      // stored without change.
      Primary = ColorKt.Color(4281105151L);
      PrimaryDark = ColorKt.Color(4280375996L);
      PrimaryLight = ColorKt.Color(4284127999L);
      Secondary = ColorKt.Color(4280723098L);
      SecondaryDark = ColorKt.Color(4278225275L);
      // Background, Surface, OnPrimary, OnSecondary, OnBackgroundDark, OnSurfaceDark, OnError and
      // DialogBackground all use the same literal, so they are equal values.
      Background = ColorKt.Color(4294967295L);
      // SurfaceDark and DialogBackgroundDark share one literal, and OnBackground and OnSurface
      // share another.
      BackgroundDark = ColorKt.Color(4279769114L);
      Surface = ColorKt.Color(4294967295L);
      SurfaceDark = ColorKt.Color(4280558629L);
      OnPrimary = ColorKt.Color(4294967295L);
      OnSecondary = ColorKt.Color(4294967295L);
      OnBackground = ColorKt.Color(4279835972L);
      OnBackgroundDark = ColorKt.Color(4294967295L);
      OnSurface = ColorKt.Color(4279835972L);
      OnSurfaceDark = ColorKt.Color(4294967295L);
      // Error and ErrorDark are built from different literals, so the light and dark error colors
      // differ.
      Error = ColorKt.Color(4289724448L);
      ErrorDark = ColorKt.Color(4291782265L);
      OnError = ColorKt.Color(4294967295L);
      ButtonDanger = ColorKt.Color(4294859353L);
      SliderInactiveTrack = ColorKt.Color(4292862181L);
      // Built through the Int overload of Color, unlike the others, which use the Long one. Its
      // literal follows the int form.
      SegmentedBorder = ColorKt.Color(864389279);
      DialogBackground = ColorKt.Color(4294967295L);
      DialogBackgroundDark = ColorKt.Color(4280558629L);
   }
}
