/*
 * Interface exposing alpha, color, blend mode, stroke width and a background modifier, plus a
 * suspending emit.
 */
package o;

import kotlin.Unit;

public interface ModifierSource {
   float getAlpha();

   BackgroundModifier getBackgroundModifier();

   int getBlendMode();

   Object emit(int value, SuspendCallback<? super Unit> continuation);

   int getColor();

   float getStrokeWidth();
}
