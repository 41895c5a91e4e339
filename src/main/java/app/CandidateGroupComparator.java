/*
 * Orders whole lists of candidates, comparing each group through its best members and its size
 * rather than element by element.
 */
package app;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class CandidateGroupComparator implements Comparator {
  public final int compare(Object first, Object second) {
    List list1 = (List) first;
    List list2 = (List) second;
    // Ties cascade in order: first each list's best candidate under the primary ordering, then the
    // list sizes, then each list's best under the secondary ordering; an empty list makes
    // Collections.max throw NoSuchElementException.
    return CompareChain.begin().compare((CandidateSource.Candidate) Collections.max(list1, new PrimaryCandidateComparator()), (CandidateSource.Candidate) Collections.max(list2, new PrimaryCandidateComparator()), new PrimaryCandidateComparator()).compareInt(list1.size(), list2.size()).compare((CandidateSource.Candidate) Collections.max(list1, new SecondaryCandidateComparator()), (CandidateSource.Candidate) Collections.max(list2, new SecondaryCandidateComparator()), new SecondaryCandidateComparator()).result();
  }
}
