/*
 * Runnable that onFocusChange builds only when an executor exists and at least one listener is
 * enabled, and then hands to that executor. It carries the focus code, the play and pause flags, a
 * level and a tag along with the listener list. When run, it calls
 * AudioAttributesImplBaseParcelizer on the owning instance before it walks the list.
 */
package o;

import java.util.List;

public final class considerReleasingGlowsOnScroll$asInterface$getDefaultImpl implements Runnable {
    private boolean asInterface;
    private List getDefaultImpl;
    private int asBinder;
    private boolean onTransact;
    private considerReleasingGlowsOnScroll read;
    private String write;
    private BookshelfSelectBooksContext level;

    public considerReleasingGlowsOnScroll$asInterface$getDefaultImpl(List list, BookshelfSelectBooksContext bookshelfSelectBooksContext, String str, int i, boolean z, boolean z2, considerReleasingGlowsOnScroll considerreleasingglowsonscroll) {
        this.getDefaultImpl = list;
        this.level = bookshelfSelectBooksContext;
        this.write = str;
        this.asBinder = i;
        this.asInterface = z;
        this.onTransact = z2;
        this.read = considerreleasingglowsonscroll;
    }

    @Override
    public final void run() {
        this.read.AudioAttributesImplBaseParcelizer();
        for (PlayerEventListener listener : (List<PlayerEventListener>) this.getDefaultImpl) {
        }
    }
}
