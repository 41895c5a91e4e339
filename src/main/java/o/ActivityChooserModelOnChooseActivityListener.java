package o;

/**
 * Both methods always throw and never return normally.
 */
public final class ActivityChooserModelOnChooseActivityListener {
    public static final void requireArgument(String str) {
        throw new IllegalArgumentException(str);
    }

    public static final void asBinder(String str) {
        throw new IllegalStateException(str);
    }
}
