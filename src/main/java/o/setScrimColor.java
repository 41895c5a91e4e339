package o;

/**
 * Forwards only the info to the delegate; the second argument is ignored.
 */
public final class setScrimColor implements isSupportedActivity.Callback {
    public final ContextCompat delegate;

    public setScrimColor(ContextCompat contextCompat) {
        this.delegate = contextCompat;
    }

    @Override
    public final void asInterface(ensureAnimationInfo info, getImageTintMode.AudioAttributesCompatParcelizer parcelizer) {
        this.delegate.accept(info);
    }
}
