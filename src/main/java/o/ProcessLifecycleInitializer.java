/*
 * Wraps a list of display features, prints it as a bracketed, comma-separated list and compares
 * instances by the list's contents.
 */
package o;

import java.util.List;

public final class ProcessLifecycleInitializer {
    public final List<DisplayFeature> items;

    public ProcessLifecycleInitializer(List<? extends DisplayFeature> list) {
        ObjectChecks.checkNotNull(list, "");
        this.items = (List<DisplayFeature>) list;
    }

    @Override
    public final String toString() {
        return ReaderThemeColors.joinToString((Iterable) this.items, (CharSequence) ", ", (CharSequence) "WindowLayoutInfo{ DisplayFeatures[", (CharSequence) "] }", 0, null, null, 56);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires exactly the same runtime class; since this class is final, that has the same
        // effect as an instanceof check.
        if (obj == null || !ObjectChecks.areEqual(getClass(), obj.getClass())) {
            return false;
        }
        return ObjectChecks.areEqual(this.items, ((ProcessLifecycleInitializer) obj).items);
    }

    @Override
    public final int hashCode() {
        return this.items.hashCode();
    }
}
