/*
 * Holds an integer type, a name and an extras Bundle, and converts them to and from a Bundle under
 * three short keys built from 0, 1 and 2 by the media3 radix helper. Equality and hashing use only
 * type and name, so two instances that differ only in extras compare equal.
 */
package o;

import android.os.Bundle;

import java.util.Objects;

public final class TypedName {
    public Bundle extras;
    private static final String TYPE_KEY = androidx.media3.common.util.Util.intToStringMaxRadix(0);
    private static final String NAME_KEY = androidx.media3.common.util.Util.intToStringMaxRadix(1);
    private static final String EXTRAS_KEY = androidx.media3.common.util.Util.intToStringMaxRadix(2);
    public String name;
    public int type;

    public TypedName(int i, String str) {
        this(i, str, Bundle.EMPTY);
    }

    public TypedName(int i, String str, Bundle bundle) {
        // Only negative types or exactly 1 are accepted; for example 0 or 2 throw, while -3 or 1
        // pass.
        if (i >= 0 && i != 1) {
            throw new IllegalArgumentException();
        }
        this.type = i;
        this.name = str;
        this.extras = bundle;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TypedName)) {
            return false;
        }
        TypedName other = (TypedName) obj;
        if (this.type != other.type) {
            return false;
        }
        return Objects.equals(this.name, other.name);
    }

    @Override
    public final int hashCode() {
        Object[] objArr = new Object[2];
        int i = this.type;
        String str = this.name;
        objArr[0] = Integer.valueOf(i);
        objArr[1] = str;
        return Objects.hash(objArr);
    }

    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt(TYPE_KEY, this.type);
        bundle.putString(NAME_KEY, this.name);
        // Empty extras are left out of the bundle, and fromBundle then substitutes Bundle.EMPTY
        // for the missing key.
        if (!this.extras.isEmpty()) {
            bundle.putBundle(EXTRAS_KEY, this.extras);
        }
        return bundle;
    }

    public static TypedName fromBundle(Bundle bundle) {
        // When the type key is absent the default 1000 fails the constructor's check, so
        // fromBundle throws IllegalArgumentException; a missing name becomes an empty string.
        int i = bundle.getInt(TYPE_KEY, 1000);
        String string = bundle.getString(NAME_KEY, "");
        Bundle bundle2 = bundle.getBundle(EXTRAS_KEY);
        if (bundle2 == null) {
            bundle2 = Bundle.EMPTY;
        }
        return new TypedName(i, string, bundle2);
    }
}
