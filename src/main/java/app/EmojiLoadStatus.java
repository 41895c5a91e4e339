/*
 * Reports whether the emoji font has loaded as a StateValue<Boolean>, which is built lazily and
 * cached in loadState. When EmojiSupport is configured, that state is either a fixed true if
 * loading has already finished, or a mutable false that an EmojiInitListener later updates or
 * replaces through setLoadState. When it is not configured, the not-loaded state is returned and
 * nothing is cached.
 */
package app;

final class EmojiLoadStatus implements FontLoadStatus {
    private StateValue<Boolean> loadState;

    public EmojiLoadStatus() {
        if (EmojiSupport.isConfigured()) {
            this.loadState = (StateValue<Boolean>)createLoadState();
        }
    }

    public static final void setLoadState(EmojiLoadStatus status, StateValue state) {
        status.loadState = state;
    }

    @Override
    public final StateValue<Boolean> getFontLoaded() {
        StateValue<Boolean> isFontScaleNormal = this.loadState;
        if (isFontScaleNormal != null) {
            Checks.checkNotNull(isFontScaleNormal);
            return isFontScaleNormal;
        }
        // Configuration may happen after construction, so the state is built on the first request
        // once EmojiSupport is configured.
        if (EmojiSupport.isConfigured()) {
            isFontScaleNormal = createLoadState();
            this.loadState = isFontScaleNormal;
            Checks.checkNotNull(isFontScaleNormal);
            return isFontScaleNormal;
        }
        return (StateValue)LoadStates.notLoaded();
    }

    private final StateValue<Boolean> createLoadState() {
        EmojiSupport emojiSupport = EmojiSupport.get();
        // Load state 1: already loaded
        if (emojiSupport.getLoadState() == 1) {
            return (StateValue)new FixedState(true);
        }
        // This same mutable value is returned to callers and handed to the listener, so its change
        // to true becomes visible through the state already given out.
        MutableValue result = MutableStates.of(Boolean.FALSE);
        emojiSupport.registerInitCallback((EmojiSupport.InitCallback)new EmojiInitListener(result, this));
        return (StateValue)result;
    }
}
