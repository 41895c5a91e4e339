/*
 * Orders two scored candidates by primary score, then secondary score. When the first candidate's
 * parameters ask for it, a reversed secondary-score comparison runs ahead of both.
 */
package app;

import java.util.Comparator;

public final class CandidateComparator implements Comparator {
    public final int compare(Object left, Object right) {
        ScoredSelection.Candidate first = (ScoredSelection.Candidate) left;
        ScoredSelection.Candidate second = (ScoredSelection.Candidate) right;
        // Only the first candidate's flags pick the direction: unless it matches on both, the
        // score comparisons use reversed ORDERING.
        BaseOrdering order = (!first.primaryMatch || !first.secondaryMatch) ? ScoredSelection.ORDERING.reversed() : ScoredSelection.ORDERING;
        CompareChain chain = CompareChain.start();
        if (first.parameters.compareSecondaryScoreFirst) {
            chain = chain.compare(Integer.valueOf(first.secondaryScore), Integer.valueOf(second.secondaryScore), ScoredSelection.ORDERING.reversed());
        }
        return chain.compare(Integer.valueOf(first.primaryScore), Integer.valueOf(second.primaryScore), order).compare(Integer.valueOf(first.secondaryScore), Integer.valueOf(second.secondaryScore), order).result();
    }
}
