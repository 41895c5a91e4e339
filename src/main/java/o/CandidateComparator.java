/*
 * Orders two Ranking.Candidate objects by feeding their fields into one CompareChain in a fixed
 * sequence: match flag and index, scores, locale index and flags, type index, then the limits and
 * support flags.
 */
package o;

import java.util.Comparator;

public final class CandidateComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        Ranking.Candidate first = (Ranking.Candidate) obj;
        Ranking.Candidate second = (Ranking.Candidate) obj2;
        CompareChain chain = CompareChain.start().compareFlags(first.isMatch, second.isMatch).compareWith(Integer.valueOf(first.matchIndex), Integer.valueOf(second.matchIndex), ValueOrders.INSTANCE.defaultOrder()).compare(first.matchScore, second.matchScore).compare(first.roleScore, second.roleScore).compareWith(Integer.valueOf(first.localeIndex), Integer.valueOf(second.localeIndex), ValueOrders.INSTANCE.defaultOrder()).compareFlags(first.isDefault, second.isDefault).compare(first.localeScore, second.localeScore).compareFlags(first.isForced, second.isForced).compareFlags(first.isPrimary, second.isPrimary).compareFlags(first.isMainRole, second.isMainRole).compareWith(Integer.valueOf(first.typeIndex), Integer.valueOf(second.typeIndex), ValueOrders.INSTANCE.defaultOrder()).compareFlags(first.isWithinLimits, second.isWithinLimits).compareFlags(first.isSupported, second.isSupported);
        // Bitrate joins the chain last, and only when the first argument is both within limits and
        // supported; the second argument's flags play no part in this choice.
        return (first.isWithinLimits && first.isSupported ? chain.compare(first.bitrate, second.bitrate) : chain).result();
    }
}
