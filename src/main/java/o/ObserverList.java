/*
 * Holds an ordered list of items and, on dispatch, calls each one's dispatch hook from the last
 * index back to the first.
 */
package o;

import java.util.ArrayList;

final class ObserverList
{
    final ArrayList<ConstraintLayoutStatesVariant> items;
    
    public ObserverList() {
        super();
        this.items = new ArrayList<ConstraintLayoutStatesVariant>();
    }
    
    public final void dispatch() {
        for (int i = ReaderThemeColors.lastIndex(this.items); i >= 0; --i) {
            this.items.get(i).onDispatch();
        }
    }
}
