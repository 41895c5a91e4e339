/*
 * Orders lists of Candidate by each list's largest element in Candidate's natural order.
 * Collections.max throws NoSuchElementException on an empty list.
 */
package o;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class MaxCandidateComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ((ComparatorHolder.Candidate) Collections.max((List) first)).compareTo((ComparatorHolder.Candidate) Collections.max((List) second));
    }
}
