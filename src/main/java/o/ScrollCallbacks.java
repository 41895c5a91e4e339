/*
 * Contract for an indexed item source. Callers must supply the count and the binding. By default,
 * lookup reports no index (-1), no tag, and a key built from the position by DefaultItemKeys.
 */
package o;

public interface ScrollCallbacks
{
    int getCount();
    
    void bind(final int p0, final Object p1, final RenderContext p2, final int p3);
    
    default int indexOf(final Object o) {
        return -1;
    }
    
    default Object getTag(final int n) {
        return null;
    }
    
    default Object getItem(final int n) {
        return DefaultItemKeys.forIndex(n);
    }
}
