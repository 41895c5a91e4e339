/*
 * Runnable built with a listener list, a level, a tag and two addItemDecoration values; when run,
 * it calls asBinder() on both items and then walks the list.
 */
package o;

import java.util.List;

public final class considerReleasingGlowsOnScroll$getDefaultImpl$getDefaultImpl implements Runnable {
    private List asBinder;
    private BookshelfSelectBooksContext asInterface;
    private addItemDecoration otherItem;
    private String getDefaultImpl;
    private addItemDecoration onTransact;

    public considerReleasingGlowsOnScroll$getDefaultImpl$getDefaultImpl(List list, BookshelfSelectBooksContext bookshelfSelectBooksContext, String str, addItemDecoration additemdecoration, addItemDecoration additemdecoration2) {
        this.asBinder = list;
        this.asInterface = bookshelfSelectBooksContext;
        this.getDefaultImpl = str;
        this.onTransact = additemdecoration;
        this.otherItem = additemdecoration2;
    }

    @Override
    public final void run() {
        // The first item is used without a check and must be non-null when run executes; the
        // second is optional and is skipped when null.
        this.onTransact.asBinder();
        addItemDecoration additemdecoration = this.otherItem;
        if (additemdecoration != null) {
            additemdecoration.asBinder();
        }
        for (PlayerEventListener listener : (List<PlayerEventListener>) this.asBinder) {
        }
    }
}
