/*
 * Runnable that passes the stored item to the target's MediaSessionCompatQueueItem.onTransact.
 */
package o;

public final class canOverScroll implements Runnable {
   public final ListViewCompat target;
   public final getImageTintMode.AudioAttributesCompatParcelizer item;

   public final void run() {
      // Integer.MIN_VALUE is always the second argument.
      this.target.MediaSessionCompatQueueItem.onTransact(this.item, Integer.MIN_VALUE);
   }

   public canOverScroll(ListViewCompat target, getImageTintMode.AudioAttributesCompatParcelizer item) {
      this.target = target;
      this.item = item;
   }
}
