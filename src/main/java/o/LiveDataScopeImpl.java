/*
 * Represents a version as three integers plus an optional pre-release label, printed as
 * major.minor.patch with a dash-prefixed label when the label isn't blank. Ordering packs the
 * three numbers into one BigInteger, computed lazily once per instance. Equality and hashing use
 * only the three numbers, so the label never affects comparison or equality.
 */
package o;

import java.math.BigInteger;

import kotlin.Lazy;

public final class LiveDataScopeImpl implements Comparable {

    public static final Marker Companion = new Marker((byte) 0);
    /**
     * The static block builds three versions and keeps only 0.1.0, which getOne returns.
     */
    private static final LiveDataScopeImpl ONE;

    static {
        new LiveDataScopeImpl(0, 0, 0, "");
        ONE = new LiveDataScopeImpl(0, 1, 0, "");
        new LiveDataScopeImpl(1, 0, 0, "");
    }

    private final int major;
    private final int minor;
    private final int patch;
    private final String preRelease;
    private final Lazy lazy;

    public static final LiveDataScopeImpl getOne() {
        return ONE;
    }

    private LiveDataScopeImpl(int major, int minor, int patch, String preRelease) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
        this.preRelease = preRelease;
        // Each number gets its own 32-bit slot, so 1.2.3 becomes 1·2^64 + 2·2^32 + 3; major
        // outweighs minor, which outweighs patch.
        lazy = new LazyImpl<>(() -> BigInteger.valueOf(major)
                .shiftLeft(32)
                .or(BigInteger.valueOf(minor))
                .shiftLeft(32)
                .or(BigInteger.valueOf(patch)));
    }

    public LiveDataScopeImpl(int major, int minor, int patch, String preRelease, byte marker) {
        this(major, minor, patch, preRelease);
    }

    @Override
    public final String toString() {
        String preRelease;
        if (!Strings.isBlank(this.preRelease)) {
            preRelease = "-" + this.preRelease;
        } else {
            preRelease = "";
        }
        return major + "." + minor + "." + patch + preRelease;
    }

    @Override
    public final int compareTo(Object other) {
        // Throws ClassCastException when other is not a LiveDataScopeImpl.
        return compareVersion((LiveDataScopeImpl) other);
    }

    public final int compareVersion(LiveDataScopeImpl other) {
        Checks.checkNotNullParameter(other, "");
        Object value = lazy.getValue();
        Checks.checkNotNull(value, "");
        BigInteger value2 = (BigInteger) value;
        Object value3 = other.lazy.getValue();
        Checks.checkNotNull(value3, "");
        return value2.compareTo((BigInteger) value3);
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof LiveDataScopeImpl)) {
            return false;
        }
        LiveDataScopeImpl other = (LiveDataScopeImpl) o;
        return major == other.major
                && minor == other.minor
                && patch == other.patch;
    }

    @Override
    public final int hashCode() {
        // Uses the same three fields as equals, so equal versions hash alike. For example, 1.2.3
        // gives ((1+527)·31+2)·31+3 = 507473.
        return ((((major + 527) * 31) + minor) * 31) + patch;
    }

    public static final class Marker {
        private Marker() {
        }

        public Marker(byte b) {
            this();
        }
    }
}
