/*
 * Keeps a one-to-one pairing between sub-menu entries and presenter entries in two
 * insertion-ordered maps, one per direction. Each put first clears any old pairing of either side,
 * so the two maps stay mirror images. Lookups work both ways; removal goes by key only and also
 * clears the reverse link.
 */
package o;

import java.util.LinkedHashMap;
import java.util.Map;

final class BidirectionalMap
{
    private final Map<SubMenuEntry, PresenterEntry> forward;
    private final Map<PresenterEntry, SubMenuEntry> backward;
    
    public BidirectionalMap() {
        super();
        this.forward = (Map<SubMenuEntry, PresenterEntry>)new LinkedHashMap();
        this.backward = (Map<PresenterEntry, SubMenuEntry>)new LinkedHashMap();
    }
    
    /**
     * Example: after put(a, x) then put(b, x), the second call drops a from the forward map,
     * leaving only b and x paired.
     */
    public final void put(final SubMenuEntry subMenuEntry, final PresenterEntry presenterEntry) {
        final PresenterEntry oldValue = this.forward.get(subMenuEntry);
        if (oldValue != null) {
            this.backward.remove(oldValue);
        }
        final SubMenuEntry oldKey = this.backward.get(presenterEntry);
        if (oldKey != null) {
            this.forward.remove(oldKey);
        }
        this.forward.put(subMenuEntry, presenterEntry);
        this.backward.put(presenterEntry, subMenuEntry);
    }
    
    public final PresenterEntry getByKey(final SubMenuEntry subMenuEntry) {
        return this.forward.get(subMenuEntry);
    }
    
    public final SubMenuEntry getByValue(final PresenterEntry presenterEntry) {
        return this.backward.get(presenterEntry);
    }
    
    public final void remove(final SubMenuEntry subMenuEntry) {
        final PresenterEntry presenterEntry = this.forward.get(subMenuEntry);
        if (presenterEntry != null) {
            this.backward.remove(presenterEntry);
        }
        this.forward.remove(subMenuEntry);
    }
}
