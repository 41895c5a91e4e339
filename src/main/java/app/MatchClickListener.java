/*
 * Click listener that forwards each click to MatchHandler.onMatchClicked, using the handler given
 * at construction.
 */
package app;

import android.view.View;

public final class MatchClickListener implements View.OnClickListener {
   private MatchHandler target;

   public MatchClickListener(MatchHandler target) {
      this.target = target;
   }

   @Override
   public final void onClick(View view) {
      // The clicked view is ignored; only the stored handler is passed on.
      MatchHandler.onMatchClicked(this.target);
   }
}
