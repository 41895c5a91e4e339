/*
 * A Consumer that captures one float and passes it to asBinder on each ensureAnimationInfo it
 * receives.
 */
package o;

public final class onViewPositionChanged implements Consumer {
   public final float value;

   public onViewPositionChanged(float value) {
      this.value = value;
   }

   @Override
   public final void accept(Object arg) {
      float value = this.value;
      ((ensureAnimationInfo)arg).asBinder(value);
   }
}
