/*
 * Builds touch feedback effects, filling in defaults for the arguments whose bit is set in the
 * mask. When size and color equal their defaults, it reuses one of two shared instances chosen by
 * the flag. It also exposes a local key whose default style is a new FeedbackStyle.
 */
package o;

public final class TouchFeedbackFactory {
    private static final ProvidableLocalKey<FeedbackStyle> supplier = LocalKeys.create(() -> new FeedbackStyle());
    private static final TouchFeedbackEffect trueInstance = new TouchFeedbackEffect(true, DpValue.DEFAULTS.defaultValue(), ColorValue.DEFAULTS.defaultValue(), (byte) 0);
    private static final TouchFeedbackEffect falseInstance = new TouchFeedbackEffect(false, DpValue.DEFAULTS.defaultValue(), ColorValue.DEFAULTS.defaultValue(), (byte) 0);

    public static FeedbackEffect create(boolean flag, float dp, long color, int mask) {
        if ((mask & 1) != 0) {
            flag = true;
        }
        if ((mask & 2) != 0) {
            dp = DpValue.DEFAULTS.defaultValue();
        }
        if ((mask & 4) != 0) {
            color = ColorValue.DEFAULTS.defaultValue();
        }
        // Example: mask 6 forces the default size and color, so the call returns a shared instance
        // chosen by the flag without allocating.
        if (DpValue.sameValue(dp, DpValue.DEFAULTS.defaultValue()) && ColorValue.sameValue(color, ColorValue.DEFAULTS.defaultValue())) {
            return (FeedbackEffect) (flag ? trueInstance : falseInstance);
        }
        return (FeedbackEffect) new TouchFeedbackEffect(flag, dp, color, (byte) 0);
    }

    public static final ProvidableLocalKey<FeedbackStyle> getSupplier() {
        return supplier;
    }
}
