/*
 * Runnable holding a listener list, a level, a tag and the owning instance. When run, it calls
 * asBinder() on the owner's item at the owner's current index, both read through the static
 * accessors, and then walks the list.
 */
package o;

import java.util.List;

public final class considerReleasingGlowsOnScroll$getDefaultImpl$asBinder implements Runnable {
    private List getDefaultImpl;
    private BookshelfSelectBooksContext onTransact;
    private considerReleasingGlowsOnScroll player;
    private String asBinder;

    public considerReleasingGlowsOnScroll$getDefaultImpl$asBinder(List list, BookshelfSelectBooksContext bookshelfSelectBooksContext, String str, considerReleasingGlowsOnScroll considerreleasingglowsonscroll) {
        this.getDefaultImpl = list;
        this.onTransact = bookshelfSelectBooksContext;
        this.asBinder = str;
        this.player = considerreleasingglowsonscroll;
    }

    @Override
    public final void run() {
        // The index is read when run executes, not when the Runnable is built; -1, as a reset
        // leaves it, or an index past a shortened list makes get throw IndexOutOfBoundsException.
        considerReleasingGlowsOnScroll.onTransact(this.player);
        ((addItemDecoration) considerReleasingGlowsOnScroll.getDefaultImpl(this.player)
                .get(considerReleasingGlowsOnScroll.onTransact(this.player))).asBinder();
        for (PlayerEventListener listener : (List<PlayerEventListener>) this.getDefaultImpl) {
        }
    }
}
