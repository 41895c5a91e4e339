/*
 * Accepts a map entry only when its key is not null.
 */
package o;

import java.util.Map;

public final class NonNullKeyPredicate implements ObjectPredicate {
    @Override // o.ObjectPredicate
    public final boolean test(Object obj) {
        return ((Map.Entry) obj).getKey() != null;
    }
}
