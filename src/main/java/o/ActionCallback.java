/*
 * Adapts an action that takes a PlaybackController into a ResultCallback, so a successful
 * asynchronous connection result runs that action on the delivered controller.
 */
package o;

import kotlin.Unit;

public final class ActionCallback implements ResultCallback {
   private ValueHandler<PlaybackController, Unit> action;

   ActionCallback(ValueHandler<? super PlaybackController, Unit> action) {
      this.action = (ValueHandler<PlaybackController, Unit>)action;
   }

   @Override
   public final void onSuccess(Object value) {
      PlaybackController result = (PlaybackController)value;
      RuntimeChecks.checkParameter(result, "");
      this.action.invoke(result);
   }

   @Override
   public final void onFailure(Throwable e) {
      // On failure the throwable is only null-checked and the action does not run.
      RuntimeChecks.checkParameter(e, "");
   }
}
