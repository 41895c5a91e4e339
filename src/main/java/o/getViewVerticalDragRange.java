/*
 * Adapts a stored source object to the read callback. Each asBinder call hands that source and the
 * two object arguments to a static helper, and the result is returned unchanged.
 */
package o;

public final class getViewVerticalDragRange implements isSupportedActivity.read {
    public final getActionsListWithSystemActions source;

    public getViewVerticalDragRange(getActionsListWithSystemActions source) {
        this.source = source;
    }

    @Override
    public final Object asBinder(ListViewCompat listviewcompat, getImageTintMode.AudioAttributesCompatParcelizer audioAttributesCompatParcelizer, int i) {
        // The int argument is not forwarded, so calls that differ only in it get the same result.
        return isSupportedActivity.access$3900(this.source, listviewcompat, audioAttributesCompatParcelizer);
    }
}
