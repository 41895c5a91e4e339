/*
 * Turns a paged list of BookView entries for one series into Epoxy models: a book row, an add-book
 * tile, or a load-more row. Local and updated book maps arrive through the data-receive callbacks
 * and replace the stored maps. Each replacement forces a full model rebuild, so every book model
 * is rebuilt against the new maps. When a page yields no models, a single load-more row is added,
 * but only while notEmpty is true. The remaining callbacks are handed to the interface's default
 * implementations.
 */
package com.valnotra.reader.bookshelf.series;

import com.airbnb.epoxy.paging3.PagingDataEpoxyController;
import com.valnotra.reader.bookshelf.BookView;
import com.valnotra.reader.bookshelf.BooksMode;
import com.valnotra.reader.bookshelf.OnBookAddClickListener;
import com.valnotra.reader.bookshelf.OnBookClickListener;
import com.valnotra.reader.bookshelf.OnBookDownloadingActionClickListener;
import com.valnotra.reader.bookshelf.OnControllersDataReceiveListener;
import com.valnotra.reader.bookshelf.exoxymodels.AddSeriesBookEpoxyModel_;
import com.valnotra.reader.bookshelf.exoxymodels.BookViewEpoxyModel_;
import com.valnotra.reader.bookshelf.exoxymodels.LoadMoreEpoxyModel_;
import com.valnotra.reader.domain.model.book.Book;
import com.valnotra.reader.domain.model.book.Key;
import com.valnotra.reader.domain.model.series.Series;
import com.valnotra.reader.domain.model.user.User;

import java.util.HashMap;
import java.util.List;

import o.AccessibilityViewCommandMoveHtmlArguments;
import o.WidgetRun1;
import o.findFocus;
import o.getKeyline;
import o.getMaxHeight;
import o.getVerticalBiasPercent;
import o.resolve;
import o.setContentId;

public final class BookshelfSeriesBooksEpoxyController extends PagingDataEpoxyController<BookView> implements OnControllersDataReceiveListener {
    private final getKeyline bookDownloadManager;
    /**
     * Starts true. It is read only by addModels, to decide whether an empty page still shows the
     * load-more row.
     */
    private boolean notEmpty;
    private final OnBookClickListener onBookClickListener;
    private final resolve<Book> onBookLongClickListener;
    private final OnBookDownloadingActionClickListener onBookDownloadingActionClickListener;
    private final OnBookAddClickListener<Series> onBookAddClickListener;
    /**
     * Both maps are handed by reference to every book model built, and the changed check reads
     * localBooksMap. Here they are only replaced as a whole through the private setters, and never
     * edited in place.
     */
    private HashMap<Key, Book> updatedBooksMap;
    private HashMap<Key, Book> localBooksMap;
    private final Series series;

    // Kotlin default-arguments bridge: bit 0 of the mask makes series default to null.
    public BookshelfSeriesBooksEpoxyController(Series series, getKeyline bookDownloadManager, OnBookClickListener onBookClickListener, resolve<Book> onBookLongClickListener, OnBookDownloadingActionClickListener onBookDownloadingActionClickListener, OnBookAddClickListener<Series> onBookAddClickListener, int defaultsMask, findFocus marker) {
        // Other bits of the mask have no effect here. With mask 1 the series becomes null even if
        // one was passed; with mask 0 it is passed through unchanged.
        this((defaultsMask & 1) != 0 ? null : series, bookDownloadManager, onBookClickListener, onBookLongClickListener, onBookDownloadingActionClickListener, onBookAddClickListener);
    }

    public BookshelfSeriesBooksEpoxyController(Series series, getKeyline bookDownloadManager, OnBookClickListener onBookClickListener, resolve<Book> onBookLongClickListener, OnBookDownloadingActionClickListener onBookDownloadingActionClickListener, OnBookAddClickListener<Series> onBookAddClickListener) {
        // Mask 7 sets the low three bits, so the superclass's three leading constructor arguments
        // take their defaults.
        super(null, null, null, 7, null);
        AccessibilityViewCommandMoveHtmlArguments.asBinder(bookDownloadManager, "");
        AccessibilityViewCommandMoveHtmlArguments.asBinder(onBookClickListener, "");
        AccessibilityViewCommandMoveHtmlArguments.asBinder(onBookLongClickListener, "");
        AccessibilityViewCommandMoveHtmlArguments.asBinder(onBookDownloadingActionClickListener, "");
        AccessibilityViewCommandMoveHtmlArguments.asBinder(onBookAddClickListener, "");
        this.series = series;
        this.bookDownloadManager = bookDownloadManager;
        this.onBookClickListener = onBookClickListener;
        this.onBookLongClickListener = onBookLongClickListener;
        this.onBookDownloadingActionClickListener = onBookDownloadingActionClickListener;
        this.onBookAddClickListener = onBookAddClickListener;
        // Starts true, so an empty page shows the load-more row until a caller turns this off.
        this.notEmpty = true;
        this.localBooksMap = new HashMap<>();
        this.updatedBooksMap = new HashMap<>();
    }

    public final boolean getNotEmpty() {
        return this.notEmpty;
    }

    /**
     * Forces a rebuild so the load-more row for an empty page appears or disappears at once,
     * rather than waiting for the next page.
     */
    public final void setNotEmpty(boolean notEmpty) {
        this.notEmpty = notEmpty;
        requestForcedModelBuild();
    }

    /**
     * Called only from onLocalBooksReceived. The forced rebuild lets each book model's changed
     * check run again against the new map.
     */
    private final void setLocalBooksMap(HashMap<Key, Book> hashMap) {
        this.localBooksMap = hashMap;
        requestForcedModelBuild();
    }

    private final void setUpdatedBooksMap(HashMap<Key, Book> hashMap) {
        this.updatedBooksMap = hashMap;
        requestForcedModelBuild();
    }

    /**
     * Chooses the model by the BookView subtype. Book items get a full book row, NewBookItem gets
     * the add-book tile, and any other subtype gets a load-more row.
     */
    @Override
    public final getVerticalBiasPercent<?> buildItemModel(int position, BookView bookView) {
        getVerticalBiasPercent<?> build;
        if (bookView instanceof BookView.BookItem) {
            BookView.BookItem bookItem = (BookView.BookItem) bookView;
            // The model id is the book's hashCode as a decimal string; a hash of 42 gives the id
            // "42". Every book row receives the same two maps, the download manager and all three
            // book listeners.
            BookViewEpoxyModel_ bookModel = ((BookViewEpoxyModel_) new BookViewEpoxyModel_(BooksMode.BOOKSHELVES).id((CharSequence) String.valueOf(bookItem.getBook().hashCode()))).book(bookItem.getBook()).localBooksMap(localBooksMap).updatedBooksMap(updatedBooksMap).bookDownloadManager(bookDownloadManager).onBookClickListener(onBookClickListener).onBookLongClickListener(onBookLongClickListener).onBookDownloadingActionClickListener(onBookDownloadingActionClickListener);
            // While the book reports itself changed against localBooksMap, the model carries the
            // current time as changedAt on each build. Otherwise changedAt is not set.
            if (bookItem.getBook().changed(localBooksMap)) {
                bookModel.changedAt(System.currentTimeMillis());
            }
            build = (getVerticalBiasPercent) bookModel;
        } else if (bookView instanceof BookView.NewBookItem) {
            // The id is the series hashCode followed by "_AddBook", so a hash of 17 gives
            // "17_AddBook". With no series, StringBuilder appends the text "null", giving
            // "null_AddBook".
            build = (getVerticalBiasPercent) new AddSeriesBookEpoxyModel_().id((CharSequence) new StringBuilder().append(series != null ? Integer.valueOf(series.hashCode()) : null).append("_AddBook").toString()).series(series).onBookAddClickListener(onBookAddClickListener);
        } else {
            LoadMoreEpoxyModel_ loadMoreEpoxyModel_ = new LoadMoreEpoxyModel_();
            Series series = this.series;
            // Built the same way as the add-book id but with "_LoadMore", for example
            // "17_LoadMore" or "null_LoadMore".
            build = (getVerticalBiasPercent) loadMoreEpoxyModel_.id((CharSequence) new StringBuilder().append(series != null ? Integer.valueOf(series.hashCode()) : null).append("_LoadMore").toString());
        }
        return build;
    }

    @Override
    public final void addModels(List<? extends getVerticalBiasPercent<?>> list) {
        AccessibilityViewCommandMoveHtmlArguments.asBinder(list, "");
        // A non-empty page goes to the superclass unchanged, so no extra load-more row is appended
        // to it.
        if (!list.isEmpty()) {
            super.addModels(list);
            return;
        }
        LoadMoreEpoxyModel_ loadMoreEpoxyModel_ = new LoadMoreEpoxyModel_();
        Series series = this.series;
        // addIf attaches the model to this controller only when notEmpty is true. Once notEmpty is
        // false, an empty page renders no models at all.
        loadMoreEpoxyModel_.id((CharSequence) new StringBuilder().append(series != null ? Integer.valueOf(series.hashCode()) : null).append("_LoadMore").toString()).addIf(this.notEmpty, (getMaxHeight) this);
    }

    @Override
    public final void onDataModeReceived(setContentId dataMode) {
        OnControllersDataReceiveListener.DefaultImpls.onDataModeReceived(this, dataMode);
    }

    @Override
    public final void onUserDataReceived(User user) {
        OnControllersDataReceiveListener.DefaultImpls.onUserDataReceived(this, user);
    }

    @Override
    public final void onBooksListReceived(String booksList) {
        OnControllersDataReceiveListener.DefaultImpls.onBooksListReceived(this, booksList);
    }

    @Override
    public final void onSortReceived(String sort) {
        OnControllersDataReceiveListener.DefaultImpls.onSortReceived(this, sort);
    }

    @Override
    public final void onEinkConfigurationReceived(WidgetRun1 einkConfiguration) {
        OnControllersDataReceiveListener.DefaultImpls.onEinkConfigurationReceived(this, einkConfiguration);
    }

    @Override
    public final void onCurrentlyReadingConfigurationReceived(boolean currentlyReading) {
        OnControllersDataReceiveListener.DefaultImpls.onCurrentlyReadingConfigurationReceived(this, currentlyReading);
    }

    @Override
    public final void onLocalBooksReceived(HashMap<Key, Book> hashMap) {
        // The incoming map replaces the stored one outright, and the setter then forces a rebuild.
        setLocalBooksMap(hashMap);
    }

    @Override
    public final void onUpdatedBooksReceived(HashMap<Key, Book> hashMap) {
        AccessibilityViewCommandMoveHtmlArguments.asBinder(hashMap, "");
        setUpdatedBooksMap(hashMap);
    }

    @Override
    public final void onBooksSearchingStateReceived(boolean searching) {
        OnControllersDataReceiveListener.DefaultImpls.onBooksSearchingStateReceived(this, searching);
    }
}
