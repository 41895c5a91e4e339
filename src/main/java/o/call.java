/*
 * Runnable that, when run, hands the stored params' id and getDefaultImpl value, together with the
 * executor, to fontSync.asInterface.
 */
package o;

public final class call implements Runnable {
   public final getFontSync.getDefaultImpl params;
   public final getFontSync fontSync;
   public final RequestExecutor executor;

   public final void run() {
      int id = this.params.id;
      PatternsCompat.asBinder value = this.params.getDefaultImpl;
      this.fontSync.asInterface(this.params.id, this.params.getDefaultImpl, this.executor);
   }

   public call(getFontSync.getDefaultImpl params, getFontSync fontSync, RequestExecutor executor) {
      this.params = params;
      this.fontSync = fontSync;
      this.executor = executor;
   }
}
