package o;

public final class FeatureFlags {
   public static boolean disableSubtitleFadeEffect;

   static {
      new FeatureFlags();
      // Set in the static initializer, but the field stays writable afterwards.
      disableSubtitleFadeEffect = true;
   }

   private FeatureFlags() {
   }
}
