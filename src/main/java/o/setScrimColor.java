/*
 * Adapts a Consumer to isSupportedActivity.Callback: asInterface forwards its first argument to
 * the consumer and ignores the second.
 */
package o;

public final class setScrimColor implements isSupportedActivity.Callback {
    public final Consumer delegate;

    public setScrimColor(Consumer consumer) {
        this.delegate = consumer;
    }

    @Override
    public final void asInterface(ensureAnimationInfo info, getImageTintMode.AudioAttributesCompatParcelizer parcelizer) {
        this.delegate.accept(info);
    }
}
