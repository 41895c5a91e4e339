/*
 * Click listener that keeps a BookAdapter view holder and its adapter, and on click passes both to
 * BookAdapter.BookViewHolder.handleClick, ignoring the clicked view.
 */
package o;

import android.view.View;

public final class BookClickListener implements View.OnClickListener {
    private BookAdapter.BookViewHolder binding;
    private BookAdapter helper;

    public BookClickListener(BookAdapter.BookViewHolder bookViewHolder, BookAdapter bookAdapter) {
        this.binding = bookViewHolder;
        this.helper = bookAdapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ((BookAdapter.BookViewHolder) null).handleClick(this.binding, this.helper);
    }
}
