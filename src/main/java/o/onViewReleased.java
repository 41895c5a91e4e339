/*
 * A Consumer that captures one boolean and passes it to asBinder on each ensureAnimationInfo it
 * receives.
 */
package o;

public final class onViewReleased implements Consumer {
   public final boolean value;

   public onViewReleased(boolean value) {
      this.value = value;
   }

   @Override
   public final void accept(Object arg) {
      boolean value = this.value;
      ((ensureAnimationInfo)arg).asBinder(value);
   }
}
