/*
 * Holds a timestamp and an action string as one value: both must be non-null at construction, and
 * toString, hashCode and equals all use both fields.
 */
package o;

public final class AppLog {
    private String action;
    private String timestamp;

    public AppLog(String timestamp, String action) {
        // Null for either argument is rejected here, so hashCode can call hashCode on both fields
        // without a null check.
        RuntimeChecks.checkParameterNotNull((Object) timestamp, "");
        RuntimeChecks.checkParameterNotNull((Object) action, "");
        this.timestamp = timestamp;
        this.action = action;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("AppLog");
        builder.append("[timestamp='");
        builder.append(this.timestamp);
        builder.append("', action='");
        builder.append(this.action);
        builder.append("']");
        return builder.toString();
    }

    @Override
    public final int hashCode() {
        // Combines both string hashes with multiplier 31, so two logs whose fields are equal
        // always hash alike, as equals requires.
        return (this.timestamp.hashCode() * 31) + this.action.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppLog)) {
            return false;
        }
        AppLog other = (AppLog) obj;
        if (!RuntimeChecks.areEqual((Object) this.timestamp, (Object) other.timestamp)) {
            return false;
        }
        if (!RuntimeChecks.areEqual((Object) this.action, (Object) other.action)) {
            return false;
        }
        return true;
    }
}
