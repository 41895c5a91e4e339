/*
 * Helpers for Android Bundle saved state: one fetches a nested Bundle or fails with a descriptive
 * message, and another copies all entries into a presized launchOnLifecycleScope map. Instances
 * wrap a source Bundle that drives equals, hashCode and toString.
 */
package o;

import android.os.Bundle;

import java.util.Map;
import java.util.Set;

public final class SavedStateReader {
    private Bundle source;

    public static final Bundle requireBundle(Bundle bundle, String key) {
        accessgetBookshelfViewModel.onTransact((Object) key, "");
        // getBundle returns null both when the key is absent and when its value is not a Bundle,
        // so both cases throw below.
        Bundle savedState = bundle.getBundle(key);
        if (savedState == null) {
            accessgetBookshelfViewModel.onTransact((Object) key, "");
            StringBuilder sb = new StringBuilder("No valid saved state was found for the key '");
            sb.append(key);
            sb.append("'. It may be missing, null, or not of the expected type. This can occur if the value was saved with a different type or if the saved state was modified unexpectedly.");
            throw new IllegalArgumentException(sb.toString());
        }
        return savedState;
    }

    public static final Map<String, Object> toMap(Bundle bundle) {
        Set<String> keySet = bundle.keySet();
        // The map is presized with the Bundle's entry count.
        int size = bundle.size();
        Map map = (Map) new launchOnLifecycleScope(size);
        for (String key : keySet) {
            accessgetBookshelfViewModel.onTransact(key);
            // Values are copied as stored, including nulls, and nested Bundles stay Bundles.
            map.put(key, bundle.get(key));
        }
        accessgetBookshelfViewModel.onTransact(map, "");
        // The caller receives the result of getDefaultImpl on the filled map.
        return ((launchOnLifecycleScope) map).getDefaultImpl();
    }

    @Override
    public final boolean equals(Object obj) {
        Bundle bundle = this.source;
        if (!(obj instanceof SavedStateReader)) {
            return false;
        }
        // Whether two sources are equal is decided by accessgetBookshelfViewModel.onTransact.
        if (!accessgetBookshelfViewModel.onTransact(bundle, ((SavedStateReader) obj).source)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.source.hashCode();
    }

    @Override
    public final String toString() {
        Bundle bundle = this.source;
        StringBuilder sb = new StringBuilder("SavedStateReader(source=");
        sb.append(bundle);
        sb.append(')');
        return sb.toString();
    }
}
