/*
 * Bookshelf tab that pages in more books as the user scrolls and switches between the list, an
 * empty panel, a no-internet panel and three footer states (loading, error, no internet). Each
 * state method sets every panel and footer view explicitly, so nothing from the previous state
 * stays visible. The retry handlers first clear the information views and then call the
 * presenter's getDefaultImpl with a flag. Selecting a virtual bookshelf changes the empty-panel
 * text and hides the main cloud actions.
 */
package com.valnotra.android.reader.fragments.bookshelf;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valnotra.android.reader.R;
import com.valnotra.android.reader.activities.HomeActivity_;
import com.valnotra.android.reader.model.response.bookshelf.BookshelfEntity;
import com.valnotra.android.reader.model.response.bookshelf.VirtualBookshelfEntity;
import com.valnotra.android.reader.presenters.bookshelf.BookshelfPresenter;
import com.valnotra.android.reader.views.BookItemView;
import com.valnotra.android.reader.views.GothamFontTextView;

public class BookshelfCloudTabFragment extends BaseBookshelfTabFragment {
    private static final String TAG = BookshelfCloudTabFragment.class.getSimpleName();

    protected RecyclerView booksRecyclerView;
    protected LinearLayout layoutEmpty;
    protected LinearLayout noInternetConnectionPanel;
    protected GothamFontTextView searchNoResultsBadge;

    protected FrameLayout booksListFooter;
    protected ProgressBar booksListUpdateIndicator;
    protected LinearLayout noInternetConnectionFooter;
    protected LinearLayout booksListErrorIndicator;
    protected View spaceFillinfView;


    View layoutEmptyCloudMainActions;

    @Override
    void initViews() {
        super.initViews();
        // The main cloud actions start visible; onVirtualBookshelfSelected hides them while a
        // virtual bookshelf is selected.
        layoutEmptyCloudMainActions.setVisibility(View.VISIBLE);
    }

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
        // load the next page once the end of the list is reached
        LinearLayoutManager layoutManager = (LinearLayoutManager) booksRecyclerView.getLayoutManager();
        int visibleItemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        int pastVisibleItems = layoutManager.findFirstVisibleItemPosition();
        BookshelfPresenter presenter = getPresenter();
        // Fires only if no load is already marked as running and no request was made at this item
        // count. The end is reached when the first visible position plus the visible count covers
        // the total and the list does not fit on one screen. For example, with 20 items, first
        // visible 14 and 6 visible, 14 + 6 >= 20 and 6 != 20, so it fires.
        if (presenter.MediaMetadataCompat != totalItemCount && !presenter.MediaBrowserCompatItemReceiver) {
            if (totalItemCount != 0 && pastVisibleItems + visibleItemCount >= totalItemCount && visibleItemCount != totalItemCount) {

                if (presenter.AudioAttributesImplBaseParcelizer.isNetworkAvailable()) {

                    // The count and the flag are recorded before the presenter calls, so later
                    // scroll events at the same count do not start a second request.
                    presenter.MediaMetadataCompat = totalItemCount;
                    presenter.MediaBrowserCompatItemReceiver = true;

                    presenter.AudioAttributesImplApi21Parcelizer++;
                    presenter.MediaSessionCompatResultReceiverWrapper();
                    presenter.asBinder(false);
                } else {
                    // When offline, nothing is recorded, so the next scroll at the end checks
                    // again.
                    presenter.MediaSessionCompatQueueItem();
                }
            }
        }
        // Saved on every scroll, whether or not a load was started, for restoring after a
        // configuration change.
        booksRecyclerViewScrollPosition = pastVisibleItems;
    }

    void onBrowseLibraries() {
    }

    @Override
    public void onBookClicked(BookshelfEntity book, BookItemView.MODE mode) {
        getPresenter().getDefaultImpl(book, mode, true, true);
    }

    protected void onRetryConnectionClick() {
        removeInformationViews();
        getPresenter().getDefaultImpl(false);
    }

    /**
     * Besides the base switch to the empty layout, hides the no-internet panel and every footer
     * part.
     */
    @Override
    public void displayEmptyBookshelfPanel() {
        super.displayEmptyBookshelfPanel();
        noInternetConnectionPanel.setVisibility(View.GONE);

        booksListUpdateIndicator.setVisibility(View.GONE);
        noInternetConnectionFooter.setVisibility(View.GONE);
        booksListErrorIndicator.setVisibility(View.GONE);
        spaceFillinfView.setVisibility(View.GONE);
        booksListFooter.setVisibility(View.GONE);
    }

    @Override
    public void removeInformationViews() {
        super.removeInformationViews();
        noInternetConnectionPanel.setVisibility(View.GONE);

        booksListUpdateIndicator.setVisibility(View.GONE);
        noInternetConnectionFooter.setVisibility(View.GONE);
        booksListErrorIndicator.setVisibility(View.GONE);
        spaceFillinfView.setVisibility(View.GONE);
        booksListFooter.setVisibility(View.GONE);
    }

    /**
     * The no-internet panel replaces both the list and the empty layout, and all footer parts are
     * hidden.
     */
    public void displayNoInternetConnectionPanel() {
        booksRecyclerView.setVisibility(View.GONE);
        noInternetConnectionPanel.setVisibility(View.VISIBLE);
        layoutEmpty.setVisibility(View.GONE);

        booksListUpdateIndicator.setVisibility(View.GONE);
        noInternetConnectionFooter.setVisibility(View.GONE);
        booksListErrorIndicator.setVisibility(View.GONE);
        spaceFillinfView.setVisibility(View.GONE);
        booksListFooter.setVisibility(View.GONE);
    }

    public void setBooksListUpdateIndicatorVisible() {
        booksRecyclerView.setVisibility(View.VISIBLE);
        noInternetConnectionPanel.setVisibility(View.GONE);
        layoutEmpty.setVisibility(View.GONE);

        booksListUpdateIndicator.setVisibility(View.VISIBLE);
        noInternetConnectionFooter.setVisibility(View.GONE);
        booksListErrorIndicator.setVisibility(View.GONE);
        // The spacer shows only when isBooksListEmpty is true.
        spaceFillinfView.setVisibility(isBooksListEmpty() ? View.VISIBLE : View.GONE);
        booksListFooter.setVisibility(View.VISIBLE);
    }

    public void setBooksListErrorIndicatorVisible() {
        booksRecyclerView.setVisibility(View.VISIBLE);
        noInternetConnectionPanel.setVisibility(View.GONE);
        layoutEmpty.setVisibility(View.GONE);

        booksListUpdateIndicator.setVisibility(View.GONE);
        noInternetConnectionFooter.setVisibility(View.GONE);
        booksListErrorIndicator.setVisibility(View.VISIBLE);
        spaceFillinfView.setVisibility(isBooksListEmpty() ? View.VISIBLE : View.GONE);
        booksListFooter.setVisibility(View.VISIBLE);
    }

    /**
     * Unlike the loading and error footers, this state always hides the spacer.
     */
    public void setNoInternetConnectionFooterVisible() {
        booksRecyclerView.setVisibility(View.VISIBLE);
        noInternetConnectionPanel.setVisibility(View.GONE);
        layoutEmpty.setVisibility(View.GONE);

        booksListUpdateIndicator.setVisibility(View.GONE);
        noInternetConnectionFooter.setVisibility(View.VISIBLE);
        booksListErrorIndicator.setVisibility(View.GONE);
        spaceFillinfView.setVisibility(View.GONE);
        booksListFooter.setVisibility(View.VISIBLE);
    }

    protected void onRetryConnectionFooterClick() {
        removeInformationViews();
        getPresenter().getDefaultImpl(true);
    }

    protected void onErrorRetryConnectionFooterClick() {
        removeInformationViews();
        // Passes true only when some books are already listed.
        getPresenter().getDefaultImpl(!isBooksListEmpty());
    }

    /**
     * Returns when the fragment has no activity; otherwise the hosting activity must be a
     * HomeActivity_ for the cast.
     */
    void onVisitStore() {
        if (getActivity() == null) {
            return;
        }

        ((HomeActivity_) getActivity()).openStore();
    }

    /**
     * The base call sets the add-books button first; this tab then changes the main actions and
     * picks the empty-panel message.
     */
    @Override
    public void onVirtualBookshelfSelected(VirtualBookshelfEntity bookshelf) {
        super.onVirtualBookshelfSelected(bookshelf);

        int messageResId;
        if (bookshelf != null) {
            layoutEmptyCloudMainActions.setVisibility(View.GONE);
            messageResId = R.string.bookshelf_empty_virtual_bookshelf_text;
        } else {
            layoutEmptyCloudMainActions.setVisibility(View.VISIBLE);
            messageResId = R.string.bookshelf_empty_message;
        }

        bookshelfEmptyText.setText(getResources().getString(messageResId));
    }

    /**
     * Left empty, so this tab never changes the search badge when the search text changes.
     */
    @Override
    public void onSearchTextChanged(boolean textEmpty) {
    }
}
