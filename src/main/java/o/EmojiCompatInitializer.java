/*
 * Adapts a stored intListSize to isSupportedActivity.read: asBinder passes the delegate, list view
 * and attributes to the static isSupportedActivity.access$4400 and returns its result, without
 * using the int argument.
 */
package o;

public final class EmojiCompatInitializer implements isSupportedActivity.read {
    public final intListSize delegate;

    public EmojiCompatInitializer(intListSize delegate) {
        this.delegate = delegate;
    }

    @Override // o.isSupportedActivity.read
    public final Object asBinder(ListViewCompat listViewCompat, getImageTintMode.AudioAttributesCompatParcelizer audioAttributesCompatParcelizer, int i) {
        return isSupportedActivity.access$4400(this.delegate, listViewCompat, audioAttributesCompatParcelizer);
    }
}
