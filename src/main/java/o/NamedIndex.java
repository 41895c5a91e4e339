/*
 * Holds a name with an integer index and rebuilds one from a Bundle under the keys BundleKeys
 * gives for fields 0 and 1.
 */
package o;

import android.os.Bundle;

public final class NamedIndex implements BundleConvertible {
    static final String KEY_STRING = BundleKeys.keyForField(0);
    static final String KEY_INT = BundleKeys.keyForField(1);

    public final String name;
    public final int index;

    public NamedIndex(String name, int index) {
        this.name = name;
        this.index = index;
    }

    /**
     * Per Bundle's getters, a missing string key yields null and a missing int key yields 0.
     */
    public static NamedIndex fromBundle(Bundle bundle) {
        return new NamedIndex(bundle.getString(KEY_STRING), bundle.getInt(KEY_INT));
    }
}
