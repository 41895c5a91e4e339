/*
 * Forwards a tap on a book row to the holder's static click handler, passing the holder and
 * adapter captured at construction.
 */
package o;

import android.view.View;

public final class BookClickListener implements View.OnClickListener {
   private BookListAdapter.BookViewHolder holder;
   private BookListAdapter adapter;

   public BookClickListener(BookListAdapter.BookViewHolder holder, BookListAdapter adapter) {
      this.holder = holder;
      this.adapter = adapter;
   }

   @Override
   public final void onClick(View view) {
      BookListAdapter.BookViewHolder.onItemClick(this.holder, this.adapter);
   }
}
