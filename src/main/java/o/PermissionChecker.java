/*
 * Wraps one int: two instances are equal when their ints match, the hash is the int itself, and
 * new PermissionChecker(3) prints "Mp4AlternateGroup: 3".
 */
package o;

public final class PermissionChecker implements forOngoingCall.asBinder {
    public final int asBinder;

    public PermissionChecker(int i) {
        this.asBinder = i;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PermissionChecker)) {
            return false;
        }
        return this.asBinder == ((PermissionChecker) obj).asBinder;
    }

    public final int hashCode() {
        return this.asBinder;
    }

    public final String toString() {
        return "Mp4AlternateGroup: " + this.asBinder;
    }
}
