/*
 * Runnable that, when run, calls onTransact on the owner's MediaSessionCompatQueueItem, passing
 * the stored callback and Integer.MIN_VALUE.
 */
package o;

public final class edgeEffectFling implements Runnable {
    public final ListViewCompat owner;
    public final getImageTintMode.AudioAttributesCompatParcelizer callback;

    public edgeEffectFling(ListViewCompat listViewCompat, getImageTintMode.AudioAttributesCompatParcelizer audioAttributesCompatParcelizer) {
        this.owner = listViewCompat;
        this.callback = audioAttributesCompatParcelizer;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ListViewCompat listViewCompat = this.owner;
        getImageTintMode.AudioAttributesCompatParcelizer audioAttributesCompatParcelizer = this.callback;
        // Both fields are final and set in the constructor, so every run passes the same owner and
        // callback.
        listViewCompat.MediaSessionCompatQueueItem.onTransact(audioAttributesCompatParcelizer, Integer.MIN_VALUE);
    }
}
