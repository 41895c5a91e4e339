/*
 * Runnable holding a list of selected books, a context, a key, a position and a SelectionSync; run
 * reads the sync's count and then iterates the list, whose elements must be SelectedBook or the
 * cast throws.
 */
package o;

import java.util.List;

public final class ListRunnable implements Runnable {
    private List items;
    private BookshelfSelectBooksContext context;
    private int position;
    private SelectionSync sync;
    private String key;

    @Override
    public final void run() {
        int count = this.sync.count;
        for (SelectedBook item : (List<SelectedBook>) this.items) {
        }
    }

    public ListRunnable(List items, BookshelfSelectBooksContext context, String key, int position, SelectionSync sync) {
        this.items = items;
        this.context = context;
        this.key = key;
        this.position = position;
        this.sync = sync;
    }
}
