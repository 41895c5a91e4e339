package o;

/**
 * Deferred callback tied to the item index captured at construction. If the controller's index has
 * changed by the time it runs, it does nothing.
 */
public final class EdgeEffectCompatApi31Impl implements Runnable {
    public final int callbackMediaItemIndex;
    public final ContentLoadingProgressBarExternalSyntheticLambda0 mediaController;
    public final getImageTintMode mediaSource;
    public final getDistance target;

    public EdgeEffectCompatApi31Impl(ContentLoadingProgressBarExternalSyntheticLambda0 mediaController, int callbackMediaItemIndex, getImageTintMode mediaSource, getDistance target) {
        this.mediaController = mediaController;
        this.callbackMediaItemIndex = callbackMediaItemIndex;
        this.mediaSource = mediaSource;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Only act if the controller is still on the same item index as when this task was posted.
        if (this.callbackMediaItemIndex == this.mediaController.write) {
            // onTransact(false) is evaluated when the task runs, not when it was posted.
            this.mediaController.e1(this.mediaSource, this.target, this.mediaController.onTransact(false));
        }
    }
}
