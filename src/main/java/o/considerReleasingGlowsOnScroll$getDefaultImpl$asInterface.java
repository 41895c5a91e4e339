/*
 * Runnable that, when run, calls asBinder() on the one item it was built with and then walks its
 * listener list; a level, a tag and two long values are held alongside.
 */
package o;

import java.util.List;

public final class considerReleasingGlowsOnScroll$getDefaultImpl$asInterface implements Runnable {
    private long asInterface;
    private List getDefaultImpl;
    private addItemDecoration item;
    private BookshelfSelectBooksContext asBinder;
    private String IconCompatParcelizer;
    private long onTransact;

    /**
     * References are stored as passed, so the list is the caller's own object and changes made to
     * it before run show up there.
     */
    public considerReleasingGlowsOnScroll$getDefaultImpl$asInterface(List list, BookshelfSelectBooksContext bookshelfSelectBooksContext, String str, addItemDecoration additemdecoration, long j, long j2) {
        this.getDefaultImpl = list;
        this.asBinder = bookshelfSelectBooksContext;
        this.IconCompatParcelizer = str;
        this.item = additemdecoration;
        this.asInterface = j;
        this.onTransact = j2;
    }

    @Override
    public final void run() {
        this.item.asBinder();
        for (PlayerEventListener listener : (List<PlayerEventListener>) this.getDefaultImpl) {
        }
    }
}
