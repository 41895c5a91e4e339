/*
 * Holds a boolean that may be absent and converts it to and from a Bundle. toBundle writes a
 * marker int 0 under the inherited onTransact key plus both flags; fromBundle accepts only a
 * bundle carrying that marker and rebuilds either the present or the empty form.
 */
package o;

import android.os.Bundle;

import java.util.Objects;

public final class OptionalBoolean extends setDeclineButtonColorHint {
    private static final String KEY_VALUE = removeTrailingSlash.AudioAttributesImplBaseParcelizer(2);
    private static final String KEY_HAS_VALUE = removeTrailingSlash.AudioAttributesImplBaseParcelizer(1);
    public final boolean value;
    private final boolean hasValue;
    public OptionalBoolean(boolean b) {
        this.hasValue = true;
        this.value = b;
    }

    @Override
    public final int hashCode() {
        // Both fields are boxed into the varargs array, so equal instances give equal hashes.
        return Objects.hash(new Object[]{this.hasValue, this.value});
    }

    @Override
    public final boolean equals(Object object) {
        if (!(object instanceof OptionalBoolean)) {
            return false;
        }
        OptionalBoolean optionalBoolean = (OptionalBoolean) object;
        // The empty form always has value false, so any two empty instances are equal.
        return this.value == optionalBoolean.value && this.hasValue == optionalBoolean.hasValue;
    }

    @Override
    public final boolean onTransact() {
        return this.hasValue;
    }

    @Override
    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt(onTransact, 0);
        bundle.putBoolean(KEY_HAS_VALUE, this.hasValue);
        bundle.putBoolean(KEY_VALUE, this.value);
        return bundle;
    }

    public static OptionalBoolean fromBundle(Bundle bundle) {
        // The default of -1 makes a bundle without the marker fail the check just like a wrong
        // marker.
        int n = bundle.getInt(onTransact, -1);
        if (n != 0) {
            throw new IllegalArgumentException();
        }
        // A missing has-value flag reads as false and yields the empty form.
        if (bundle.getBoolean(KEY_HAS_VALUE, false)) {
            return new OptionalBoolean(bundle.getBoolean(KEY_VALUE, false));
        }
        return new OptionalBoolean();
    }

    /**
     * Empty form: hasValue is false and value is fixed at false.
     */
    public OptionalBoolean() {
        this.hasValue = false;
        this.value = false;
    }
}
