/*
 * Runnable that installs impl as the holder's current controller and detaches the replaced one
 * when the holder is attached. It then registers a listener built from the holder and the new
 * impl, together with a holder callback.
 */
package o;

public final class WindowUpdate implements Runnable {
   public final WindowHolder holder;
   public final WindowInsetsControllerCompatImpl20 impl;

   @Override
   public final void run() {
      WindowHolder holder = this.holder;
      // The previous controller is read before impl replaces it, so the previous one is detached.
      WindowInsetsControllerCompatImpl20 current = holder.current;
      WindowInsetsControllerCompatImpl20 impl = holder.current = this.impl;
      if (current != null && holder.attached) {
         holder.detach(current);
      }

      holder.addListener(new WindowInsetsControllerCompatImpl23(holder, impl), new WindowHolderCallback(holder));
   }

   public WindowUpdate(WindowHolder holder, WindowInsetsControllerCompatImpl20 impl) {
      this.holder = holder;
      this.impl = impl;
   }
}
