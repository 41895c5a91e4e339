/*
 * Wraps one string so that two keys are equal, and hash alike, exactly when their strings are
 * equal, and prints the string inside an OpaqueKey(key=...) label.
 */
package o;

public final class OpaqueKey {
    private final String key;

    public OpaqueKey(String str) {
        this.key = str;
    }

    @Override
    public String toString() {
        return "OpaqueKey(key=" + this.key + ')';
    }

    @Override
    public int hashCode() {
        // Hashing the string alone keeps this consistent with equals, which compares nothing else.
        return this.key.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OpaqueKey)) {
            return false;
        }
        // Only the two keys go to Intrinsics.areEqual, so its result alone
        // decides equality.
        if (!kotlin.jvm.internal.Intrinsics.areEqual((Object) this.key, (Object) ((OpaqueKey) other).key)) {
            return false;
        }
        return true;
    }
}
