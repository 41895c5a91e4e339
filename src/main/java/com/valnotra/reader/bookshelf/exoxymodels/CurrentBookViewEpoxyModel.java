/*
 * Binds one book entry in the "current books" Epoxy list: title, author, cover, a download icon, a
 * download progress overlay and a reading-progress ring. Each bind() first looks up the model's
 * book in two optional maps: localBooksMap supplies status and title, and updatedBooksMap supplies
 * author and cover, each falling back to the model's own book. A book in DOWNLOADING status
 * subscribes to the BookDownloadManager for progress and failure callbacks. Taps, long presses and
 * download actions are logged through two Koin-resolved loggers, then forwarded to listeners that
 * may be null. book and bookDownloadManager must be set before bind runs.
 */
package com.valnotra.reader.bookshelf.exoxymodels;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnotra.reader.bookshelf.OnBookClickListener;
import com.valnotra.reader.bookshelf.OnBookDownloadingActionClickListener;
import com.valnotra.reader.bookshelf.R;
import com.valnotra.reader.domain.model.book.Book;
import com.valnotra.reader.domain.model.book.BookListType;
import com.valnotra.reader.domain.model.book.BookStatus;
import com.valnotra.reader.domain.model.book.Key;
import com.valnotra.reader.epub.core.utils.UtilsKt;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

import o.BookDownloadManager;
import o.CrashlyticsLogger;
import o.DownloadProgressListener;
import o.EpoxyModelWithHolder;
import o.ImageLoader;
import o.Koin;
import o.KoinComponent;
import o.KoinPlatform;
import o.KoinScopeComponent;
import o.KotlinEpoxyHolder;
import o.LogsProvider;
import o.OnItemLongClickListener;
import o.ReadingPosition;

/**
 * Abstract Epoxy model whose bind() drives a Holder of view lookups. It implements KoinComponent
 * so that its constructor can resolve its loggers lazily.
 */
public abstract class CurrentBookViewEpoxyModel extends EpoxyModelWithHolder<CurrentBookViewEpoxyModel.Holder> implements KoinComponent {
    /**
     * Must be set before bind or any click handler runs, because getBook() throws while it is
     * null.
     */
    public Book book;
    /**
     * Read only when the local copy is DOWNLOADING; getBookDownloadManager() throws if that
     * happens while it is unset.
     */
    public BookDownloadManager bookDownloadManager;
    private long changedAt;
    /**
     * Resolved on first getValue(), not at construction, so creating a model does not touch Koin.
     */
    private final Lazy crashlyticsProviderLazy;
    /**
     * Optional lookup consulted through existsIn; a null map or no match gives no local copy, and
     * getBook() is used instead.
     */
    private HashMap<Key, Book> localBooksMap;
    private final Lazy logsProviderLazy;
    private OnBookClickListener onBookClickListener;
    private OnBookDownloadingActionClickListener onBookDownloadingActionClickListener;
    private OnItemLongClickListener<Book> onBookLongClickListener;
    /**
     * Optional lookup; setupCover reads it directly by idKey, and bind reads it through existsIn
     * for the author.
     */
    private HashMap<Key, Book> updatedBooksMap;

    /**
     * Always returns the process-wide default Koin instance, which the lazy logger lookups use
     * when this object is not a KoinScopeComponent.
     */
    @Override
    public Koin getKoin() {
        return KoinPlatform.getDefaultImpl().getKoinInstance();
    }

    /**
     * Both loggers are created with the platform lazy mode, so the first logEvent call performs
     * the lookup.
     */
    public CurrentBookViewEpoxyModel() {
        KoinComponent koinComponent = (KoinComponent) this;
        this.crashlyticsProviderLazy = LazyKt.lazy(KoinPlatform.getLazyMode(), new Function0<CrashlyticsLogger>() {
            @Override
            public final CrashlyticsLogger invoke() {
                // Uses the component's own scope if it is a KoinScopeComponent, otherwise the root
                // scope, and looks up by Kotlin class with no qualifier or parameters.
                return (koinComponent instanceof KoinScopeComponent ? ((KoinScopeComponent) koinComponent).getScope() : koinComponent.getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(CrashlyticsLogger.class), null, null);
            }
        });
        this.logsProviderLazy = LazyKt.lazy(KoinPlatform.getLazyMode(), new Function0<LogsProvider>() {
            @Override
            public final LogsProvider invoke() {
                return (koinComponent instanceof KoinScopeComponent ? ((KoinScopeComponent) koinComponent).getScope() : koinComponent.getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(LogsProvider.class), null, null);
            }
        });
    }

    /**
     * Throws an uninitialized-property exception instead of returning null; the trailing return is
     * never reached.
     */
    public final Book getBook() {
        Book book = this.book;
        if (book != null) {
            return book;
        }
        Intrinsics.throwUninitializedPropertyAccessException("");
        return null;
    }

    public final void setBook(Book book) {
        Intrinsics.checkNotNullParameter(book, "");
        this.book = book;
    }

    public final HashMap<Key, Book> getLocalBooksMap() {
        return this.localBooksMap;
    }

    public final void setLocalBooksMap(HashMap<Key, Book> localBooksMap) {
        this.localBooksMap = localBooksMap;
    }

    public final HashMap<Key, Book> getUpdatedBooksMap() {
        return this.updatedBooksMap;
    }

    public final void setUpdatedBooksMap(HashMap<Key, Book> updatedBooksMap) {
        this.updatedBooksMap = updatedBooksMap;
    }

    public final long getChangedAt() {
        return this.changedAt;
    }

    public final void setChangedAt(long changedAt) {
        this.changedAt = changedAt;
    }

    /**
     * Same guard as getBook; bind calls this only on the DOWNLOADING path.
     */
    public final BookDownloadManager getBookDownloadManager() {
        BookDownloadManager bookDownloadManager = this.bookDownloadManager;
        if (bookDownloadManager != null) {
            return bookDownloadManager;
        }
        Intrinsics.throwUninitializedPropertyAccessException("");
        return null;
    }

    public final void setBookDownloadManager(BookDownloadManager bookDownloadManager) {
        Intrinsics.checkNotNullParameter(bookDownloadManager, "");
        this.bookDownloadManager = bookDownloadManager;
    }

    public final OnBookClickListener getOnBookClickListener() {
        return this.onBookClickListener;
    }

    public final void setOnBookClickListener(OnBookClickListener onBookClickListener) {
        this.onBookClickListener = onBookClickListener;
    }

    public final OnBookDownloadingActionClickListener getOnBookDownloadingActionClickListener() {
        return this.onBookDownloadingActionClickListener;
    }

    public final void setOnBookDownloadingActionClickListener(OnBookDownloadingActionClickListener onBookDownloadingActionClickListener) {
        this.onBookDownloadingActionClickListener = onBookDownloadingActionClickListener;
    }

    public final OnItemLongClickListener<Book> getOnBookLongClickListener() {
        return this.onBookLongClickListener;
    }

    public final void setOnBookLongClickListener(OnItemLongClickListener<Book> onBookLongClickListener) {
        this.onBookLongClickListener = onBookLongClickListener;
    }

    /**
     * First call triggers the Koin lookup set up in the constructor.
     */
    private final CrashlyticsLogger getCrashlyticsProvider() {
        return (CrashlyticsLogger) this.crashlyticsProviderLazy.getValue();
    }

    private final LogsProvider getLogsProvider() {
        return (LogsProvider) this.logsProviderLazy.getValue();
    }

    /**
     * Layout inflated for this model; the Holder's view ids must exist in it.
     */
    @Override
    public int getDefaultLayout() {
        return R.layout.item_current_book;
    }

    /**
     * The order matters: the download icon's visibility is set before setCoverGradientVisibility
     * reads it. The click listeners capture localBook as it was at this bind.
     */
    @Override
    public void bind(final Holder holder) {
        Intrinsics.checkNotNullParameter(holder, "");
        super.bind(holder);
        // Either result may be null; the code below treats null as "no local copy" or "no update".
        final Book localBook = getBook().existsIn(this.localBooksMap);
        final Book updatedBook = getBook().existsIn(this.updatedBooksMap);
        View rootView = holder.getRootView();
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                CurrentBookViewEpoxyModel.onRootClicked(CurrentBookViewEpoxyModel.this, localBook, view);
            }
        });
        rootView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public final boolean onLongClick(View view) {
                return CurrentBookViewEpoxyModel.onRootLongClicked(CurrentBookViewEpoxyModel.this, localBook, view);
            }
        });
        // The title prefers the local copy's title over the model's own book.
        setupTitle(holder.getTitleTextView(), localBook, getBook());
        boolean z = false;
        // z marks a transfer in progress, so the download icon must not be offered.
        if (localBook != null && (localBook.getBookStatus() == BookStatus.UPLOADING || localBook.getBookStatus() == BookStatus.DOWNLOADING)) {
            z = true;
        }
        // The author is chosen in this order: updated copy, then local copy, then the model's
        // book.
        setupAuthor(holder.getAuthorTextView(), localBook, updatedBook, getBook());
        final ImageView downloadIconImageView = holder.getDownloadIconImageView();
        Boolean bool = null;
        // missingBook() is asked only when a local copy exists; otherwise bool stays null.
        if (localBook != null) {
            bool = localBook.missingBook();
        }
        // The icon is hidden only when a local copy exists and reports not missing. Example: no
        // local copy gives bool null and z false, so the icon is visible and enabled. A missing
        // local copy in DOWNLOADING gives z true, so the icon is disabled and hidden.
        if (bool != null && !bool.booleanValue()) {
            View view = (View) downloadIconImageView;
            Intrinsics.checkNotNullParameter(view, "");
            view.setVisibility(8);
        } else {
            // Enabled state and visibility both follow z2, so a hidden icon is also disabled.
            boolean z2 = !z;
            downloadIconImageView.setEnabled(z2);
            View view2 = (View) downloadIconImageView;
            Intrinsics.checkNotNullParameter(view2, "");
            view2.setVisibility(z2 ? 0 : 8);
        }
        // The listener is attached even when the icon is hidden; a hidden view receives no taps.
        downloadIconImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view3) {
                CurrentBookViewEpoxyModel.onDownloadIconClicked(CurrentBookViewEpoxyModel.this, downloadIconImageView, holder, view3);
            }
        });
        final FrameLayout progressLayout = holder.getProgressLayout();
        BookStatus bookStatus = null;
        if (localBook != null) {
            bookStatus = localBook.getBookStatus();
        }
        // A null local copy gives a null status, which lands in the else branch and hides the
        // overlay.
        if (bookStatus == BookStatus.DOWNLOADING) {
            View view3 = (View) progressLayout;
            Intrinsics.checkNotNullParameter(view3, "");
            view3.setVisibility(0);
            // localBook is non-null here, because a DOWNLOADING status could only come from it.
            // checkNotNull throws if its external id is null.
            BookDownloadManager bookDownloadManager = getBookDownloadManager();
            Number externalId = localBook.getExternalId();
            Intrinsics.checkNotNull(externalId);
            // The second argument is the hash of this model's runtime Kotlin class, so every
            // instance of the same class passes the same value.
            bookDownloadManager.subscribe(externalId.longValue(), Reflection.getOrCreateKotlinClass(getClass()).hashCode(), new DownloadProgressListener() {
                @Override
                public final void onSuccess(long id, long value) {
                }

                @Override
                public final void onProgress(long id, long value, int progress) {
                    // The indicator is fetched from the holder when each callback fires, and the
                    // change is queued with post to run on the view's UI-thread message queue.
                    final CircularProgressIndicator progressIndicator = holder.getProgressIndicator();
                    progressIndicator.post(new Runnable() {
                        @Override
                        public final void run() {
                            progressIndicator.setProgress(progress);
                        }
                    });
                }

                @Override
                public final void onFailed(long id, long value) {
                    // A failure logs the id, re-enables the download icon through a posted
                    // runnable, and then routes through the same cancel path as tapping the
                    // overlay.
                    Long failedExternalId = localBook.getExternalId();
                    logEvent(Intrinsics.stringPlus("CurrentBookViewHolder. onDownloadFailed: ", failedExternalId));
                    View failedDownloadIconImageView = holder.getDownloadIconImageView();
                    failedDownloadIconImageView.post(new Runnable() {
                        @Override
                        public final void run() {
                            holder.getDownloadIconImageView().setEnabled(true);
                        }
                    });
                    handleCancelDownload(localBook);
                }
            });
            // Tapping the progress overlay asks the listener to cancel this local copy's download.
            progressLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view4) {
                    CurrentBookViewEpoxyModel.onProgressLayoutClicked(CurrentBookViewEpoxyModel.this, localBook, view4);
                }
            });
        } else {
            // Any status other than DOWNLOADING (including UPLOADING) hides the overlay and
            // attaches no subscription or click listener.
            View view4 = (View) progressLayout;
            Intrinsics.checkNotNullParameter(view4, "");
            view4.setVisibility(8);
        }
        // Reads the download icon's visibility, which was just set above, so this call must stay
        // after that block.
        setCoverGradientVisibility(holder.getCoverGradientImageView(), holder.getDownloadIconImageView(), localBook);
        setupCover(holder.getCoverImageView(), getBook());
        setupCurrentProgress(holder, getBook());
    }

    /**
     * The log uses the model's book id, but the listener receives the local copy when one exists.
     * Nothing is forwarded if no listener is set.
     */
    private static void onRootClicked(CurrentBookViewEpoxyModel currentBookViewEpoxyModel, Book book, View view) {
        Intrinsics.checkNotNullParameter(currentBookViewEpoxyModel, "");
        Long externalId = currentBookViewEpoxyModel.getBook().getExternalId();
        currentBookViewEpoxyModel.logEvent(Intrinsics.stringPlus("CurrentBookViewHolder. onBookClicked: ", externalId));
        OnBookClickListener onBookClickListener = currentBookViewEpoxyModel.onBookClickListener;
        if (onBookClickListener != null) {
            // Falls back to the model's book so the listener never receives null.
            if (book == null) {
                book = currentBookViewEpoxyModel.getBook();
            }
            onBookClickListener.onBookClicked(BookListType.CURRENT, book);
        }
    }

    /**
     * Forwards the tapped view and the preferred book to the long-click listener.
     */
    private static boolean onRootLongClicked(CurrentBookViewEpoxyModel currentBookViewEpoxyModel, Book book, View view) {
        Intrinsics.checkNotNullParameter(currentBookViewEpoxyModel, "");
        Long externalId = currentBookViewEpoxyModel.getBook().getExternalId();
        currentBookViewEpoxyModel.logEvent(Intrinsics.stringPlus("CurrentBookViewHolder. onBookLongClicked: ", externalId));
        OnItemLongClickListener<Book> onItemLongClickListener = currentBookViewEpoxyModel.onBookLongClickListener;
        if (onItemLongClickListener != null) {
            Intrinsics.checkNotNullExpressionValue(view, "");
            if (book == null) {
                book = currentBookViewEpoxyModel.getBook();
            }
            onItemLongClickListener.onItemLongClicked(view, book);
            return true;
        }
        // Returns true whether or not a listener is set, so the long press is always consumed and
        // never falls through to a click.
        return true;
    }

    /**
     * Always acts on the model's book, not the local copy, and passes the holder's progress
     * indicator to the listener.
     */
    private static void onDownloadIconClicked(CurrentBookViewEpoxyModel currentBookViewEpoxyModel, ImageView imageView, Holder holder, View view) {
        Intrinsics.checkNotNullParameter(currentBookViewEpoxyModel, "");
        Intrinsics.checkNotNullParameter(imageView, "");
        Intrinsics.checkNotNullParameter(holder, "");
        Long externalId = currentBookViewEpoxyModel.getBook().getExternalId();
        currentBookViewEpoxyModel.logEvent(Intrinsics.stringPlus("CurrentBookViewHolder. onStartDownloadClicked: ", externalId));
        // The icon is disabled before the listener runs. It is enabled again by onFailed, or by a
        // later bind when the status is neither UPLOADING nor DOWNLOADING.
        imageView.setEnabled(false);
        OnBookDownloadingActionClickListener onBookDownloadingActionClickListener = currentBookViewEpoxyModel.onBookDownloadingActionClickListener;
        if (onBookDownloadingActionClickListener != null) {
            onBookDownloadingActionClickListener.onStartDownloadClicked(holder.getProgressIndicator(), currentBookViewEpoxyModel.getBook());
        }
    }

    /**
     * Delegates to handleCancelDownload, which requires a non-null book; it is attached only when
     * localBook is DOWNLOADING.
     */
    private static void onProgressLayoutClicked(CurrentBookViewEpoxyModel currentBookViewEpoxyModel, Book book, View view) {
        Intrinsics.checkNotNullParameter(currentBookViewEpoxyModel, "");
        currentBookViewEpoxyModel.handleCancelDownload(book);
    }

    /**
     * Gives the view a fixed width from book_default_small_width, wrap-content height, and
     * book_spacing margins on the left, top and bottom, with no right margin.
     */
    private final void setRootParams(View view) {
        Number valueOf = Float.valueOf(view.getResources().getDimension(R.dimen.book_spacing));
        Intrinsics.checkNotNullParameter(valueOf, "");
        // Unit 0 is COMPLEX_UNIT_PX, so applyDimension returns the pixel value from getDimension
        // unchanged, and the cast truncates it. Example: 12.6 px becomes 12.
        int applyDimension = (int) TypedValue.applyDimension(0, valueOf.floatValue(), Resources.getSystem().getDisplayMetrics());
        Number valueOf2 = Float.valueOf(view.getResources().getDimension(R.dimen.book_default_small_width));
        Intrinsics.checkNotNullParameter(valueOf2, "");
        int applyDimension2 = (int) TypedValue.applyDimension(0, valueOf2.floatValue(), Resources.getSystem().getDisplayMetrics());
        // LinearLayout.LayoutParams assumes the parent is a LinearLayout.
        ViewGroup.MarginLayoutParams layoutParams = new LinearLayout.LayoutParams(applyDimension2, -2);
        layoutParams.setMargins(applyDimension, applyDimension, 0, applyDimension);
        view.setLayoutParams(layoutParams);
    }

    /**
     * Shows the gradient (VISIBLE, 0) if the download icon is visible or the book is DOWNLOADING,
     * UPLOADING or ERROR; otherwise hides it (GONE, 8).
     */
    private final void setCoverGradientVisibility(ImageView imageView, ImageView imageView2, Book book) {
        boolean z;
        View view = (View) imageView;
        int visibility = imageView2.getVisibility();
        int i = 8;
        // With a null book, every status comparison yields null, so only the icon's visibility
        // decides.
        if (visibility == 0 || ((book != null ? book.getBookStatus() : null) == BookStatus.DOWNLOADING || (book != null ? book.getBookStatus() : null) == BookStatus.UPLOADING || (book != null ? book.getBookStatus() : null) == BookStatus.ERROR)) {
            z = true;
        } else {
            z = false;
        }
        if (z) {
            i = 0;
        }
        Intrinsics.checkNotNullParameter(view, "");
        view.setVisibility(i);
    }

    /**
     * An updated copy found by idKey wins; otherwise the model's cover URL is loaded.
     */
    private final void setupCover(ImageView imageView, Book book) {
        Book book2;
        // Looks up by idKey directly, rather than through existsIn as bind does.
        HashMap<Key, Book> map = this.updatedBooksMap;
        if (map != null) {
            book2 = map.get(book.idKey());
        } else {
            book2 = null;
        }
        if (book2 != null) {
            updateCover(imageView, book2);
        } else {
            ImageLoader.load(imageView, book.getCoverUrl());
        }
    }

    /**
     * Prefers a local cover file when the updated copy has a non-empty path, and falls back to its
     * cover URL otherwise.
     */
    private final void updateCover(ImageView imageView, Book book) {
        CharSequence coverFilePath = book.getCoverFilePath();
        // Both null and "" take the URL path, so toUri never receives an empty string.
        if (coverFilePath == null || coverFilePath.length() == 0) {
            ImageLoader.load(imageView, book.getCoverUrl());
            return;
        }
        String coverFilePath2 = book.getCoverFilePath();
        Intrinsics.checkNotNull(coverFilePath2);
        imageView.setImageURI(UtilsKt.toUri(coverFilePath2));
    }

    /**
     * book is the possibly null local copy; book2 is the model's book, which getBook guarantees
     * non-null.
     */
    private final void setupTitle(TextView textView, Book book, Book book2) {
        textView.setText(book != null ? book.getTitle() : book2.getTitle());
    }

    /**
     * Argument order is local copy, updated copy, model book; the updated copy is checked first.
     */
    private final void setupAuthor(TextView textView, Book book, Book book2, Book book3) {
        textView.setText(book2 != null ? book2.authors() : book != null ? book.authors() : book3.authors());
    }

    /**
     * Package-private so the download-progress callback can call it. Logs the id and forwards the
     * book to the download-action listener, if one is set.
     */
    final void handleCancelDownload(Book book) {
        logEvent(Intrinsics.stringPlus("onCancelDownload: ", book.getExternalId()));
        OnBookDownloadingActionClickListener onBookDownloadingActionClickListener = this.onBookDownloadingActionClickListener;
        if (onBookDownloadingActionClickListener != null) {
            onBookDownloadingActionClickListener.onCancelDownloadSelected(book);
        }
    }

    /**
     * Shows the reading ring only for a positive percentage; null or NaN counts as 0 and hides it.
     */
    private final void setupCurrentProgress(Holder holder, Book book) {
        Number number;
        double d;
        ReadingPosition readingPosition = book.getReadingPosition();
        if (readingPosition != null) {
            number = readingPosition.percentage;
        } else {
            number = null;
        }
        // Treating NaN as 0 keeps the later cast away from NaN, which would otherwise become 0
        // without notice.
        if (number != null && !Double.isNaN(number.doubleValue())) {
            d = number.doubleValue();
        } else {
            d = 0.0d;
        }
        // Any value above zero shows the ring. Example: 0.5 is shown with progress 0 after
        // truncation, and 42.7 shows 42.
        if (d > 0.0d) {
            View view = (View) holder.getReadingProgressLayout();
            Intrinsics.checkNotNullParameter(view, "");
            view.setVisibility(0);
            // The double is truncated rather than rounded, and not clamped; true asks for an
            // animated change.
            holder.getReadingProgressIndicator().setProgressCompat((int) d, true);
            return;
        }
        // Zero, negative, null and NaN percentages all hide the layout.
        View view2 = (View) holder.getReadingProgressLayout();
        Intrinsics.checkNotNullParameter(view2, "");
        view2.setVisibility(8);
    }

    /**
     * Sends the same message, tagged with the runtime class, to both the Crashlytics logger and
     * the logs provider; the first call resolves both.
     */
    final void logEvent(String str) {
        getCrashlyticsProvider().log(getClass(), str);
        getLogsProvider().log(getClass(), str);
    }

    /**
     * View lookups for the layout. Each property delegate resolves its view by id, and each getter
     * reads it with its own KProperty entry.
     */
    public static final class Holder extends KotlinEpoxyHolder {
        /**
         * Entries line up by index with the getters below (0 is rootView, 9 is
         * readingProgressIndicator), so reordering this array breaks the getters.
         */
        static final KProperty<Object>[] delegatedProperties = {Reflection.property1(new PropertyReference1Impl(Holder.class, "rootView", "getRootView()Landroid/view/View;", 0)), Reflection.property1(new PropertyReference1Impl(Holder.class, "coverImageView", "getCoverImageView()Landroid/widget/ImageView;", 0)), Reflection.property1(new PropertyReference1Impl(Holder.class, "coverGradientImageView", "getCoverGradientImageView()Landroid/widget/ImageView;", 0)), Reflection.property1(new PropertyReference1Impl(Holder.class, "downloadIconImageView", "getDownloadIconImageView()Landroid/widget/ImageView;", 0)), Reflection.property1(new PropertyReference1Impl(Holder.class, "progressLayout", "getProgressLayout()Landroid/widget/FrameLayout;", 0)), Reflection.property1(new PropertyReference1Impl(Holder.class, "progressIndicator", "getProgressIndicator()Lcom/google/android/material/progressindicator/CircularProgressIndicator;", 0)), Reflection.property1(new PropertyReference1Impl(Holder.class, "titleTextView", "getTitleTextView()Landroid/widget/TextView;", 0)), Reflection.property1(new PropertyReference1Impl(Holder.class, "authorTextView", "getAuthorTextView()Landroid/widget/TextView;", 0)), Reflection.property1(new PropertyReference1Impl(Holder.class, "readingProgressLayout", "getReadingProgressLayout()Landroid/widget/LinearLayout;", 0)), Reflection.property1(new PropertyReference1Impl(Holder.class, "readingProgressIndicator", "getReadingProgressIndicator()Lcom/google/android/material/progressindicator/CircularProgressIndicator;", 0))};
        private final ReadOnlyProperty authorTextView$delegate = bind(R.id.author_text_view);
        private final ReadOnlyProperty coverGradientImageView$delegate = bind(R.id.cover_gradient_image_view);
        private final ReadOnlyProperty coverImageView$delegate = bind(R.id.cover_image_view);
        private final ReadOnlyProperty downloadIconImageView$delegate = bind(R.id.download_icon_image_view);
        private final ReadOnlyProperty progressIndicator$delegate = bind(R.id.progress_indicator);
        private final ReadOnlyProperty progressLayout$delegate = bind(R.id.progress_layout);
        private final ReadOnlyProperty readingProgressIndicator$delegate = bind(R.id.reading_progress_indicator);
        private final ReadOnlyProperty readingProgressLayout$delegate = bind(R.id.reading_progress_layout);
        /**
         * The "root" used for taps and long presses is the content_layout view, not the item's
         * outermost view.
         */
        private final ReadOnlyProperty rootView$delegate = bind(R.id.content_layout);
        private final ReadOnlyProperty titleTextView$delegate = bind(R.id.title_text_view);

        /**
         * Index 0 matches the rootView entry in delegatedProperties.
         */
        public final View getRootView() {
            return (View) this.rootView$delegate.getValue(this, delegatedProperties[0]);
        }

        public final ImageView getCoverImageView() {
            return (ImageView) this.coverImageView$delegate.getValue(this, delegatedProperties[1]);
        }

        public final ImageView getCoverGradientImageView() {
            return (ImageView) this.coverGradientImageView$delegate.getValue(this, delegatedProperties[2]);
        }

        public final ImageView getDownloadIconImageView() {
            return (ImageView) this.downloadIconImageView$delegate.getValue(this, delegatedProperties[3]);
        }

        public final FrameLayout getProgressLayout() {
            return (FrameLayout) this.progressLayout$delegate.getValue(this, delegatedProperties[4]);
        }

        public final CircularProgressIndicator getProgressIndicator() {
            return (CircularProgressIndicator) this.progressIndicator$delegate.getValue(this, delegatedProperties[5]);
        }

        public final TextView getTitleTextView() {
            return (TextView) this.titleTextView$delegate.getValue(this, delegatedProperties[6]);
        }

        public final TextView getAuthorTextView() {
            return (TextView) this.authorTextView$delegate.getValue(this, delegatedProperties[7]);
        }

        public final LinearLayout getReadingProgressLayout() {
            return (LinearLayout) this.readingProgressLayout$delegate.getValue(this, delegatedProperties[8]);
        }

        public final CircularProgressIndicator getReadingProgressIndicator() {
            return (CircularProgressIndicator) this.readingProgressIndicator$delegate.getValue(this, delegatedProperties[9]);
        }
    }
}
