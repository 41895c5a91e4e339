/*
 * Holds a boolean state that starts false and changes only through update. Also offers a static
 * helper that sends event codes to the current Dispatcher.
 */
package app;

public final class ToggleStateHolder implements StateHolder {
    private ActionMenuViewMenuBuilderCallback<CustomTabColorSchemeParamsBuilder> listener;
    private final ActionMenuViewMenuBuilderCallback defaultValue = AppCompatAutoCompleteTextView.stateOf(Boolean.FALSE);

    /**
     * Static accessor that returns the holder's listener field as is.
     */
    public static final ActionMenuViewMenuBuilderCallback getListener(ToggleStateHolder holder) {
        return holder.listener;
    }

    public final void update(boolean z) {
        this.defaultValue.setValue(z);
    }

    // Forwards the converted event code to the current dispatcher.
    public static void dispatch(int i) {
        Dispatcher.Companion companion = Dispatcher.COMPANION;
        Dispatcher.current().send(EventCodes.fromCode(i));
    }
}
