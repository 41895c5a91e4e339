/*
 * Implements PagingDataEpoxyController with no behavior: onTransact does nothing and asInterface
 * returns null for every getViewType.
 */
package o;

import java.io.File;

public final class buildItemModel implements PagingDataEpoxyController {
    @Override // o.PagingDataEpoxyController
    public final void onTransact(getViewType getviewtype, onTransact ontransact) {
    }

    @Override // o.PagingDataEpoxyController
    public final File asInterface(getViewType getviewtype) {
        return null;
    }
}
