package o;

/**
 * Captures its arguments so ThemedContent can be invoked later with the same values. The flags
 * argument is unused.
 */
public final class ThemedContentAction implements BinaryFunction {
    public final boolean enabled;
    public final BinaryFunction content;
    public final int changed;
    public final int defaults;

    public ThemedContentAction(boolean enabled, BinaryFunction content, int changed, int defaults) {
        this.enabled = enabled;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // The composer must be a UiComposer, or the cast throws.
        return ThemedContentKt.ThemedContent(enabled, content, changed, defaults, (UiComposer) composer);
    }
}
