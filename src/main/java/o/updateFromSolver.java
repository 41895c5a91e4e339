/*
 * Caches spans in WeakHashMaps so that repeated lookups for an equal key return the same span
 * object, and an entry can drop out once its key is no longer strongly reachable.
 */
package o;

import android.text.style.ClickableSpan;
import android.text.style.URLSpan;

import java.util.WeakHashMap;

public final class updateFromSolver {
    private final WeakHashMap<isSmallerThan, URLSpan> urlSpans = new WeakHashMap<>();
    private final WeakHashMap<setDensity.onTransact<setModifier.getDefaultImpl>, URLSpan> modelUrlSpans = new WeakHashMap<>();
    private final WeakHashMap<setDensity.onTransact<setModifier>, updateFromRuns> clickSpanByTransact = new WeakHashMap<>();

    /**
     * Builds the span from the key's url field on first lookup; keys that are equal by equals and
     * hashCode share one span.
     */
    public final URLSpan getUrlSpan(isSmallerThan isSmallerThan) {
        URLSpan span = this.urlSpans.get(isSmallerThan);
        if (span == null) {
            span = new URLSpan(isSmallerThan.url);
            this.urlSpans.put(isSmallerThan, span);
        }
        return span;
    }

    /**
     * Same caching as getUrlSpan, but the URL comes from the item's getDefaultImpl field.
     */
    public final URLSpan getModelUrlSpan(setDensity.onTransact<setModifier.getDefaultImpl> transact) {
        URLSpan span = this.modelUrlSpans.get(transact);
        if (span == null) {
            span = new URLSpan(transact.getItem().getDefaultImpl);
            this.modelUrlSpans.put(transact, span);
        }
        return span;
    }

    /**
     * The cached span wraps the item fetched on first lookup; a later item change on the same key
     * does not reach it.
     */
    public final ClickableSpan getClickSpan(setDensity.onTransact<setModifier> transact) {
        updateFromRuns clickSpan = this.clickSpanByTransact.get(transact);
        if (clickSpan == null) {
            clickSpan = new updateFromRuns(transact.getItem());
            this.clickSpanByTransact.put(transact, clickSpan);
        }
        return clickSpan;
    }
}
