/*
 * Runnable holding a list of selected books, a context and source and target strings; run iterates
 * the list and throws ClassCastException on any element that is not a SelectedBook.
 */
package o;

import java.util.List;

public final class WriteRunnable implements Runnable {
    private List items;
    private BookshelfSelectBooksContext context;
    private String source;
    private String target;

    @Override
    public final void run() {
        for (SelectedBook item : (List<SelectedBook>) this.items) {
        }
    }

    public WriteRunnable(List items, BookshelfSelectBooksContext context, String source, String target) {
        this.items = items;
        this.context = context;
        this.source = source;
        this.target = target;
    }
}
