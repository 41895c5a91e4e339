/*
 * Read callback that ignores its int argument. It answers each call by reading the supplied
 * attributes object through the given list view.
 */
package o;

public final class getVisibleVirtualViews implements isSupportedActivity.read {
    public final getVisibleInsets owner;

    @Override
    public final Object asBinder(ListViewCompat listViewCompat, getImageTintMode.AudioAttributesCompatParcelizer audioAttributesCompatParcelizer, int i) {
        setDeclineButtonColorHint hint = (setDeclineButtonColorHint) this.owner.MediaMetadataCompat;
        // The returned value comes only from this read call; nothing taken from the owner affects
        // it.
        return listViewCompat.read(audioAttributesCompatParcelizer);
    }

    public getVisibleVirtualViews(getVisibleInsets owner) {
        this.owner = owner;
    }
}
