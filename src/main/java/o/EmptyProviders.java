/*
 * Hands out three shared provider objects, each read from another class's static field and cast to
 * setBackgroundDrawable<T>.
 */
package o;

final class EmptyProviders {
    /**
     * The cast is unchecked, so one object serves every T and nothing here verifies the element
     * type; each call returns that same instance.
     */
    public static final <T> setBackgroundDrawable<T> empty() {
        onInvalidated valueProvider = onInvalidated.getDefaultImpl;
        accessgetBookshelfViewModel.asInterface(valueProvider, "");
        return (setBackgroundDrawable) valueProvider;
    }

    public static final <T> setBackgroundDrawable<T> emptyFromHelper() {
        AppCompatBackgroundHelper valueProvider = AppCompatBackgroundHelper.e1;
        accessgetBookshelfViewModel.asInterface(valueProvider, "");
        return (setBackgroundDrawable) valueProvider;
    }

    public static final <T> setBackgroundDrawable<T> emptyFromPersist() {
        persistHistoricalDataIfNeeded valueProvider = persistHistoricalDataIfNeeded.getDefaultImpl;
        accessgetBookshelfViewModel.asInterface(valueProvider, "");
        return (setBackgroundDrawable) valueProvider;
    }
}
