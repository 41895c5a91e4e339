/*
 * Supplies fling settings: the platform scroll friction, read once when the class loads, and a
 * decay spec that is remembered across recompositions.
 */
package o;

import android.view.ViewConfiguration;

public final class FlingDefaults {
   private static final float scrollFriction;

   static {
      scrollFriction = ViewConfiguration.getScrollFriction();
   }

   public static final float getScrollFriction() {
      return scrollFriction;
   }

   // Remembers the decay spec and builds it again whenever the local value changes.
   public static final <T> DecaySpec<T> rememberDecaySpec(final ComposerHandle composer) {
      // Reads the composition-local flow; its current value is what decides whether the spec must
      // be rebuilt.
      Flow flow = (Flow)composer.consume((LocalKey)Function.localKey());
      boolean changed = composer.changed(flow.currentValue());
      Object remembered = composer.rememberedValue();
      // A new spec is built when the composer reports a changed value or nothing was remembered
      // yet; otherwise the stored instance is returned.
      if (changed || remembered == ComposerHandle.Companion.empty()) {
         remembered = DecaySpecFactory.create((DecayFunction)(new FrictionDecayFunction(flow)));
         composer.updateRememberedValue(remembered);
      }

      return (DecaySpec)remembered;
   }
}
