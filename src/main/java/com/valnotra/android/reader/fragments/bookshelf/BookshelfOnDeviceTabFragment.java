/*
 * Supplies the on-device tab's views and behaviour to the shared bookshelf tab base class through
 * its accessor overrides. The three view fields are assigned from outside this class and stay null
 * until then. Scrolling records the first visible row, and the empty-state text depends on whether
 * a virtual bookshelf is selected.
 */
package com.valnotra.android.reader.fragments.bookshelf;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valnotra.android.reader.R;
import com.valnotra.android.reader.model.response.bookshelf.BookshelfEntity;
import com.valnotra.android.reader.model.response.bookshelf.VirtualBookshelfEntity;
import com.valnotra.android.reader.views.BookItemView;
import com.valnotra.android.reader.views.GothamFontTextView;

public class BookshelfOnDeviceTabFragment extends BaseBookshelfTabFragment {

  private static final String TAG = "BookshelfOnDeviceTabFragment";

  protected LinearLayout layoutEmpty;

  protected GothamFontTextView searchNoResultsBadge;

  protected RecyclerView booksRecyclerView;



  @Override
  protected LinearLayout layoutEmpty() {
    return layoutEmpty;
  }

  @Override
  protected GothamFontTextView searchNoResultsBadge() {
    return searchNoResultsBadge;
  }

  @Override
  protected RecyclerView booksRecyclerView() {
    return booksRecyclerView;
  }

  @Override
  protected String getLogTag() {
    return TAG;
  }

  @Override
  protected void onRecyclerViewScrolled() {
    // Assumes the list uses a LinearLayoutManager or a subclass of it. When no row is visible,
    // findFirstVisibleItemPosition gives RecyclerView.NO_POSITION (-1), which is stored as is.
    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) booksRecyclerView
        .getLayoutManager();
    booksRecyclerViewScrollPosition = linearLayoutManager.findFirstVisibleItemPosition();
  }

  @Override
  public void onBookClicked(BookshelfEntity book, BookItemView.MODE state) {
    // Passes the clicked book and its item mode to the presenter, together with two fixed flags.
    getPresenter().getDefaultImpl(book, state, true, false);
  }

  @Override
  public void onVirtualBookshelfSelected(VirtualBookshelfEntity virtualBookshelf) {
    super.onVirtualBookshelfSelected(virtualBookshelf);
    // Runs after the parent's handling, so this text wins. A non-null shelf shows the
    // virtual-shelf message, and null shows the no-books-on-device message.
    int res = virtualBookshelf != null ?
        R.string.bookshelf_empty_virtual_bookshelf_text :
        R.string.no_books_on_device_text;
    bookshelfEmptyText.setText(getResources().getString(res));
  }

  @Override
  public void clearBooksList() {
  }

  @Override
  void initViews() {
    super.initViews();
    getResources();
    // This fixed default is overwritten whenever onVirtualBookshelfSelected runs.
    bookshelfEmptyText.setText("No books currently on your device.\n" +
        "Upload your first eBook or join your organization\u2019s library.");
  }
}
