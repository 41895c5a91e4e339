/*
 * Combines two comparators into one ordering that consults them in turn and returns the first
 * non-zero result, so the second only breaks ties left by the first. Equality, hash code and
 * toString all derive from the comparator array. Two instances are therefore equal when they hold
 * equal comparators in the same order.
 */
package app;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Comparator;

public final class CompoundOrdering<T> extends BaseOrdering<T> implements Serializable {
    private Comparator<? super T>[] comparators;

    public final int compare(T first, T second) {
        int i = 0;
        while (true) {
            Comparator<? super T>[] comparatorArr = this.comparators;
            // Reaching the end means every comparator reported a tie, so the pair counts as equal
            // and 0 is returned.
            if (i >= comparatorArr.length) {
                return 0;
            }
            int compare = comparatorArr[i].compare(first, second);
            if (compare != 0) {
                return compare;
            }
            i++;
        }
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CompoundOrdering)) {
            return false;
        }
        return Arrays.equals(this.comparators, ((CompoundOrdering) obj).comparators);
    }

    public final int hashCode() {
        return Arrays.hashCode(this.comparators);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Ordering.compound(");
        sb.append(Arrays.toString(this.comparators));
        sb.append(")");
        return sb.toString();
    }

    public CompoundOrdering(Comparator<? super T> primary, Comparator<? super T> secondary) {
        this.comparators = new Comparator[]{primary, secondary};
    }
}
