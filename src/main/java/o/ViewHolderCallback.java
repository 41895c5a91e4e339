/*
 * Zero-argument function that calls the click target's handleClick and returns Unit.
 */
package o;

import kotlin.Unit;

public final class ViewHolderCallback implements Func0 {
   private ClickTarget target;

   public ViewHolderCallback(ClickTarget click) {
      this.target = click;
   }

   @Override
   public final Object invoke() {
      this.target.handleClick();
      return Unit.INSTANCE;
   }
}
