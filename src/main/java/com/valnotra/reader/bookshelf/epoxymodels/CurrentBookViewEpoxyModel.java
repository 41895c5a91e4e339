/*
 * Binds one book card in the current-books list. bind looks up the book's local and updated copies
 * in two maps and fills the title, author, cover, reading progress, download icon and download
 * progress from them. Clicks and long clicks hand the card's book to listeners held by the model.
 * While the local copy is downloading, bind registers a DownloadListener on the
 * BookDownloadManager that drives the spinner, and unbind removes it under the same key. book and
 * bookDownloadManager must be set before bind, since their getters throw while unset, and every
 * logEvent writes to two providers that Koin resolves lazily.
 */
package com.valnotra.reader.bookshelf.epoxymodels;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnotra.common.model.BookPosition;
import com.valnotra.reader.bookshelf.OnBookClickListener;
import com.valnotra.reader.bookshelf.OnBookDownloadingActionClickListener;
import com.valnotra.reader.bookshelf.R;
import com.valnotra.reader.domain.model.book.Book;
import com.valnotra.reader.domain.model.book.BookListType;
import com.valnotra.reader.domain.model.book.BookStatus;
import com.valnotra.reader.domain.model.book.Key;
import androidx.core.net.UriKt;
import com.valnotra.common.utils.download.DownloadFailureReason;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import java.util.HashMap;

import kotlin.Lazy;

import com.valnotra.reader.epub.reflowable.views.KotlinEpoxyHolder;
import kotlin.jvm.internal.Intrinsics;
import com.valnotra.reader.domain.logs.CrashlyticsProvider;
import shared.DownloadListener;
import shared.BookDownloadManager;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.valnotra.android.reader.activities.ValnoTraApplication;
import com.valnotra.reader.bookshelf.OnItemLongClickListener;
import kotlin.reflect.KProperty;
import org.koin.mp.KoinPlatformTools;
import org.koin.core.component.KoinComponent;
import kotlin.LazyKt;
import com.valnotra.reader.domain.logs.LogsProvider;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import org.koin.core.Koin;
import kotlin.properties.ReadOnlyProperty;

public abstract class CurrentBookViewEpoxyModel extends EpoxyModelWithHolder<CurrentBookViewEpoxyModel.Holder> implements KoinComponent {
    public static final int $stable = 8;
    /**
     * Resolved only on the first getValue, which is the first logEvent, through
     * CrashlyticsInjector with no qualifier and no parameters.
     */
    private final Lazy crashlyticsProvider$delegate;
    private final Lazy logsProvider$delegate;
    private long changedAt;
    public Book book;
    public BookDownloadManager bookDownloadManager;
    /**
     * Maps keyed by Key that bind searches with Book.existsIn; the local copy wins for title and
     * click targets, while the updated copy wins for author and cover.
     */
    private HashMap<Key, Book> localBooksMap;
    private OnBookClickListener onBookClickListener;
    private OnBookDownloadingActionClickListener onBookDownloadingActionClickListener;
    private OnItemLongClickListener<Book> onBookLongClickListener;
    private HashMap<Key, Book> updatedBooksMap;
    /**
     * Only wires the two Lazy delegates; nothing is resolved here. The mode comes from
     * KoinPlatformTools.defaultLazyMode, so the first access from any thread is handled as that
     * mode dictates.
     */
    public CurrentBookViewEpoxyModel() {
        super();
        CrashlyticsInjector crashlyticsInjector = new CrashlyticsInjector((KoinComponent) this, null, null);
        Lazy crashlyticsLazy = LazyKt.lazy(KoinPlatformTools.INSTANCE.defaultLazyMode(), crashlyticsInjector);
        this.crashlyticsProvider$delegate = crashlyticsLazy;
        LogsInjector logsInjector = new LogsInjector((KoinComponent) this, null, null);
        Lazy logsLazy = LazyKt.lazy(KoinPlatformTools.INSTANCE.defaultLazyMode(), logsInjector);
        this.logsProvider$delegate = logsLazy;
    }
    private final CrashlyticsProvider getCrashlyticsProvider() {
        return (CrashlyticsProvider) crashlyticsProvider$delegate.getValue();
    }
    private final LogsProvider getLogsProvider() {
        return (LogsProvider) logsProvider$delegate.getValue();
    }
    /**
     * Acts as a lateinit property: when the field is null it throws
     * UninitializedPropertyAccessException, and the trailing return null is never reached.
     */
    public final Book getBook() {
        Book book = CurrentBookViewEpoxyModel.this.book;
        if (book != null) {
            return book;
        }
        Intrinsics.throwUninitializedPropertyAccessException("");
        return null;
    }
    public final void setBook(Book book) {
        CurrentBookViewEpoxyModel.this.book = book;
    }
    public final HashMap<Key, Book> getLocalBooksMap() {
        return localBooksMap;
    }
    public final void setLocalBooksMap(HashMap<Key, Book> hashMap) {
        localBooksMap = hashMap;
    }
    public final HashMap<Key, Book> getUpdatedBooksMap() {
        return updatedBooksMap;
    }
    public final void setUpdatedBooksMap(HashMap<Key, Book> hashMap) {
        updatedBooksMap = hashMap;
    }
    public final long getChangedAt() {
        return changedAt;
    }
    public final void setChangedAt(long time) {
        changedAt = time;
    }
    /**
     * Same lateinit pattern as getBook. bind reaches this only when the local copy is downloading,
     * and unbind likewise, so a model that never downloads can be bound without a manager.
     */
    public final BookDownloadManager getBookDownloadManager() {
        BookDownloadManager download = CurrentBookViewEpoxyModel.this.bookDownloadManager;
        if (download != null) {
            return download;
        }
        Intrinsics.throwUninitializedPropertyAccessException("");
        return null;
    }
    public final void setBookDownloadManager(BookDownloadManager dm) {
        CurrentBookViewEpoxyModel.this.bookDownloadManager = dm;
    }
    public final OnBookClickListener getOnBookClickListener() {
        return onBookClickListener;
    }
    public final void setOnBookClickListener(OnBookClickListener l) {
        onBookClickListener = l;
    }
    public final OnBookDownloadingActionClickListener getOnBookDownloadingActionClickListener() {
        return onBookDownloadingActionClickListener;
    }
    public final void setOnBookDownloadingActionClickListener(OnBookDownloadingActionClickListener l) {
        onBookDownloadingActionClickListener = l;
    }
    public final OnItemLongClickListener<Book> getOnBookLongClickListener() {
        return onBookLongClickListener;
    }
    public final void setOnBookLongClickListener(OnItemLongClickListener<Book> l) {
        onBookLongClickListener = l;
    }
    @Override
    public int getDefaultLayout() {
        return R.layout.item_current_book;
    }
    @Override
    public void bind(final CurrentBookViewEpoxyModel.Holder holder) {
        super.bind(holder);
        // Both lookups run on every bind, so callers replace the maps and rebind to show new data.
        // Either result may be null and every later step checks for that.
        final Book localBook = getBook().existsIn(localBooksMap);
        Book updatedBook = getBook().existsIn(updatedBooksMap);
        final CurrentBookViewEpoxyModel model = this;
        View rootView = holder.getRootView();
        // The lambdas capture localBook as it was at bind time. A later map change only takes
        // effect after the next bind.
        rootView.setOnClickListener(v -> {
            model.logEvent("CurrentBookViewHolder. onBookClicked: ".concat(String.valueOf(model.getBook().getExternalId())));
            OnBookClickListener bookClickListener = model.getOnBookClickListener();
            if (bookClickListener != null) {
                // The local copy is preferred so the listener gets on-device status and paths.
                // Without it, the book set on the model is passed.
                bookClickListener.onBookClicked(BookListType.CURRENT, localBook == null ? model.getBook() : localBook);
            }
        });
        rootView.setOnLongClickListener(v -> {
            model.logEvent("CurrentBookViewHolder. onBookLongClicked: ".concat(String.valueOf(model.getBook().getExternalId())));
            OnItemLongClickListener<Book> onLongClickListener = model.getOnBookLongClickListener();
            if (onLongClickListener != null) {
                Intrinsics.checkNotNull(v);
                onLongClickListener.onItemLongClicked(v, localBook == null ? model.getBook() : localBook);
            }
            // Returns true even when no listener is set, so the long press is always consumed and
            // never falls through to the click handler.
            return true;
        });
        model.setupTitle(holder.getTitleTextView(), localBook, model.getBook());
        // True only for a local copy in UPLOADING or DOWNLOADING. With no local copy it is false,
        // so the icon path below shows an enabled icon.
        boolean isTransferring = localBook != null
                && (localBook.getBookStatus() == BookStatus.UPLOADING || localBook.getBookStatus() == BookStatus.DOWNLOADING);
        model.setupAuthor(holder.getAuthorTextView(), localBook, updatedBook, model.getBook());
        final ImageView downloadIconImageView = holder.getDownloadIconImageView();
        Boolean missingBook = localBook != null ? localBook.missingBook() : null;
        // Hidden only when a local copy exists and reports that it is not missing. A null local
        // copy or a missing one falls to the else branch. For example, local copy present with
        // missingBook true and status DOWNLOADING gives enabled false and GONE.
        if (missingBook != null && !missingBook) {
            downloadIconImageView.setVisibility(View.GONE);
        } else {
            boolean enabled = !isTransferring;
            downloadIconImageView.setEnabled(enabled);
            downloadIconImageView.setVisibility(enabled ? View.VISIBLE : View.GONE);
        }
        // Switches to an indeterminate spinner before calling the listener, so the card shows
        // progress at once. The listener receives the indicator itself to update it.
        downloadIconImageView.setOnClickListener(v -> {
            model.logEvent("CurrentBookViewHolder. onStartDownloadClicked: ".concat(String.valueOf(model.getBook().getExternalId())));
            downloadIconImageView.setEnabled(false);
            downloadIconImageView.setVisibility(View.GONE);
            holder.getProgressLayout().setVisibility(View.VISIBLE);
            holder.getProgressIndicator().setIndeterminate(true);
            OnBookDownloadingActionClickListener downloadingActionClickListener = model.getOnBookDownloadingActionClickListener();
            if (downloadingActionClickListener != null) {
                downloadingActionClickListener.onStartDownloadClicked(holder.getProgressIndicator(), model.getBook());
            }
        });
        View progressLayout = holder.getProgressLayout();
        // Only a local copy in DOWNLOADING counts. UPLOADING hides this layout, though it still
        // hides the download icon above.
        final boolean isDownloading = (localBook != null ? localBook.getBookStatus() : null) == BookStatus.DOWNLOADING;
        if (isDownloading) {
            progressLayout.setVisibility(View.VISIBLE);
            // A rebind of a running download keeps a determinate value already above zero; only a
            // determinate indicator still at 0 is turned back into a spinner until the first
            // positive onProgress arrives.
            if (!holder.getProgressIndicator().isIndeterminate() && holder.getProgressIndicator().getProgress() == 0) {
                holder.getProgressIndicator().setIndeterminate(true);
            }
            BookDownloadManager bookDownloadManager = getBookDownloadManager();
            final Number externalId = localBook.getExternalId();
            // localBook is non-null here because isDownloading requires it, but the external id
            // may be null, and then this check throws before any observer is added.
            Intrinsics.checkNotNull(externalId);
            // The observer key is the hash of this model's Kotlin class, not of the instance, and
            // unbind computes the same value so removeObserver matches this registration.
            bookDownloadManager.addObserver(externalId.longValue(), Reflection.getOrCreateKotlinClass(this.getClass()).hashCode(), new DownloadListener() {
                @Override
                public void onProgress(long bookId, long fileId, final int progress) {
                    // Progress of 0 is ignored so the spinner stays indeterminate. The update is
                    // posted to the indicator because onProgress may arrive off the main thread.
                    if (progress > 0) {
                        final CircularProgressIndicator progressIndicator = holder.getProgressIndicator();
                        // For example, progress 37 turns the spinner determinate once, then sets
                        // it to 37; later calls only move the value.
                        progressIndicator.post(() -> {
                            if (progressIndicator.isIndeterminate()) {
                                progressIndicator.setIndeterminate(false);
                            }
                            progressIndicator.setProgress(progress);
                        });
                    }
                }

                @Override
                public void onFailed(long bookId, long fileId, DownloadFailureReason error) {
                    // On failure the icon is re-enabled via post, and the same cancel path used by
                    // a tap on the progress layout is run, so the listener gets
                    // onCancelDownloadSelected with the local copy.
                    logEvent("CurrentBookViewHolder. onDownloadFailed: ".concat(String.valueOf(localBook.getExternalId())));
                    holder.getDownloadIconImageView().post(() -> holder.getDownloadIconImageView().setEnabled(true));
                    handleCancelDownload(localBook);
                }

                @Override
                public void onSuccess(long bookId, long fileId) {
                    // Defers to the interface's default onSuccess and changes nothing on the card;
                    // the success state shows on the next bind from the updated maps.
                    DownloadListener.super.onSuccess(bookId, fileId);
                }
            });
            // Tapping the spinner area while downloading cancels through the listener with the
            // local copy, the same call a failure makes.
            progressLayout.setOnClickListener(v -> model.handleCancelDownload(localBook));
        } else {
            progressLayout.setVisibility(View.GONE);
        }
        // Must run after the icon visibility is settled above, because the gradient depends on
        // whether the icon ended up VISIBLE.
        setCoverGradientVisibility(holder.getCoverGradientImageView(), holder.getDownloadIconImageView(), localBook);
        model.setupCover(holder.getCoverImageView(), model.getBook());
        // Reads the model's book, not the local copy, so the reading percentage comes from the
        // book given to the model.
        model.setupCurrentProgress(holder, model.getBook());
    }
    @Override
    public void unbind(CurrentBookViewEpoxyModel.Holder holder) {
        super.unbind(holder);
        // The download observer added in bind writes into this holder, so it goes before the
        // holder shows another book.
        Book localBook = getBook().existsIn(localBooksMap);
        // The local copy is looked up again from the current maps, so the observer is removed only
        // if that copy is still DOWNLOADING at unbind time.
        if (localBook != null && localBook.getBookStatus() == BookStatus.DOWNLOADING) {
            getBookDownloadManager().removeObserver(localBook.getExternalId().longValue(), Reflection.getOrCreateKotlinClass(this.getClass()).hashCode());
        }
    }
    /**
     * The gradient is VISIBLE (0) when the download icon is visible or the local copy is
     * DOWNLOADING, UPLOADING or ERROR, otherwise GONE (8). For example, icon hidden and status
     * ERROR gives 0; icon hidden and no local copy gives 8.
     */
    private final void setCoverGradientVisibility(ImageView imageView, ImageView downloadIconImageView, Book localBook) {
        int i;
        if (downloadIconImageView.getVisibility() != View.VISIBLE) {
            BookStatus bookStatus = null;
            if (localBook != null) {
                bookStatus = localBook.getBookStatus();
            }
            if (bookStatus != BookStatus.DOWNLOADING) {
                if (localBook != null) {
                    bookStatus = localBook.getBookStatus();
                }
                if (bookStatus != BookStatus.UPLOADING) {
                    if (localBook != null) {
                        bookStatus = localBook.getBookStatus();
                    }
                    if (bookStatus != BookStatus.ERROR) {
                        i = 8;
                    } else {
                        i = 0;
                    }
                } else {
                    i = 0;
                }
            } else {
                i = 0;
            }
        } else {
            i = 0;
        }
        imageView.setVisibility(i);
    }
    /**
     * An updated copy found by idKey takes priority and may supply a local cover file. Otherwise
     * the model book's cover URL goes to ValnoTraApplication.setImagePicasso. This lookup uses the
     * map directly, unlike the existsIn lookup in bind.
     */
    private final void setupCover(ImageView imageView, Book book) {
        Book updatedBook;
        if (updatedBooksMap != null) {
            Key key = book.idKey();
            updatedBook = updatedBooksMap.get(key);
        } else {
            updatedBook = null;
        }
        if (updatedBook != null) {
            updateCover(imageView, updatedBook);
            return;
        }
        ValnoTraApplication.setImagePicasso(book.getCoverUrl(), imageView);
    }
    /**
     * A non-empty cover file path is shown as a file URI; a null or empty path falls back to the
     * updated copy's cover URL.
     */
    private final void updateCover(ImageView imageView, Book book) {
        if (book.getCoverFilePath() != null) {
            CharSequence charSequence = book.getCoverFilePath();
            if (charSequence.length() != 0) {
                String coverFilePath = book.getCoverFilePath();
                Intrinsics.checkNotNull(coverFilePath);
                imageView.setImageURI(UriKt.toUri(coverFilePath));
                return;
            }
        }
        ValnoTraApplication.setImagePicasso(book.getCoverUrl(), imageView);
    }
    /**
     * Title precedence is local copy then model book; the updated copy is not consulted here.
     */
    private final void setupTitle(TextView textView, Book localBook, Book book) {
        if (localBook != null) {
            textView.setText(localBook.getTitle());
        } else {
            textView.setText(book.getTitle());
        }
    }
    /**
     * Author precedence is updated copy, then local copy, then model book.
     */
    private final void setupAuthor(TextView textView, Book localBook, Book updatedBook, Book book) {
        if (updatedBook != null) {
            textView.setText(updatedBook.authors());
        } else {
            if (localBook != null) {
                textView.setText(localBook.authors());
            } else {
                textView.setText(book.authors());
            }
        }
    }
    /**
     * Only logs and forwards to the listener; the card's views are not reset here.
     */
    final void handleCancelDownload(Book book) {
        logEvent("onCancelDownload: ".concat(String.valueOf(book.getExternalId())));
        OnBookDownloadingActionClickListener downloadingActionClickListener = getOnBookDownloadingActionClickListener();
        if (downloadingActionClickListener != null) {
            downloadingActionClickListener.onCancelDownloadSelected(book);
        }
    }
    /**
     * A missing position, a null percentage or a NaN all become 0 and hide the layout, as does any
     * value at or below 0. A positive value is cut to an int, so 42.7 shows as 42 with an animated
     * change.
     */
    private final void setupCurrentProgress(Holder holder, Book book) {
        Number percentage;
        double dVar;
        if (book.getReadingPosition() != null) {
            BookPosition bookPosition = book.getReadingPosition();
            percentage = bookPosition.getPercentage();
        } else {
            percentage = null;
        }
        if (percentage == null) {
            dVar = 0d;
        } else {
            if (Double.isNaN(percentage.doubleValue())) {
                dVar = 0d;
            } else {
                dVar = percentage.doubleValue();
            }
        }
        if (dVar > (double) 0) {
            holder.getReadingProgressLayout().setVisibility(View.VISIBLE);
            holder.getReadingProgressIndicator().setProgressCompat((int)dVar, true);
        } else {
            holder.getReadingProgressLayout().setVisibility(View.GONE);
        }
    }
    /**
     * Each message goes to both providers tagged with the runtime class, so the first call
     * triggers both Koin lookups.
     */
    final void logEvent(String message) {
        getCrashlyticsProvider().log(this.getClass(), message);
        getLogsProvider().log(this.getClass(), message);
    }
    /**
     * Returns the default global Koin context. The injectors take the root scope of this Koin
     * unless the instance is also a KoinScopeComponent.
     */
    @Override
    public Koin getKoin() {
        return KoinPlatformTools.INSTANCE.defaultContext().get();
    }
    /**
     * Gives view access for the card, each view found by its id from item_current_book through a
     * delegate from KotlinEpoxyHolder.bind.
     */
    public static final class Holder extends KotlinEpoxyHolder {
        /**
         * Property references passed to the delegates. Each getter reads one index, so the order
         * here must stay in step with the getters below.
         */
        static final KProperty<?>[] $$delegatedProperties = {
                Reflection.property1(new PropertyReference1Impl(Holder.class,
                        "rootView", "getRootView()Landroid/view/View;", 0)),
                Reflection.property1(new PropertyReference1Impl(Holder.class,
                        "coverImageView", "getCoverImageView()Landroid/widget/ImageView;", 0)),
                Reflection.property1(new PropertyReference1Impl(Holder.class,
                        "coverGradientImageView", "getCoverGradientImageView()Landroid/widget/ImageView;", 0)),
                Reflection.property1(new PropertyReference1Impl(Holder.class,
                        "downloadIconImageView", "getDownloadIconImageView()Landroid/widget/ImageView;", 0)),
                Reflection.property1(new PropertyReference1Impl(Holder.class,
                        "progressLayout", "getProgressLayout()Landroid/widget/FrameLayout;", 0)),
                Reflection.property1(new PropertyReference1Impl(Holder.class,
                        "progressIndicator",
                        "getProgressIndicator()Lcom/google/android/material/progressindicator/CircularProgressIndicator;", 0)),
                Reflection.property1(new PropertyReference1Impl(Holder.class,
                        "titleTextView", "getTitleTextView()Landroid/widget/TextView;", 0)),
                Reflection.property1(new PropertyReference1Impl(Holder.class,
                        "authorTextView", "getAuthorTextView()Landroid/widget/TextView;", 0)),
                Reflection.property1(new PropertyReference1Impl(Holder.class,
                        "readingProgressLayout", "getReadingProgressLayout()Landroid/widget/LinearLayout;", 0)),
                Reflection.property1(new PropertyReference1Impl(Holder.class,
                        "readingProgressIndicator",
                        "getReadingProgressIndicator()Lcom/google/android/material/progressindicator/CircularProgressIndicator;",
                        0))};
        public static final int $stable;
        private final ReadOnlyProperty rootView$delegate;
        private final ReadOnlyProperty coverImageView$delegate;
        private final ReadOnlyProperty coverGradientImageView$delegate;
        private final ReadOnlyProperty downloadIconImageView$delegate;
        private final ReadOnlyProperty progressLayout$delegate;
        private final ReadOnlyProperty progressIndicator$delegate;
        private final ReadOnlyProperty titleTextView$delegate;
        private final ReadOnlyProperty authorTextView$delegate;
        private final ReadOnlyProperty readingProgressLayout$delegate;
        private final ReadOnlyProperty readingProgressIndicator$delegate;
        static {
            $stable = 8;
        }
        /**
         * Each delegate is tied to one view id. The getters cast to the type listed for that
         * property, so an id pointing to a view of another type fails with a cast error on access.
         */
        public Holder() {
            super();
            this.rootView$delegate = this.bind(R.id.content_layout);
            this.coverImageView$delegate = this.bind(R.id.cover_image_view);
            this.coverGradientImageView$delegate = this.bind(R.id.cover_gradient_image_view);
            this.downloadIconImageView$delegate = this.bind(R.id.download_icon_image_view);
            this.progressLayout$delegate = this.bind(R.id.progress_layout);
            this.progressIndicator$delegate = this.bind(R.id.progress_indicator);
            this.titleTextView$delegate = this.bind(R.id.title_text_view);
            this.authorTextView$delegate = this.bind(R.id.author_text_view);
            this.readingProgressLayout$delegate = this.bind(R.id.reading_progress_layout);
            this.readingProgressIndicator$delegate = this.bind(R.id.reading_progress_indicator);
        }
        public final View getRootView() {
            // Index 0 is the content_layout view, which takes the card's click and long-click
            // listeners in bind.
            return (View)this.rootView$delegate.getValue(this, $$delegatedProperties[0]);
        }
        public final ImageView getCoverImageView() {
            return (ImageView)this.coverImageView$delegate.getValue(this, $$delegatedProperties[1]);
        }
        public final ImageView getCoverGradientImageView() {
            return (ImageView)this.coverGradientImageView$delegate.getValue(this, $$delegatedProperties[2]);
        }
        public final ImageView getDownloadIconImageView() {
            return (ImageView)this.downloadIconImageView$delegate.getValue(this, $$delegatedProperties[3]);
        }
        public final FrameLayout getProgressLayout() {
            return (FrameLayout)this.progressLayout$delegate.getValue(this, $$delegatedProperties[4]);
        }
        public final CircularProgressIndicator getProgressIndicator() {
            return (CircularProgressIndicator)this.progressIndicator$delegate.getValue(this, $$delegatedProperties[5]);
        }
        public final TextView getTitleTextView() {
            return (TextView)this.titleTextView$delegate.getValue(this, $$delegatedProperties[6]);
        }
        public final TextView getAuthorTextView() {
            return (TextView)this.authorTextView$delegate.getValue(this, $$delegatedProperties[7]);
        }
        public final LinearLayout getReadingProgressLayout() {
            return (LinearLayout)this.readingProgressLayout$delegate.getValue(this, $$delegatedProperties[8]);
        }
        public final CircularProgressIndicator getReadingProgressIndicator() {
            return (CircularProgressIndicator)this.readingProgressIndicator$delegate.getValue(this, $$delegatedProperties[9]);
        }
    }
}
