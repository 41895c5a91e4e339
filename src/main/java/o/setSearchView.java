/*
 * Two helpers: one wraps an object in setImeVisibility and passes it to params.getDefaultImpl, and
 * the other unwraps an adapter from a drawable's raw value.
 */
package o;

public final class setSearchView {
    public static final setTextMetricsParamsCompat onTransact(setTextMetricsParamsCompat params, Object obj) {
        return params.getDefaultImpl((setTextMetricsParamsCompat) new setImeVisibility(obj));
    }

    public static final Object getDefaultImpl(setViewDrawable drawable) {
        Object value = drawable.rawValue();
        // A raw value that is null or not a SuggestionsAdapter gives null; otherwise the adapter's
        // asInterface result is returned.
        SuggestionsAdapter suggestionsAdapter = (SuggestionsAdapter) (!(value instanceof SuggestionsAdapter) ? null : value);
        if (suggestionsAdapter != null) {
            return suggestionsAdapter.asInterface();
        }
        return null;
    }
}
