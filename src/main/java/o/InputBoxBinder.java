/*
 * Holds the activity, session and handlers injected for an input box. Other classes in the package
 * reach its private BookshelfUpdate through the static getBookshelfUpdate accessor.
 */
package o;

import androidx.appcompat.app.AppCompatActivity;

import javax.inject.Inject;

public class InputBoxBinder
{
    static final int hint;
    public final ManualTurnHandler manualHorizontalTurn;
    private final BookshelfUpdate bookshelfUpdate;
    public final DownloadBookHandler downloadBook;
    public final Session session;
    public final AppCompatActivity activity;
    
    static {
        // Resource id of the default message hint, used by HintObserver when the state carries no
        // hint.
        hint = zendesk.support.R.string.zui_hint_type_message;
    }
    
    @Inject
    public InputBoxBinder(final AppCompatActivity activity, final Session session, final DownloadBookHandler downloadBook, final ManualTurnHandler manualHorizontalTurn, final BookshelfUpdate bookshelfUpdate) {
        this.activity = activity;
        this.session = session;
        this.downloadBook = downloadBook;
        this.manualHorizontalTurn = manualHorizontalTurn;
        this.bookshelfUpdate = bookshelfUpdate;
    }
    
    /**
     * Package-level accessor used by DebouncedTextWatcher, since the field is private.
     */
    static BookshelfUpdate getBookshelfUpdate(final InputBoxBinder binder) {
        return binder.bookshelfUpdate;
    }
}
