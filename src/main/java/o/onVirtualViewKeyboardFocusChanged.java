/*
 * A Runnable that captures its six arguments when it is built and, when run, decides how to handle
 * an item for a session. It first asks the owner's dispatcher whether the item and type are
 * accepted, then has the session write the item. Only when both steps pass does the callback reach
 * the dispatcher; otherwise a code is reported through isSupportedActivity.sendResult.
 */
package o;

public final class onVirtualViewKeyboardFocusChanged implements Runnable {
   public final isSupportedActivity owner;
   public final getImageTintMode.AudioAttributesCompatParcelizer item;
   public final int type;
   public final ListViewCompat session;
   public final int id;
   public final isSupportedActivity.read callback;

   public onVirtualViewKeyboardFocusChanged(
           isSupportedActivity owner,
           getImageTintMode.AudioAttributesCompatParcelizer item,
           int type,
           ListViewCompat session,
           int id,
           isSupportedActivity.read callback
   ) {
      this.owner = owner;
      this.item = item;
      this.type = type;
      this.session = session;
      this.id = id;
      this.callback = callback;
   }

   @Override
   public final void run() {
      isSupportedActivity owner = this.owner;
      getImageTintMode.AudioAttributesCompatParcelizer item = this.item;
      int type = this.type;
      ListViewCompat session = this.session;
      int id = this.id;
      isSupportedActivity.read callback = this.callback;
      // A refusal is reported with the fixed code -4, and write is never called.
      if (!owner.dispatcher.getDefaultImpl(item, type)) {
         isSupportedActivity.sendResult(session, item, id, new instantiate(-4));
      } else {
         int result = session.write(item);
         // Any nonzero code from write is passed on unchanged.
         if (result != 0) {
            isSupportedActivity.sendResult(session, item, id, new instantiate(result));
         } else if (type == 27) {
            Runnable task = () -> callback.asBinder(session, item, id);
            getScrollFeedbackProvider provider = new getScrollFeedbackProvider(session, item, task);
            provider.run();
            owner.dispatcher.execute(item, type, new getGoogleApiAvailability());
         } else {
            owner.dispatcher.execute(item, type, () -> callback.asBinder(session, item, id));
         }
      }
   }
}
