/*
 * Mutable single-slot node extending setTextMetricsParamsCompat.e1. asInterface returns the stored
 * value, setValue replaces it, and asBinder returns the holder itself.
 */
package o;

public final class ValueHolder extends setTextMetricsParamsCompat.e1 implements setCollapseIcon, SuggestionsAdapter {
    private Object value;

    public ValueHolder(Object value) {
        this.value = value;
    }

    @Override // o.SuggestionsAdapter
    public final Object asInterface() {
        return this.value;
    }

    public final void setValue(Object value) {
        this.value = value;
    }

    @Override // o.setCollapseIcon
    public final Object asBinder(Flow flow, Object obj) {
        return this;
    }
}
