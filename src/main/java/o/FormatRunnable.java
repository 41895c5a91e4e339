/*
 * Runnable that captures a list of selected books, a context, source and target strings, a start
 * and end value, a selection state and a float; run reads the state's current and total, formats
 * the float and iterates the list.
 */
package o;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public final class FormatRunnable implements Runnable {
    private List items;
    private BookshelfSelectBooksContext context;
    private float value;
    private long start;
    private String source;
    private SelectionSync.State state;
    private long end;
    private String target;

    @Override
    public final void run() {
        int current = this.state.current;
        int total = this.state.total;
        StringCompanion companion = StringCompanion.INSTANCE;
        // Locale.US keeps a dot as the decimal separator and %.1f rounds to one place, e.g. 2.46f
        // gives "2.5"; copyOf only builds the one-element argument array.
        RuntimeChecks.checkNotNullExpression(String.format(Locale.US, "%.1f", Arrays.copyOf(new Object[]{Float.valueOf(this.value)}, 1)), "");
        for (SelectedBook item : (List<SelectedBook>) this.items) {
        }
    }

    public FormatRunnable(List items, BookshelfSelectBooksContext context, String source, String target, long start, long end, SelectionSync.State state, float value) {
        this.items = items;
        this.context = context;
        this.source = source;
        this.target = target;
        this.start = start;
        this.end = end;
        this.state = state;
        this.value = value;
    }
}
