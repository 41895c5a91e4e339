/*
 * Reports the result of emoji setup. On success it sets the shared flag to true and replaces the
 * status's load state with a fixed true. On failure it replaces that state with the not-loaded
 * state.
 */
package app;

public final class EmojiInitListener extends EmojiSupport.InitCallback {
    EmojiInitListener(MutableValue<Boolean> callback, EmojiLoadStatus status) {
        this.callback = callback;
        this.ratio = status;
    }

    @Override
    public void onInitialized() {
        this.callback.setValue(Boolean.TRUE);
        EmojiLoadStatus.setLoadState(this.ratio, (StateValue)new FixedState(true));
    }

    @Override
    public void onFailed(Throwable ex) {
        EmojiLoadStatus.setLoadState(this.ratio, (StateValue)LoadStates.notLoaded());
    }

    final MutableValue<Boolean> callback;
    final EmojiLoadStatus ratio;
}
