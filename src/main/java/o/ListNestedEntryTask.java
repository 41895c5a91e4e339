/*
 * Stores a listener list, a context, two strings, an int and a third string as a Runnable whose
 * run walks the listener list once.
 */
package o;

import java.util.Iterator;
import java.util.List;

public final class ListNestedEntryTask implements Runnable {
    private List createErrorResult;
    private BookshelfSelectBooksContext getWriteBlock;
    private String mErrorMsg;
    private int takeFailedResult;
    private String takeSuccessResult;
    private String id;

    @Override // java.lang.Runnable
    public final void run() {
        Iterator<BookshelfListener> it = this.createErrorResult.iterator();
        while (it.hasNext()) {
            it.next();
        }
    }

    /**
     * The list lands in createErrorResult and the context in getWriteBlock; run iterates
     * createErrorResult, the first argument passed.
     */
    public ListNestedEntryTask(List list, BookshelfSelectBooksContext bookshelfSelectBooksContext, String str, String str2, int i, String str3) {
        this.createErrorResult = list;
        this.getWriteBlock = bookshelfSelectBooksContext;
        this.id = str;
        this.takeSuccessResult = str2;
        this.takeFailedResult = i;
        this.mErrorMsg = str3;
    }
}
