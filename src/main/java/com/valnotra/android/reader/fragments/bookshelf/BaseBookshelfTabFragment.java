/*
 * Abstract base for the bookshelf tab fragments. It keeps a main book list and a last-read book
 * list, both guarded by one lock object, and pushes them into a single BookshelfRowAdapter that is
 * created on the first refresh. Subclasses supply the recycler view, the empty layout, the search
 * badge, the log tag and a scroll hook; the inner scroll listener forwards every scroll to that
 * hook. Selection mode changes the action bar, the list padding and the stored target bookshelf,
 * and the add, remove and clear actions then send tasks to the presenter owned by the parent
 * fragment.
 */
package com.valnotra.android.reader.fragments.bookshelf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valnotra.android.reader.R;
import com.valnotra.android.reader.activities.HomeActivity_;
import com.valnotra.android.reader.adapters.bookshelf.BookshelfRowAdapter;
import com.valnotra.android.reader.db.ValnoTraDBHelper;
import com.valnotra.android.reader.fragments.core.BookshelfFragment_;
import com.valnotra.android.reader.model.response.bookshelf.BookshelfEntity;
import com.valnotra.android.reader.model.response.bookshelf.VirtualBookshelfEntity;
import com.valnotra.android.reader.presenters.bookshelf.BookshelfPresenter;
import com.valnotra.android.reader.presenters.bookshelf.BookshelfPresenter$16;
import com.valnotra.android.reader.presenters.bookshelf.BookshelfPresenter$17;
import com.valnotra.android.reader.presenters.bookshelf.BookshelfPresenter$18;
import com.valnotra.android.reader.presenters.bookshelf.BookshelfPresenter$19;
import com.valnotra.android.reader.utils.ValnotraUtils;
import com.valnotra.android.reader.views.GothamFontTextView;

import java.util.ArrayList;
import java.util.List;

import o.ToolbarOnMenuItemClickListener;

/**
 * Base fragment for bookshelf tabs
 */

public abstract class BaseBookshelfTabFragment extends BaseBookshelfFragment<HomeActivity_> implements ToolbarOnMenuItemClickListener {
    /**
     * Written by the subclass scroll hook and read back in onConfigurationChanged to restore the
     * list position.
     */
    protected int booksRecyclerViewScrollPosition = 0;
    /**
     * Every read and write of the two lists and the creation of the adapter lock on this object.
     * Java monitors are re-entrant, so displayBooks can call refreshAdapterToListView while
     * holding the lock without deadlocking.
     */
    protected final Object dataListSyncObject = new Object();
    protected List<BookshelfEntity> booksList = new ArrayList<>();
    protected List<BookshelfEntity> lastReadBooksList = new ArrayList<>();
    protected BookshelfRowAdapter booksAdapter;
    protected EndlessScrollListener booksRecyclerViewOnScrollListener = new EndlessScrollListener();
    /**
     * Set on every updateSelectionMode call. When it is null, addSelectedToBookshelves asks the
     * user to pick bookshelves in a dialog instead of using a fixed target.
     */
    protected VirtualBookshelfEntity bookshelfToAddBooksTo;

    TextView bookshelfEmptyText;

    View bookshelfEmptyAddBooks;

    TextView selectedCount;

    View selectionModeActions;

    View removeSelectedFromBookshelvesAction;

    /**
     * Registers the shared listener so scrolls reach onRecyclerViewScrolled; onDestroyView removes
     * the same instance.
     */
    void initViews() {
        booksRecyclerView().setVerticalScrollBarEnabled(false);
        booksRecyclerView().addOnScrollListener(booksRecyclerViewOnScrollListener);
    }

    @Override
    public void onDestroyView() {
        // Detaches the listener added in initViews before the view is torn down, so the same
        // listener is not left on the discarded recycler view.
        booksRecyclerView().removeOnScrollListener(booksRecyclerViewOnScrollListener);
        super.onDestroyView();
    }

    /**
     * Requires this tab to be hosted inside a BookshelfFragment_. Any other parent fails the cast,
     * and having no parent fails on the getPresenter call.
     */
    protected BookshelfPresenter getPresenter() {
        return ((BookshelfFragment_) getParentFragment()).getPresenter();
    }

    protected abstract LinearLayout layoutEmpty();

    public void removeInformationViews() {
        booksRecyclerView().setVisibility(View.VISIBLE);
        layoutEmpty().setVisibility(View.GONE);
    }

    public void displayEmptyBookshelfPanel() {
        booksRecyclerView().setVisibility(View.GONE);
        layoutEmpty().setVisibility(View.VISIBLE);
    }

    /**
     * Stores a copy rather than the caller's list, because updateBook and clearBooksList change
     * the stored list in place. Null and empty input both give a new empty list.
     */
    public void displayBooks(List<BookshelfEntity> books) {
        synchronized (dataListSyncObject) {
            if (books == null || books.size() == 0) {
                this.booksList = new ArrayList<>();
            } else {
                this.booksList = new ArrayList<>(books);
            }
            refreshAdapterToListView();
        }
    }

    public void displayLastReadBooks(List<BookshelfEntity> books) {
        synchronized (dataListSyncObject) {
            if (books == null || books.size() == 0) {
                this.lastReadBooksList = new ArrayList<>();
            } else {
                this.lastReadBooksList = new ArrayList<>(books);
            }

            refreshAdapterToListView();
        }
    }

    protected abstract RecyclerView booksRecyclerView();

    /**
     * With no activity, nothing happens here, but the lists already stored are shown on the next
     * call. The first successful call builds the adapter around the current list objects and sets
     * up the layout manager; later calls only hand both lists to setBooksLists.
     */
    protected void refreshAdapterToListView() {
        HomeActivity_ activity = getHomeActivity();
        if (activity != null) {
            synchronized (dataListSyncObject) {
                if (booksAdapter == null) {
                    booksAdapter = new BookshelfRowAdapter(activity, booksList, lastReadBooksList, this);
                    booksRecyclerView().setLayoutManager(new LinearLayoutManager(activity));
                    booksRecyclerView().setHasFixedSize(true);
                    booksRecyclerView().setAdapter(booksAdapter);
                } else {
                    booksAdapter.setBooksLists(booksList, lastReadBooksList);
                }
            }

        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // After a configuration change, pushes the lists to the adapter again and returns to the
        // first visible position saved by the scroll hook.
        if (booksList != null) {
            refreshAdapterToListView();
            booksRecyclerView().scrollToPosition(booksRecyclerViewScrollPosition);
        }
    }

    /**
     * Works only on the first element equal to the given entity in each list. With
     * removePermanently it is dropped; otherwise it is removed and the element already stored is
     * put back at the same index. For example, [A, B, C] with B and removePermanently true gives
     * [A, C], and with false it stays [A, B, C].
     */
    public void updateBook(BookshelfEntity bookshelfEntity, boolean removePermanently) {
        synchronized (dataListSyncObject) {
            if (booksList != null) {
                boolean foundInBooksList = false;
                for (int i = 0; i < booksList.size(); i++) {
                    BookshelfEntity book = booksList.get(i);
                    if (book.equals(bookshelfEntity)) {
                        booksList.remove(i);
                        if (!removePermanently) {
                            booksList.add(i, book);
                        }
                        foundInBooksList = true;
                        break;
                    }
                }

                boolean foundLastReadBooksList = false;
                for (int i = 0; i < lastReadBooksList.size(); i++) {
                    BookshelfEntity book = lastReadBooksList.get(i);
                    if (book.equals(bookshelfEntity)) {
                        lastReadBooksList.remove(i);
                        if (!removePermanently) {
                            lastReadBooksList.add(i, book);
                        }
                        foundLastReadBooksList = true;
                        break;
                    }
                }

                // The adapter is refreshed only when a match was found and the adapter already
                // exists; before the first refresh the change shows up when the adapter is built.
                if ((foundInBooksList || foundLastReadBooksList) && booksAdapter != null) {
                    booksAdapter.setBooksLists(booksList, lastReadBooksList);
                }
            }
        }
    }

    /**
     * Shows the badge when textEmpty is true and hides it otherwise.
     */
    public void onSearchTextChanged(boolean textEmpty) {
        searchNoResultsBadge().setVisibility(textEmpty ? View.VISIBLE : View.GONE);
    }

    /**
     * Passes the event to the fragment's root view and reports whether it was handled; returns
     * false when no view exists.
     */
    public boolean onInterceptedTouchEvent(MotionEvent ev) {
        if (getView() == null) {
            return false;
        } else {
            return getView().onTouchEvent(ev);
        }
    }

    /**
     * Counts the books as empty when both list fields are null, or when ValnotraUtils.intListSize
     * gives a combined size of zero.
     */
    protected boolean isBooksListEmpty() {
        synchronized (dataListSyncObject) {
            if (booksList == null && lastReadBooksList == null) {
                return true;
            } else {
                if ((ValnotraUtils.intListSize(booksList) + ValnotraUtils.intListSize(lastReadBooksList)) == 0) {
                    return true;
                } else {
                    return false;
                }
            }
        }
    }

    /**
     * Empties both stored lists in place and then refreshes the adapter.
     */
    public void clearBooksList() {
        synchronized (dataListSyncObject) {
            booksList.clear();
            lastReadBooksList.clear();
            refreshAdapterToListView();
        }
    }

    protected abstract void onRecyclerViewScrolled();

    protected abstract GothamFontTextView searchNoResultsBadge();

    protected abstract String getLogTag();

    /**
     * Sends every onScrolled event to the subclass hook and ignores changes of scroll state.
     */
    class EndlessScrollListener extends RecyclerView.MediaBrowserCompatMediaItem {
        private EndlessScrollListener() {
        }

        @Override
        public void onScrolled(final RecyclerView recyclerView, final int dx, final int dy) {
            onRecyclerViewScrolled();
        }

        @Override
        public void onScrollStateChanged(final RecyclerView recyclerView, final int newState) {
        }
    }

    /**
     * The add-books button in the empty panel is shown only when a virtual bookshelf is selected.
     */
    public void onVirtualBookshelfSelected(VirtualBookshelfEntity bookshelf) {
        if (bookshelf != null) {
            bookshelfEmptyAddBooks.setVisibility(View.VISIBLE);
        } else {
            bookshelfEmptyAddBooks.setVisibility(View.GONE);
        }
    }

    void clickAddBooksToBookshelf() {
        BookshelfPresenter presenter = getPresenter();
        presenter.IconCompatParcelizer = presenter.MediaControllerCompatMediaControllerImplApi21ExtraBinderRequestResultReceiver;
        presenter.asInterface(null);
        presenter.RatingCompat();
    }

    /**
     * Returns early when the fragment has no activity, because getResources would throw on a
     * detached fragment. The count is passed both as the plural quantity and as the format
     * argument, and in selection mode the list gets top padding equal to the action bar height, so
     * the bar does not cover the first rows.
     */
    public void updateSelectionMode(boolean selectionModeEnabled, int selectedBooksCount, VirtualBookshelfEntity virtualBookshelf) {
        if (getActivity() == null) {
            return;
        }

        selectedCount.setText(getResources().getQuantityString(R.plurals.bookshelf_selected_count, selectedBooksCount, selectedBooksCount));

        if (selectionModeEnabled) {
            selectionModeActions.setVisibility(View.VISIBLE);
            int selectionModeActionsHeight = getResources().getDimensionPixelSize(R.dimen.bookshelf_selection_mode_actions_height);
            booksRecyclerView().setPadding(0, selectionModeActionsHeight, 0, 0);
        } else {
            selectionModeActions.setVisibility(View.GONE);
            booksRecyclerView().setPadding(0, 0, 0, 0);
        }

        // Removing from bookshelves is offered only when no virtual bookshelf is given.
        if (virtualBookshelf != null) {
            removeSelectedFromBookshelvesAction.setVisibility(View.GONE);
        } else {
            removeSelectedFromBookshelvesAction.setVisibility(View.VISIBLE);
        }

        this.bookshelfToAddBooksTo = virtualBookshelf;
    }

    /**
     * Acts only when the presenter flag is set, and clears the flag before posting the
     * BookshelfPresenter$17 task, so a second click does not post it again.
     */
    void clickClearSelection() {
        BookshelfPresenter presenter = getPresenter();
        if (presenter.MediaBrowserCompatSearchResultReceiver) {
            presenter.MediaBrowserCompatSearchResultReceiver = false;
            presenter.RemoteActionCompatParcelizer(new BookshelfPresenter$17(presenter));
        }
    }

    /**
     * Builds a multi-choice dialog from the bookshelves read from ValnoTraDBHelper, all unchecked
     * at first. Checking adds the shelf to selectedBookshelves and unchecking removes it by
     * equals. The listener runs only on Apply, and it may receive an empty list.
     */
    private void selectBookshelves(int titleResId, final OnBookshelvesSelectedListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(titleResId);

        final List<VirtualBookshelfEntity> bookshelves = ValnoTraDBHelper.getInstance().fetchBookshelves();
        final String[] bookshelvesNames = new String[bookshelves.size()];
        for (int i = 0; i < bookshelves.size(); i++) {
            bookshelvesNames[i] = bookshelves.get(i).getName();
        }

        final boolean[] checkedItems = new boolean[bookshelves.size()];
        final List<VirtualBookshelfEntity> selectedBookshelves = new ArrayList<>();

        builder.setMultiChoiceItems(bookshelvesNames, checkedItems, new DialogInterface.OnMultiChoiceClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                if (isChecked) {
                    selectedBookshelves.add(bookshelves.get(which));
                } else {
                    selectedBookshelves.remove(bookshelves.get(which));
                }
            }
        });

        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        builder.setPositiveButton(R.string.apply, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.onBookshelvesSelected(selectedBookshelves);
                dialog.cancel();
            }
        });

        builder.show();
    }

    void addSelectedToBookshelves() {
        // With a target bookshelf set, posts BookshelfPresenter$16 with a one-element list and
        // then BookshelfPresenter$18, without showing a dialog.
        if (bookshelfToAddBooksTo != null) {
            List<VirtualBookshelfEntity> bookshelves = new ArrayList<>();
            bookshelves.add(bookshelfToAddBooksTo);

            BookshelfPresenter presenter = getPresenter();
            presenter.RemoteActionCompatParcelizer(new BookshelfPresenter$16(presenter, bookshelves));

            presenter = getPresenter();
            presenter.RemoteActionCompatParcelizer(new BookshelfPresenter$18(presenter));

            showToast(R.string.bookshelf_books_added_to_virtual_bookshelf);
        } else {
            // With no target bookshelf, the add task is posted only after the user presses Apply
            // in the picker.
            selectBookshelves(R.string.add_to_bookshelves, new OnBookshelvesSelectedListener() {
                @Override
                public void onBookshelvesSelected(List<VirtualBookshelfEntity> bookshelves) {
                    BookshelfPresenter presenter = getPresenter();
                    presenter.RemoteActionCompatParcelizer(new BookshelfPresenter$16(presenter, bookshelves));
                    showToast(R.string.bookshelf_books_added_to_virtual_bookshelves);
                }
            });
        }
    }

    /**
     * Always goes through the picker dialog; the BookshelfPresenter$19 task gets whatever shelves
     * were checked.
     */
    void removeSelectedFromBookshelves() {
        selectBookshelves(R.string.remove_from_bookshelves, new OnBookshelvesSelectedListener() {
            @Override
            public void onBookshelvesSelected(List<VirtualBookshelfEntity> bookshelves) {
                BookshelfPresenter presenter = getPresenter();
                presenter.RemoteActionCompatParcelizer(new BookshelfPresenter$19(presenter, bookshelves));
                showToast(R.string.bookshelf_books_removed_from_virtual_bookshelves);
            }
        });
    }

    private void showToast(int resId) {
        Toast.makeText(getContext(), getResources().getString(resId), Toast.LENGTH_SHORT).show();
    }

    /**
     * Called by selectBookshelves only when the dialog's Apply button is pressed.
     */
    interface OnBookshelvesSelectedListener {
        void onBookshelvesSelected(List<VirtualBookshelfEntity> bookshelves);
    }
}
