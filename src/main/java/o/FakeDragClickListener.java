/*
 * Click listener that ignores the clicked view and passes the controller given at construction to
 * FakeDragController.onCloseClick.
 */
package o;

import android.view.View;

public final class FakeDragClickListener implements View.OnClickListener {
   private FakeDragController controller;

   public FakeDragClickListener(FakeDragController controller) {
      this.controller = controller;
   }

   @Override
   public final void onClick(View view) {
      FakeDragController.onCloseClick(this.controller);
   }
}
