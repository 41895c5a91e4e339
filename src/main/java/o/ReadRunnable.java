/*
 * Runnable capturing a list of selected books, a context, source and target strings and a
 * selection state; run queries the size of the state's item list and then iterates the list, so a
 * null state or list throws NullPointerException.
 */
package o;

import java.util.List;

public final class ReadRunnable implements Runnable {
    private List items;
    private BookshelfSelectBooksContext context;
    private String source;
    private SelectionSync.State state;
    private String target;

    @Override
    public final void run() {
        this.state.items.size();
        for (SelectedBook item : (List<SelectedBook>) this.items) {
        }
    }

    public ReadRunnable(List items, BookshelfSelectBooksContext context, String source, String target, SelectionSync.State state) {
        this.items = items;
        this.context = context;
        this.source = source;
        this.target = target;
        this.state = state;
    }
}
