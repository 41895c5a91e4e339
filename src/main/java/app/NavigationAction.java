/*
 * Navigation action identified by an int code, with optional navigation options and an argument
 * bundle. Equality and hashing cover all three, with bundle arguments compared and hashed value by
 * value over this action's own keys. The text form shows the code in hex plus any options.
 */
package app;

import android.os.Bundle;

import java.util.Collection;
import java.util.Set;

public final class NavigationAction {
    private final int code;
    private NavigationOptions navOptions;
    /**
     * Package-visible; this class only reads it after the constructor sets it to null.
     */
    Bundle args;

    /**
     * Both options and args start null regardless of the values passed; navOptions can later be
     * set through setNavOptions.
     */
    private NavigationAction(int code, NavigationOptions options, Bundle bundle) {
        this.code = code;
        this.navOptions = null;
        this.args = null;
    }

    public final int getCode() {
        return this.code;
    }

    public final NavigationOptions getNavOptions() {
        return this.navOptions;
    }

    public final void setNavOptions(NavigationOptions options) {
        this.navOptions = options;
    }

    public final Bundle getArgs() {
        return this.args;
    }

    public NavigationAction(int code) {
        this(code, null, null);
    }

    @Override // java.lang.Object
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || !(o instanceof NavigationAction)) {
            return false;
        }
        if (this.code != ((NavigationAction) o).code || !Checks.areEqual(this.navOptions, ((NavigationAction) o).navOptions)) {
            return false;
        }
        // This covers identical bundles and both null. After it, a null own bundle means the other
        // bundle is non-null, so the actions differ.
        if (Checks.areEqual(this.args, ((NavigationAction) o).args)) {
            return true;
        }
        if (this.args == null) {
            return false;
        }
        // Arguments are compared key by key over the keys of this action.
        Bundle bundle = this.args;
        Set<String> keys = bundle.keySet();
        if (keys == null) {
            return false;
        }
        Iterable iterable = keys;
        // An empty own bundle matches any other bundle that passed the checks above.
        if ((iterable instanceof Collection) && ((Collection) iterable).isEmpty()) {
            return true;
        }
        // Only this action's keys are visited, so a key found only in the other bundle is not
        // compared.
        for (String key : keys) {
            Bundle ownArgs = this.args;
            Object value = ownArgs != null ? ownArgs.get(key) : null;
            Bundle otherArgs = ((NavigationAction) o).args;
            if (!Checks.areEqual(value, otherArgs != null ? otherArgs.get(key) : null)) {
                return false;
            }
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        Object value;
        // With code 1, no options and no args, the hash is 31.
        int hashCode = Integer.hashCode(this.code) * 31;
        NavigationOptions options = this.navOptions;
        int result = hashCode + (options != null ? options.hashCode() : 0);
        Bundle bundle = this.args;
        if (bundle != null) {
            Set<String> keys = bundle.keySet();
            if (keys == null) {
                return result;
            }
            for (String key : keys) {
                int i = result * 31;
                Bundle ownArgs = this.args;
                if (ownArgs != null) {
                    value = ownArgs.get(key);
                } else {
                    value = null;
                }
                // Each argument value is folded in with multiplier 31, and a null value adds 0.
                result = i + (value != null ? value.hashCode() : 0);
            }
        }
        return result;
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(getClass().getSimpleName());
        // Code 255 renders as "NavigationAction(0xff)", followed by " navOptions=" and the options
        // when present.
        sb.append("(0x");
        sb.append(Integer.toHexString(this.code));
        sb.append(")");
        if (this.navOptions != null) {
            sb.append(" navOptions=");
            sb.append(this.navOptions);
        }
        String result = sb.toString();
        Checks.checkExpressionValue(result, "");
        return result;
    }
}
