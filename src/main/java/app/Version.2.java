/*
 * Represents the fixed version 2.3.0. Ordering, equality and hashing use only the single encoded
 * int, and toString joins the three parts with dots.
 */
package app;

public final class Version implements Comparable {
    public static final Version CURRENT;
    private final int patch;
    private final int encoded;
    private final int major;
    private final int minor;

    static {
        // The Companion instance is created and then discarded.
        new Companion((byte) 0);
        CURRENT = new Version();
    }

    public Version() {
        this.major = 2;
        this.minor = 3;
        this.patch = 0;
        // 131840 equals 2*65536 + 3*256 + 0, so it matches major 2, minor 3 and patch 0 packed
        // into the int.
        this.encoded = 131840;
    }

    @Override
    public final int compareTo(Object obj) {
        Version other = (Version) obj;
        RuntimeChecks.checkParameter(other, "");
        // The sign of the difference gives the order. Comparing CURRENT with itself gives 0.
        return this.encoded - other.encoded;
    }

    @Override
    public final String toString() {
        return this.major + "." + this.minor + "." + this.patch;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        Version other = obj instanceof Version ? (Version) obj : null;
        if (other == null) {
            return false;
        }
        // Only the encoded value decides equality, which keeps equals consistent with compareTo
        // and hashCode.
        return this.encoded == other.encoded;
    }

    @Override
    public final int hashCode() {
        return this.encoded;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }
    }
}
