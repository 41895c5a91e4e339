/*
 * Orders two inputs by mapping each one through a function and comparing the two results with
 * another ordering.
 */
package o;

import java.io.Serializable;
import java.util.Arrays;

public final class extractRestExceptionInfo<F, T> extends HttpUtils<F> implements Serializable {
    private getFirstInstalledVersion<F, ? extends T> function;

    private HttpUtils<T> ordering;

    public extractRestExceptionInfo(getFirstInstalledVersion<F, ? extends T> getfirstinstalledversion, HttpUtils<T> httpUtils) {
        this.function = getfirstinstalledversion;
        this.ordering = httpUtils;
    }

    public final int compare(F f, F f2) {
        // For example, if the function returns string length and the ordering compares ints
        // ascending, comparing "ab" with "abc" compares 2 with 3 and returns a negative value.
        return this.ordering.compare(this.function.apply(f), this.function.apply(f2));
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof extractRestExceptionInfo) {
            extractRestExceptionInfo extractrestexceptioninfo = (extractRestExceptionInfo) obj;
            // Equality needs both the function and the ordering to be equal. hashCode combines the
            // same two fields, which keeps it consistent with equals.
            if (this.function.equals(extractrestexceptioninfo.function) && this.ordering.equals(extractrestexceptioninfo.ordering)) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.function, this.ordering});
    }

    public final String toString() {
        return this.ordering + ".onResultOf(" + this.function + ")";
    }
}
