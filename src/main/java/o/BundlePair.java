/*
 * Two-string value type with value-based equals and hashCode, which can be restored from a Bundle
 * stored under KEY_FIRST and KEY_SECOND. The constructor passes the first string through
 * removeTrailingSlash.read, so equality and hashing use that processed form rather than the raw
 * argument.
 */
package o;

import android.os.Bundle;

import java.util.Objects;

public final class BundlePair {
    /**
     * Both keys are produced by removeTrailingSlash.AudioAttributesImplBaseParcelizer, using
     * indexes 0 and 1.
     */
    static final String KEY_FIRST = removeTrailingSlash.AudioAttributesImplBaseParcelizer(0);
    static final String KEY_SECOND = removeTrailingSlash.AudioAttributesImplBaseParcelizer(1);
    public final String first;
    public final String second;

    public BundlePair(String first, String second) {
        this.first = removeTrailingSlash.read(first);
        this.second = second;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        BundlePair other = (BundlePair) obj;
        if (Objects.equals(this.first, other.first) && Objects.equals(this.second, other.second)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times second's hash plus first's hash. second must be non-null here,
        // while a null first contributes 0.
        int hashCode = this.second.hashCode();
        String str = this.first;
        return (hashCode * 31) + (str != null ? str.hashCode() : 0);
    }

    public static BundlePair fromBundle(Bundle bundle) {
        // Bundle.getString returns null for a missing key, so a bundle lacking either key produces
        // a pair with that value null.
        return new BundlePair(bundle.getString(KEY_FIRST), bundle.getString(KEY_SECOND));
    }
}
