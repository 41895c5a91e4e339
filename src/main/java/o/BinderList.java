/*
 * Wraps a mutable list of component binders. The list starts empty, and iteration runs over it in
 * list order.
 */
package o;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class BinderList implements ElementSequence<ComponentBinder> {
    public final List<ComponentBinder> binders;

    @Override public final Iterator<ComponentBinder> iterator() {
        return binders.iterator();
    }

    public BinderList() {
        binders = new ArrayList<>();
    }
}
