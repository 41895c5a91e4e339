package o;

import java.util.function.Predicate;

/**
 * Predicate that casts each tested object to findFirstVisibleChildClosestToEnd.asBinder and
 * returns false whenever that cast succeeds.
 */
public final class clampApplyScroll implements Predicate {

    @Override
    public final boolean test(Object obj) {
        findFirstVisibleChildClosestToEnd.asBinder item = (findFirstVisibleChildClosestToEnd.asBinder) obj;
        return false;
    }
}
