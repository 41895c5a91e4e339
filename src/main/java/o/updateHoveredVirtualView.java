/*
 * Runnable that hands the stored item to target.listener.asInterface when it runs. listener is
 * read at run time, so a listener replaced after construction still receives the item.
 */
package o;

public final class updateHoveredVirtualView implements Runnable {
    public final isSupportedActivity target;

    public final getImageTintMode.AudioAttributesCompatParcelizer item;

    public updateHoveredVirtualView(isSupportedActivity isSupportedActivity, getImageTintMode.AudioAttributesCompatParcelizer audioAttributesCompatParcelizer) {
        this.target = isSupportedActivity;
        this.item = audioAttributesCompatParcelizer;
    }

    @Override
    public final void run() {
        this.target.listener.asInterface(this.item);
    }
}
