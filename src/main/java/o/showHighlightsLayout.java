/*
 * Singleton that maps a Throwable subclass to a getOnPerformSearch function, built once per class
 * by onAddBookshelfClicked.asBinder and then served from a ClassValue cache.
 */
package o;

final class showHighlightsLayout extends updateOfflineMode {
    public static final showHighlightsLayout INSTANCE = new showHighlightsLayout();
    private static final ClassValue<Object> throwableCache;

    private showHighlightsLayout() {
    }

    static {
    	// ClassValue keeps one computed value per Class, so later lookups for the same exception
    	// type reuse the stored result instead of rebuilding it.
    	throwableCache = new ClassValue<Object>() {
			@Override
			public final Object computeValue(Class clzz) {
				accessgetBookshelfViewModel.asInterface(clzz, "");
				return onAddBookshelfClicked.asBinder(clzz);
			}
		};
    }

    @Override //o.updateOfflineMode
    public final getOnPerformSearch<Throwable, Throwable> asInterface(Class<? extends Throwable> th) {
        Object obj = throwableCache.get(th);
        // The cache holds Object, so the value is cast back through the raw type to the typed
        // function.
        return (getOnPerformSearch<Throwable, Throwable>) (getOnPerformSearch) obj;
    }
}
