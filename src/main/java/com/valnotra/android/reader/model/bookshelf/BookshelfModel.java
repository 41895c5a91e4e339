/*
 * Backs the bookshelf presenter with the local database, device storage and an event bus. Outgoing
 * work is posted as request events on the bus. Replies reach the annotated on... methods, which
 * check the sender and, for list and reading-position requests, a timestamp kept in a field,
 * before passing results to the presenter. onCreatePresenter registers the model on the bus and
 * onDestroyPresenter unregisters it. onViewBind must run before any method that uses the context,
 * preferences or database helper, because those fields stay null until it sets them.
 * Shelf-membership edits are saved locally and then pushed as per-book update requests, while the
 * cloud variants send one bulk request and leave the database alone.
 */
package com.valnotra.android.reader.model.bookshelf;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.os.SystemClock;
import android.text.TextUtils;

import com.valnotra.android.reader.ValnotraPrefs_;
import com.valnotra.android.reader.Constants;
import com.valnotra.android.reader.bus.BusProvider;
import com.valnotra.android.reader.bus.events.BookDownloadStatusChangedEvent;
import com.valnotra.android.reader.bus.events.BookshelfFilterEvent;
import com.valnotra.android.reader.bus.events.CancelSearchEvent;
import com.valnotra.android.reader.bus.events.DeleteBookFromBookshelfEvent;
import com.valnotra.android.reader.bus.events.ReloadBookshelfEvent;
import com.valnotra.android.reader.bus.events.RemoveBookFromDeviceEvent;
import com.valnotra.android.reader.bus.events.SignOutEvent;
import com.valnotra.android.reader.bus.events.StartBooksDownloadEvent;
import com.valnotra.android.reader.bus.events.TagCategoryEvent;
import com.valnotra.android.reader.bus.events.UploadBookRequestEvent;
import com.valnotra.android.reader.bus.events.bookshelf.DownloadBookRequestEvent;
import com.valnotra.android.reader.bus.events.bookshelf.StopBookDownloadRequestEvent;
import com.valnotra.android.reader.bus.events.requests.GetAppUpdateInformationRequestEvent2;
import com.valnotra.android.reader.bus.events.requests.QuitAppEvent;
import com.valnotra.android.reader.bus.events.requests.StartBooksUploadEvent;
import com.valnotra.android.reader.bus.events.requests.bookshelf.BulkUpdateBooksRequestEvent;
import com.valnotra.android.reader.bus.events.requests.bookshelf.GetBookInfoRequestEvent;
import com.valnotra.android.reader.bus.events.requests.bookshelf.GetBooksListRequestEvent;
import com.valnotra.android.reader.bus.events.requests.bookshelf.GetBooksListRequestEvent2;
import com.valnotra.android.reader.bus.events.requests.bookshelf.GetBookshelfFilterFacetsRequestEvent;
import com.valnotra.android.reader.bus.events.requests.bookshelf.ToggleBookPrivacyEvent;
import com.valnotra.android.reader.bus.events.requests.bookshelf.UpdateBookRequestEvent;
import com.valnotra.android.reader.bus.events.requests.reader.GetBookReadingPositionRequest;
import com.valnotra.android.reader.db.ValnoTraDBHelper;
import com.valnotra.android.reader.db.structure.AuthorTable;
import com.valnotra.android.reader.db.structure.CategoryTable;
import com.valnotra.android.reader.model.BaseModel;
import com.valnotra.android.reader.model.request.bookshelf.BulkUpdateBooksRequestEntity;
import com.valnotra.android.reader.model.response.bookshelf.BookshelfEntity;
import com.valnotra.android.reader.model.response.bookshelf.BookshelfEntityReadingPosition;
import com.valnotra.android.reader.model.response.bookshelf.BookshelfFacetsEntity;
import com.valnotra.android.reader.model.response.bookshelf.BookshelfResponseEntity;
import com.valnotra.android.reader.model.response.bookshelf.VirtualBookshelfEntity;
import com.valnotra.android.reader.model.response.profile.ProfileDataResponseEntity;
import com.valnotra.android.reader.presenters.BasePresenter;
import com.valnotra.android.reader.presenters.bookshelf.BookshelfPresenter;
import com.valnotra.android.reader.presenters.bookshelf.BookshelfPresenter$10;
import com.valnotra.android.reader.presenters.bookshelf.BookshelfPresenter$15;
import com.valnotra.android.reader.presenters.bookshelf.BookshelfPresenter$2;
import com.valnotra.android.reader.presenters.bookshelf.BookshelfPresenter$22;
import com.valnotra.android.reader.presenters.bookshelf.BookshelfPresenter$23;
import com.valnotra.android.reader.presenters.bookshelf.BookshelfPresenter$24;
import com.valnotra.android.reader.presenters.bookshelf.BookshelfPresenter$29;
import com.valnotra.android.reader.presenters.bookshelf.BookshelfPresenter$5;
import com.valnotra.android.reader.presenters.bookshelf.BookshelfPresenter$6;
import com.valnotra.android.reader.presenters.bookshelf.BookshelfPresenter$7;
import com.valnotra.android.reader.presenters.bookshelf.BookshelfPresenter$8;
import com.valnotra.android.reader.presenters.bookshelf.BookshelfView;
import com.valnotra.android.reader.service.Preferences;
import com.valnotra.android.reader.utils.BookKeysOptimizer;
import com.valnotra.android.reader.utils.BookKeysOptimizer$2;
import com.valnotra.android.reader.utils.ValnotraFileUtils;
import com.valnotra.android.reader.utils.ValnotraUtils;
import com.valnotra.android.reader.utils.HttpUtils;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import o.ToolbarSavedState1;
import o.TooltipCompat;
import o.updateHomeAccessibility;
import o.waitForCancelFinishedLocked;

public class BookshelfModel extends BaseModel<BookshelfPresenter> implements BookshelfModelInterface {
    /**
     * Static, so it is shared by every instance; onCreatePresenter overwrites it with the
     * presenter name it receives.
     */
    private static String TAG;

    /**
     * Null until onViewBind runs; every database method dereferences it without a check.
     */
    private ValnoTraDBHelper dbHelper;
    private BookshelfPresenter presenter;
    /**
     * Holds the application context, not the activity, and is set only in onViewBind; several
     * methods skip their work while it is null.
     */
    private Context context;
    /**
     * Created once on the first bind and reused on later binds.
     */
    private Preferences preferences;
    /**
     * Created lazily on the first call to startBookKeysOptimization.
     */
    private BookKeysOptimizer bookKeysOptimizer;

    /**
     * Lock that orders writes to getBookReadingPositionRequest in the send method against reads of
     * it in the response handler.
     */
    private Object bookReadingPositionSynchObject = new Object();
    /**
     * The reading-position request whose reply is still wanted; null means any reply is dropped.
     */
    private GetBookReadingPositionRequest.Request getBookReadingPositionRequest;
    /**
     * The pending main list request. It is replaced on every send, so only the reply to the newest
     * request passes the timestamp check.
     */
    private GetBooksListRequestEvent.Request getBooksListRequest;
    /**
     * Pending last-read list request, kept apart from the main one so each handler can tell its
     * own reply.
     */
    private GetBooksListRequestEvent.Request getLastReadBooksListRequest;

    public BookshelfModel() {
        super();
    }

    /**
     * Looks a book up by both its copy id and its book number.
     */
    @Override
    public BookshelfEntity getBookFromDB(int bookCopyId, int bookNumber) {
        return this.dbHelper.getBook(bookCopyId, bookNumber);
    }

    @Override
    public void addBookToDB(BookshelfEntity book) {
        this.dbHelper.addBook(book);
    }

    /**
     * Only posts an event carrying maxNumber; whatever subscribes to the event does the
     * downloading.
     */
    @Override
    public void startBookDownloadTimer(int maxNumber) {
        BusProvider.getInstance().getDefaultImpl(new StartBooksDownloadEvent(maxNumber));
    }

    @Override
    public void startBookUpload() {
        BusProvider.getInstance().getDefaultImpl(new StartBooksUploadEvent());
    }

    @Override
    public ArrayList<BookshelfEntity> getDBBooksToBeUploaded(boolean useUplFile) {
        return this.dbHelper.getBooksToBeUploaded(useUplFile);
    }

    @Override
    public void requestBookForDownload(BookshelfEntity bookshelfEntity) {
        BusProvider.getInstance().getDefaultImpl(new DownloadBookRequestEvent.Request(bookshelfEntity));
    }

    @Override
    public void stopBookDownload(BookshelfEntity bookshelfEntity) {
        BusProvider.getInstance().getDefaultImpl(new StopBookDownloadRequestEvent.Request(bookshelfEntity));
    }

    @Override
    public void startBookKeysOptimization() {
        // Does nothing once preferences report that the keys are already optimized.
        if (!this.preferences.bookKeysOptimized()) {
            if (this.bookKeysOptimizer == null) {
                this.bookKeysOptimizer = BookKeysOptimizer.getDefaultImpl(this.context);
            }
            BookKeysOptimizer optimizer = this.bookKeysOptimizer;
            // Start the optimization only once
            synchronized (optimizer) {
                // The optimizer's counter works as a started flag. Reading and setting it under
                // the optimizer's lock means that concurrent callers queue at most one task per
                // optimizer instance.
                if (optimizer.RemoteActionCompatParcelizer == 0) {
                    optimizer.RemoteActionCompatParcelizer = 1;
                    optimizer.asInterface.execute(new BookKeysOptimizer$2(optimizer));
                }
            }
        }
    }

    @Override
    public void updateBookExpirationDate(BookshelfEntity bookshelfEntity) {
        TooltipCompat.asBinder(this.context, bookshelfEntity);
    }

    @Override
    public void createBookKeyAndExpirationDate(BookshelfEntity bookshelfEntity) {

    }

    /**
     * Clearing the pending request makes checkGetBookReadingPositionRequestTimeStamp return false,
     * so a reply that arrives later is dropped.
     */
    @Override
    public void ignoreGetBookReadingPositionResponse() {
        this.getBookReadingPositionRequest = null;
    }

    /**
     * True while a reading-position request is pending and has not been cancelled by
     * ignoreGetBookReadingPositionResponse.
     */
    @Override
    public boolean getBookReadingPositionResponseNotIgnored() {
        return this.getBookReadingPositionRequest != null;
    }

    @Override
    public boolean storageFreeSpaceIsEnough(BookshelfEntity bookshelfEntity) {
        // Needs at least three times the book file size in free bytes; for a 10,000,000-byte book,
        // 30,000,000 available bytes are required. The size is widened to long and then to float
        // before the comparison.
        int bookFileSize = bookshelfEntity.getBookFileSize();
        this.getTotalSize();
        return this.getAvailableSize() >= (long)bookFileSize * 3.0f;
    }

    @Override
    public void setBookRequestedForDownload(BookshelfEntity bookshelfEntity, boolean b) {
        this.dbHelper.setBookRequestedForDownload(bookshelfEntity, b);
    }

    @Override
    public void logEventToFirebaseAnalytics(String s, Bundle bundle) {
        // Events logged before onViewBind has set a context are dropped silently.
        if (this.context != null) {
            FirebaseAnalytics.getInstance(this.context).logEvent(s, bundle);
        }
    }

    @Override
    public void logExceptionToCrashlytics(Exception ex) {
        ex.getMessage();
        // Sets the custom key to 0 before recording, and swallows any failure from Crashlytics, so
        // logging never throws back to the caller.
        try {
            FirebaseCrashlytics.getInstance().setCustomKey("wait_dialog_code", 0);
            FirebaseCrashlytics.getInstance().recordException(ex);
            ex.getMessage();
        }
        catch (Throwable t) {
            t.getMessage();
        }
    }

    @Override
    public boolean isTablet() {
        return ValnotraUtils.isTablet(this.context);
    }

    @Override
    public void toggleBookPrivicy(BookshelfEntity bookshelfEntity) {
        // Asks for the opposite of the entity's current public flag. The entity itself is not
        // changed here; the reply reports the resulting state.
        BusProvider.getInstance().getDefaultImpl(new ToggleBookPrivacyEvent.Request(bookshelfEntity.getBookNumber(), !bookshelfEntity.isPublicAccess()));
    }

    @waitForCancelFinishedLocked
    public void onToggleBookPrivacyResponse(final ToggleBookPrivacyEvent.Response response) {
        final BookshelfPresenter presenter = this.getPresenter();
        // Passes the success flag, the new public state and the server message to the presenter
        // inside one of its callback objects.
        presenter.RemoteActionCompatParcelizer(new BookshelfPresenter$5(presenter, response.success, response.isPublic, response.message));
    }

    /**
     * The block size of the external storage root. Both size methods multiply by it, so a count of
     * 1,000,000 blocks of 4096 bytes gives 4,096,000,000 bytes.
     */
    long getBlockSize() {
        return new StatFs(Environment.getExternalStorageDirectory().getAbsolutePath()).getBlockSizeLong();
    }

    /**
     * Total capacity in bytes. Any Throwable is reported to Crashlytics twice, first as a new
     * Throwable naming the storage path and then as the original, and the method returns 0.
     */
    long getTotalSize() {
        try {
            return new StatFs(Environment.getExternalStorageDirectory().getAbsolutePath()).getBlockCountLong() * this.getBlockSize();
        } catch (Throwable t) {
            try {
                Throwable t3 = new Throwable("getTotalSize() exception: " + Environment.getExternalStorageDirectory().getAbsolutePath());
                try {
                    FirebaseCrashlytics.getInstance().setCustomKey("wait_dialog_code", 0);
                    FirebaseCrashlytics.getInstance().recordException(t3);
                    t3.getMessage();
                }
                catch (Throwable t2) {
                    t2.getMessage();
                }
                try {
                    FirebaseCrashlytics.getInstance().setCustomKey("wait_dialog_code", 0);
                    FirebaseCrashlytics.getInstance().recordException(t);
                    t.getMessage();
                }
                catch (Throwable t2) {
                    t2.getMessage();
                }
            } catch (Throwable t3){
            }
            return 0L;
        }
    }

    /**
     * Free bytes available to the app. Unlike getTotalSize, it has no guard, so a StatFs failure
     * reaches the caller.
     */
    long getAvailableSize() {
        return new StatFs(Environment.getExternalStorageDirectory().getAbsolutePath()).getAvailableBlocksLong() * this.getBlockSize();
    }

    @Override
    public BookshelfPresenter getPresenter() {
        return this.presenter;
    }

    @Override
    public void onCreatePresenter(final String s, final BasePresenter presenter) {
        super.onCreatePresenter(s, presenter);
        // Stores the presenter first, then registers on the bus, so handlers that call
        // getPresenter never see a null presenter. A presenter of another type fails the cast
        // before registration.
        BookshelfModel.TAG = new String(s);
        this.presenter = (BookshelfPresenter) presenter;
        BusProvider.getInstance().onTransact(this);
    }

    @Override
    public void onDestroyPresenter(final String s) {
        super.onDestroyPresenter(s);
        try {
            // An IllegalArgumentException from unregistering is swallowed, so destroying the
            // presenter does not fail on it.
            BusProvider.getInstance().asInterface(this);
        }
        catch (IllegalArgumentException ex) {
            ex.getMessage();
        }
    }

    @Override
    public void onViewBind(final BookshelfView bookshelfView) {
        // Keeps only the application context, so the model holds no reference to the bound
        // activity.
        this.context = bookshelfView.getActivityContext().getApplicationContext();
        if (this.context != null) {
            if (this.preferences == null) {
                this.preferences = Preferences.getInstance(this.context);
            }
            // The database helper singleton is fetched again on every bind, while preferences are
            // fetched only the first time.
            this.dbHelper = ValnoTraDBHelper.getInstance();
            ToolbarSavedState1.asInterface(this.context).RemoteActionCompatParcelizer();
        }
    }

    @Override
    @waitForCancelFinishedLocked
    public void onAppQuit(final QuitAppEvent quitAppEvent) {
        this.getPresenter().MediaBrowserCompatSearchResultReceiver();
    }

    @Override
    @waitForCancelFinishedLocked
    public void onSignOut(final SignOutEvent signOutEvent) {
        this.getPresenter().MediaSessionCompatToken();
    }

    @Override
    public void onInitView(final int n) {
    }

    @Override
    public void sendGetBooksRequest(final String filterText, final ArrayList<BookshelfFacetsEntity.FacetTag> selectedTags, final ArrayList<BookshelfFacetsEntity.FacetCategory> selectedCategories, final VirtualBookshelfEntity vbs, final int page, final int itemsPerPage, final boolean getLastRead) {
        // One clock reading stamps both requests. The last-read request uses that value plus one,
        // so the two stamps differ even within one millisecond.
        final long currentTimeMillis = System.currentTimeMillis();
        this.getBooksListRequest = new GetBooksListRequestEvent.Request(this, filterText, selectedTags, selectedCategories, vbs, page, itemsPerPage, null, currentTimeMillis);
        BusProvider.getInstance().getDefaultImpl(this.getBooksListRequest);
        if (getLastRead) {
            // Page 1 of 10 books with no filter text, tags, categories or virtual bookshelf,
            // sorted by last_read_at descending.
            this.getLastReadBooksListRequest = new GetBooksListRequestEvent.Request(this, "", null, null, null, 1, 10, "last_read_at-desc", 1L + currentTimeMillis);
            BusProvider.getInstance().getDefaultImpl(this.getLastReadBooksListRequest);
        }
    }

    @waitForCancelFinishedLocked
    public void onGetBooksListResponse(final GetBooksListRequestEvent.Response response) {
        // Both this handler and onGetLastReadBooksListResponse receive the same response type.
        // Each one accepts a reply only if it comes from this model and its ts passes
        // checkTimeStamp on that handler's own pending request, and the distinct stamps keep the
        // two apart.
        if (this.checkRequestSender(response.sender) && this.getBooksListRequest != null && this.getBooksListRequest.checkTimeStamp(response.ts)) {
            // The pending request is cleared before any other work, so a second reply with the
            // same stamp is ignored.
            this.getBooksListRequest = null;
            if (response.success) {
                if (this.context != null) {
                    updateHomeAccessibility accessibility = ToolbarSavedState1.asInterface(this.context);
                    final String serverDate = response.serverDate;
                    // Store the server time as reference for the local clock
                    synchronized (updateHomeAccessibility.getDefaultImpl) {
                        // Parses the server date in an HTTP-date form with US locale. If parsing
                        // returns null, the stored clock values are left as they were.
                        final Date date = ValnotraUtils.parseDateStringToDate(serverDate, new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US));
                        if (date != null) {
                            ((ValnotraPrefs_.ValnotraPrefsEditor_) ((ValnotraPrefs_.ValnotraPrefsEditor_) ((ValnotraPrefs_.ValnotraPrefsEditor_) accessibility.onTransact.edit()
                                    .systemTimeStamp().put(date.getTime())).systemTimeShift().put(0L)).elapsedAfterReboot()
                                    .put(SystemClock.elapsedRealtime())).apply();
                        }
                    }
                }
            }
            final BookshelfPresenter presenter = this.getPresenter();
            // Runs whether or not the request succeeded, so on failure the presenter still gets
            // whatever entities the reply carried.
            presenter.RemoteActionCompatParcelizer(new BookshelfPresenter$23(presenter, response.entities));
        }
    }

    @waitForCancelFinishedLocked
    public void onGetLastReadBooksListResponse(final GetBooksListRequestEvent.Response response) {
        if (this.checkRequestSender(response.sender) && this.getLastReadBooksListRequest != null && this.getLastReadBooksListRequest.checkTimeStamp(response.ts)) {
            this.getLastReadBooksListRequest = null;
            // Forwards the entities on every matching reply, including failed ones.
            final BookshelfPresenter presenter = this.getPresenter();
            presenter.RemoteActionCompatParcelizer(new BookshelfPresenter$22(presenter, response.entities));
        }
    }

    @Override
    public void sendGetBooksRequest(final int a, final int b, final List<BookshelfEntity> list) {
        // Parameter a is a 1-based page number and b is the page size. A null list or a
        // non-positive a or b returns without calling the presenter at all.
        if (list != null && a > 0 && b > 0) {
            // Start index of the page; for a=3 and b=20 it is 40, and the loop covers indices 40
            // to 59, clipped at the list's end.
            final int n = (a - 1) * b;
            String bookIds = "";
            int n2 = 0;
            for (int i = n; i < n + b && i < list.size(); ++i, ++n2) {
                // Every element must be a BookshelfResponseEntity, or the cast throws a
                // ClassCastException.
                final BookshelfResponseEntity bookshelfResponseEntity = (BookshelfResponseEntity)list.get(i);
                if (n2 > 0) {
                    final StringBuilder sb = new StringBuilder();
                    sb.append(bookIds);
                    sb.append(",");
                    bookIds = sb.toString();
                }
                final StringBuilder sb2 = new StringBuilder();
                sb2.append(bookIds);
                // Builds a comma-separated list of copy ids, such as "17,42,58"; the comma goes in
                // before every id except the first.
                sb2.append(String.valueOf(bookshelfResponseEntity.getBookCopyID()));
                bookIds = sb2.toString();
            }
            if (n2 > 0) {
                BusProvider.getInstance().getDefaultImpl(new GetBooksListRequestEvent2.Request(this, a, b, bookIds));
            }
            else {
                // A page that starts past the end of the list sends no request; the presenter gets
                // a null array with success set to true straight away.
                this.getPresenter().onTransact((BookshelfEntity[])null, true);
            }
        }
    }

    @waitForCancelFinishedLocked
    public void onGetBooksListResponse2(final GetBooksListRequestEvent2.Response response) {
        // Checks only the sender and no timestamp, so a reply for an older page is still
        // forwarded.
        if (this.checkRequestSender(response.sender)) {
            this.getPresenter().onTransact(response.entities, response.success);
        }
    }

    @Override
    public void sendGetBookReadingPositionRequest(final BookshelfEntity bookshelfEntity) {
        synchronized (this.bookReadingPositionSynchObject) {
            // Without network nothing is sent, and any earlier pending request stays in place.
            if (this.isNetworkAvailable()) {
                // The request is stamped with the current time, and the reply must carry the same
                // value to be accepted.
                this.getBookReadingPositionRequest = new GetBookReadingPositionRequest.Request(this, bookshelfEntity.getBookNumber(), System.currentTimeMillis());
                BusProvider.getInstance().getDefaultImpl(this.getBookReadingPositionRequest);
            }
        }
    }

    @waitForCancelFinishedLocked
    public void onGetBookReadingPositionResponse(final GetBookReadingPositionRequest.Response response) {
        // Takes the same lock as the send method, so the pending request cannot be replaced during
        // the check.
        final Object bookReadingPositionSynchObject = this.bookReadingPositionSynchObject;
        synchronized (bookReadingPositionSynchObject) {
            if (!this.checkRequestSender(response.sender)) {
                return;
            }
            // Drops replies to superseded requests and replies that arrive after
            // ignoreGetBookReadingPositionResponse.
            if (!this.checkGetBookReadingPositionRequestTimeStamp(response.ts)) {
                return;
            }
            if (response.success) {
                final BookshelfPresenter presenter = this.getPresenter();
                // Writes the book number and position into presenter fields under the presenter's
                // own lock, and only if the not-ignored check still passes inside that lock.
                synchronized (presenter.MediaSessionCompatQueueItem) {
                    if (presenter.AudioAttributesImplBaseParcelizer.getBookReadingPositionResponseNotIgnored()) {
                        presenter.MediaDescriptionCompat = response.bookNumber;
                        presenter.asInterface = response.readingPosition;
                    }
                }
            }
        }
    }

    @Override
    public void sendGetAppUpdateInformationRequest(int purpose) {
        BusProvider.getInstance().getDefaultImpl(new GetAppUpdateInformationRequestEvent2.Request(this, purpose));
    }

    @waitForCancelFinishedLocked
    public void onGetAppUpdateInformationResponse(final GetAppUpdateInformationRequestEvent2.Response response) {
        if (this.checkRequestSender(response.sender)) {
            ValnotraUtils.isMainThread();
            final BookshelfPresenter presenter = this.getPresenter();
            final Constants.UPDATE_CHECK_RESULT checkResult = response.checkResult;
            // Forwards the success flag and the update-check result to the presenter.
            presenter.RemoteActionCompatParcelizer(new BookshelfPresenter$24(presenter, response.success, checkResult));
        }
    }

    /**
     * Returns false when no request is pending; otherwise the stamps must be exactly equal.
     */
    private boolean checkGetBookReadingPositionRequestTimeStamp(long ts) {
        final GetBookReadingPositionRequest.Request request = this.getBookReadingPositionRequest;
        if (request == null) {
            return false;
        }
        return request.ts == ts;
    }

    @waitForCancelFinishedLocked
    public void onRefreshBooks(final ReloadBookshelfEvent reloadBookshelfEvent) {
        final BookshelfPresenter presenter = this.getPresenter();
        // Passes the book number from the reload event to the presenter.
        presenter.RemoteActionCompatParcelizer(new BookshelfPresenter$6(presenter, reloadBookshelfEvent.getBookNumber()));
    }

    @Override
    public boolean isNetworkAvailable() {
        // Returns false before onViewBind has set a context, without asking HttpUtils.
        return this.context != null && HttpUtils.isNetworkAvailable(this.context);
    }

    @Override
    public void deleteBookFromStorage(final BookshelfEntity bookshelfEntity) {
        if (this.context != null) {
            String ext;
            // Encrypted books are stored with the "enc" extension, and plain books with their
            // format string as the extension.
            if (bookshelfEntity.isEncrypted()) {
                ext = "enc";
            }
            else {
                ext = bookshelfEntity.getBookFormat();
            }
            // The file name is the book number zero-padded to eight digits, so book 1234 becomes
            // "00001234", under the current user's directory.
            ValnotraFileUtils.deleteFile(ValnotraUtils.getBookLocalDestinationPath(this.context, this.preferences.getCurrentUserId(), String.format(Locale.US, "%08d", bookshelfEntity.getBookNumber()), ext));
            TooltipCompat.onTransact(this.context, bookshelfEntity);
            // After the file is deleted, the row is marked as not downloaded; the row itself stays
            // in the database.
            this.dbHelper.setBookDownloadStatus(bookshelfEntity, false);
        }
    }

    @waitForCancelFinishedLocked
    public void onDeleteBook(DeleteBookFromBookshelfEvent deleteBookFromBookshelfEvent) {
        BookshelfPresenter presenter = getPresenter();
        // Forwards the entity to be deleted from the bookshelf to the presenter.
        presenter.RemoteActionCompatParcelizer(new BookshelfPresenter$2(presenter, deleteBookFromBookshelfEvent.bookEntity));
    }

    @waitForCancelFinishedLocked
    public void onRemoveBook(RemoveBookFromDeviceEvent removeBookFromDeviceEvent) {
        BookshelfPresenter presenter = getPresenter();
        // Forwards the entity to be removed from the device to the presenter.
        presenter.RemoteActionCompatParcelizer(new BookshelfPresenter$15(presenter, removeBookFromDeviceEvent.bookEntity));
    }

    @waitForCancelFinishedLocked
    public void onPostBookTagCategory(TagCategoryEvent tagCategoryEvent) {
    }

    @Override
    public void deleteBookFromDB(BookshelfEntity bookshelfEntity) {
        // Removes the book's row from the database; the book file on storage is not touched here.
        this.dbHelper.removeBook(bookshelfEntity);
    }

    @Override
    public void sendGetBookDetailRequest(int i) {
        BusProvider.getInstance().getDefaultImpl(new GetBookInfoRequestEvent.Request(i));
    }

    @Override
    public ArrayList<BookshelfEntity> getOnDeviceBooks() {
        return fillDBBooksData(this.dbHelper.getAllOnDeviceBooks());
    }

    @Override
    public ArrayList<BookshelfEntity> getOnDeviceLastReadBooks() {
        // Caps the last-read list at 10 books, the same count the server-side last-read request
        // asks for.
        return fillDBBooksData(this.dbHelper.getOnDeviceLastReadBooks(10));
    }

    private ArrayList<BookshelfEntity> fillDBBooksData(final ArrayList<BookshelfEntity> list) {
        // A null input gives an empty list, never null.
        final ArrayList<BookshelfEntity> list2 = new ArrayList<BookshelfEntity>(list != null ? list.size() : 0);
        if (list != null) {
            for (BookshelfEntity bookshelfEntity : list) {
                // A book is left out of the result when this check, run on a copy of the entity,
                // returns true.
                if(this.context != null && TooltipCompat.asInterface(this.context, new BookshelfEntity(bookshelfEntity), ToolbarSavedState1.asInterface(this.context).asInterface())){
                    continue;
                }
                // Tags, authors and categories are looked up by book number. Each is set only when
                // non-empty, so values the entity already had are kept otherwise.
                final String[] allTagsForBook = this.dbHelper.getAllTagsForBook(bookshelfEntity.getBookNumber());
                if (allTagsForBook != null && allTagsForBook.length != 0) {
                    bookshelfEntity.setBookTags(allTagsForBook);
                }
                final ArrayList<AuthorTable> allAuthorsForBook = this.dbHelper.getAllAuthorsForBook(bookshelfEntity.getBookNumber());
                if (allAuthorsForBook != null && allAuthorsForBook.size() != 0) {
                    final BookshelfResponseEntity.Author[] bookAuthors = new BookshelfResponseEntity.Author[allAuthorsForBook.size()];
                    int n = 0;
                    for (final AuthorTable authorTable : allAuthorsForBook) {
                        bookAuthors[n++] = new BookshelfResponseEntity.Author(authorTable.authorID, authorTable.authorName, authorTable.authorBornOn, authorTable.authorDiedOn);
                    }
                    bookshelfEntity.setBookAuthors(bookAuthors);
                }
                final ArrayList<CategoryTable> allCategoriesForBook = this.dbHelper.getAllCategoriesForBook(bookshelfEntity.getBookNumber());
                if (allCategoriesForBook != null && allCategoriesForBook.size() != 0) {
                    final BookshelfResponseEntity.Category[] bookCategories = new BookshelfResponseEntity.Category[allCategoriesForBook.size()];
                    int n2 = 0;
                    for (final CategoryTable categoryTable : allCategoriesForBook) {
                        bookCategories[n2++] = new BookshelfResponseEntity.Category(categoryTable.categoryID, categoryTable.categoryName, categoryTable.categoryTerm, categoryTable.categoryDCSubjects, categoryTable.categoryLCCSubjects);
                    }
                    bookshelfEntity.setBookCategories(bookCategories);
                }
                // Bookshelves are looked up by copy id, not book number, and they always replace
                // the entity's current array, even with an empty one.
                bookshelfEntity.setVirtualBookshelves(this.dbHelper.fetchBookshelvesByBook(bookshelfEntity.getBookCopyID()).toArray(new VirtualBookshelfEntity[0]));
                ProfileDataResponseEntity userProfileForBook;
                // The owner profile is set only when the database has one for this book number.
                userProfileForBook = this.dbHelper.getUserProfileForBook(bookshelfEntity.getBookNumber());
                if (userProfileForBook != null) {
                    bookshelfEntity.setBookOwner(userProfileForBook);
                }
                // The entities are changed in place, so the caller's input objects also carry the
                // added data.
                list2.add(bookshelfEntity);
            }
        }
        return list2;
    }


    @waitForCancelFinishedLocked
    public void onGetBookInfoResponse(GetBookInfoRequestEvent.Response response) {
        BookshelfPresenter presenter = getPresenter();
        // Passes the success flag, book and message from the book-info reply to the presenter.
        presenter.RemoteActionCompatParcelizer(new BookshelfPresenter$10(presenter, response.success, response.book, response.message));
    }

    @Override
    public void sendGetBookshelfFilterFacetsRequest(int filterType) {
        BusProvider.getInstance().getDefaultImpl(new GetBookshelfFilterFacetsRequestEvent.Request(filterType));
    }

    @waitForCancelFinishedLocked
    public void onGetBookshelfFilterFacetsResponse(GetBookshelfFilterFacetsRequestEvent.Response response) {
        BookshelfPresenter presenter = getPresenter();
        // Passes the facets together with the filterType they were requested for, so the presenter
        // can match them.
        presenter.RemoteActionCompatParcelizer(new BookshelfPresenter$8(presenter, response.success, response.facets, response.filterType, response.message));
    }

    @waitForCancelFinishedLocked
    public void onTagCategoryFilter(final BookshelfFilterEvent bookshelfFilterEvent) {
        // Forwards the tag and category from the filter event to the presenter.
        this.getPresenter().asBinder(bookshelfFilterEvent.getTag(), bookshelfFilterEvent.getCategory());
    }

    @waitForCancelFinishedLocked
    public void onDownloadStatusChanged(final BookDownloadStatusChangedEvent bookDownloadStatusChangedEvent) {
        final BookshelfPresenter presenter = this.getPresenter();
        // Forwards the book number, download status, format and encryption flag to the presenter.
        presenter.RemoteActionCompatParcelizer(new BookshelfPresenter$29(presenter, bookDownloadStatusChangedEvent.getBookNumber(), bookDownloadStatusChangedEvent.getDownloadStatus(), bookDownloadStatusChangedEvent.getBookFormat(), bookDownloadStatusChangedEvent.isEncrypted()));
    }

    @waitForCancelFinishedLocked
    public void onBookUploadCompleteEvent(final UploadBookRequestEvent.Response response) {
        final BookshelfPresenter presenter = this.getPresenter();
        final BookshelfEntity entity = response.entity;
        // Upload replies that carry no entity are dropped without notifying the presenter.
        if (entity != null) {
            presenter.RemoteActionCompatParcelizer(new BookshelfPresenter$7(presenter, entity));
        }
    }

    @waitForCancelFinishedLocked
    public void cancelSearchField(CancelSearchEvent cancelSearchEvent) {
        // An empty string is passed to the presenter when the search is cancelled.
        getPresenter().onTransact("");
    }

    @Override
    public void addBooksToBookshelves(java.util.List<BookshelfEntity> list, java.util.List<VirtualBookshelfEntity> list2) {
        // Each book is saved to the database and then posted as an update request, one request per
        // book.
        for (BookshelfEntity book : list) {
            java.util.List bValues = Arrays.asList(book.getVirtualBookshelves());
            ArrayList arrayList = new ArrayList();
            for (VirtualBookshelfEntity virtualBookshelf : list2) {
                boolean addShelf = true;
                Iterator it = bValues.iterator();
                while (true) {
                    if (it.hasNext()) {
                        // Shelves are matched by id equality, never by object identity.
                        if (((VirtualBookshelfEntity) it.next()).getId().equals(virtualBookshelf.getId())) {
                            addShelf = false;
                            break;
                        }
                    } else {
                        break;
                    }
                }

                // Shelves already on the book are skipped. Duplicates within list2 are not checked
                // against each other, so two requested shelves with the same id are both added.
                if (addShelf) {
                    arrayList.add(virtualBookshelf);
                }
            }
            // New shelves come before the existing ones. A book on [A, B] given [B, C] ends up
            // with [C, A, B].
            arrayList.addAll(bValues);
            book.setVirtualBookshelves((VirtualBookshelfEntity[]) arrayList.toArray(new VirtualBookshelfEntity[0]));
            // The shelf links are replaced and the book is touched before the update request is
            // posted, so the database already holds the new state.
            this.dbHelper.replaceBookBookshelves(book);
            this.dbHelper.touchBook(book);
            BusProvider.getInstance().getDefaultImpl(new UpdateBookRequestEvent.Request(getClass(), book));
        }
    }

    @Override
    public void removeBooksFromBookshelves(java.util.List<BookshelfEntity> list, java.util.List<VirtualBookshelfEntity> list2) {
        for (BookshelfEntity book : list) {
            java.util.List bValues = new ArrayList();
            VirtualBookshelfEntity[] bookshelves = book.getVirtualBookshelves();
            // Keeps every shelf whose id is not in list2, in its original order; [A, B, C] minus
            // [B] gives [A, C].
            for (VirtualBookshelfEntity bookshelfEntity : bookshelves) {
                boolean addShelf = true;
                Iterator it = list2.iterator();
                while (true) {
                    if (it.hasNext()) {
                        if (((VirtualBookshelfEntity) it.next()).getId().equals(bookshelfEntity.getId())) {
                            addShelf = false;
                            break;
                        }
                    } else {
                        break;
                    }
                }

                if (addShelf) {
                    bValues.add(bookshelfEntity);
                }
            }

            // Removing every shelf leaves an empty array, not null.
            book.setVirtualBookshelves((VirtualBookshelfEntity[]) bValues.toArray(new VirtualBookshelfEntity[0]));
            this.dbHelper.replaceBookBookshelves(book);
            this.dbHelper.touchBook(book);
            BusProvider.getInstance().getDefaultImpl(new UpdateBookRequestEvent.Request(getClass(), book));
        }
    }

    @Override
    public void addCloudBooksToBookshelves(java.util.List<BookshelfEntity> list, java.util.List<VirtualBookshelfEntity> list2) {
        // Sends one bulk request built from copy ids and shelf remote ids; the local database is
        // left unchanged.
        ArrayList arrayList = new ArrayList();
        for (BookshelfEntity book : list) {
            arrayList.add(String.valueOf(book.getBookCopyID()));
        }
        ArrayList arrayList2 = new ArrayList();
        for (VirtualBookshelfEntity virtualBookshelf : list2) {
            // Shelves that have no remote id are left out of the request.
            if (virtualBookshelf.getRemoteId() != null) {
                arrayList2.add(virtualBookshelf.getRemoteId().toString());
            }
        }

        // The add list goes in the second argument and the third is null. For copies 5 and 9 and
        // one shelf with remote id 3, this sends "5,9" and "3".
        BusProvider.getInstance().getDefaultImpl(new BulkUpdateBooksRequestEvent.Request(getClass(), new BulkUpdateBooksRequestEntity(TextUtils.join(",", arrayList), TextUtils.join(",", arrayList2), null)));
    }

    @Override
    public void removeCloudBooksFromBookshelves(java.util.List<BookshelfEntity> list, java.util.List<VirtualBookshelfEntity> list2) {
        ArrayList arrayList = new ArrayList();
        for (BookshelfEntity book : list) {
            arrayList.add(String.valueOf(book.getBookCopyID()));
        }
        ArrayList arrayList2 = new ArrayList();
        for (VirtualBookshelfEntity virtualBookshelf : list2) {
            if (virtualBookshelf.getRemoteId() != null) {
                arrayList2.add(virtualBookshelf.getRemoteId().toString());
            }
        }

        // The same as the add variant, except the shelf ids go in the third argument and the
        // second is null.
        BusProvider.getInstance().getDefaultImpl(new BulkUpdateBooksRequestEvent.Request(getClass(), new BulkUpdateBooksRequestEntity(TextUtils.join(",", arrayList), null, TextUtils.join(",", arrayList2))));
    }

    @Override
    public void syncBook(BookshelfEntity bookshelfEntity) {
        // Books that are not in the database are ignored entirely and are not inserted.
        BookshelfEntity bookFromDB = getBookFromDB(bookshelfEntity.getBookCopyID(), bookshelfEntity.getBookNumber());
        if (bookFromDB != null) {
            // A server title of "bf" followed by the local storage UUID counts as a placeholder,
            // so the stored title is kept instead.
            if (bookshelfEntity.getBookTitle().equals("bf" + bookFromDB.getBookLocalStorageUUID())) {
                bookshelfEntity.setBookTitle(bookFromDB.getBookTitle());
            }
            // Flags that only make sense on this device are copied from the stored row onto the
            // incoming entity before it is saved.
            bookshelfEntity.setDownloaded(bookFromDB.isDownloaded());
            bookshelfEntity.setBookFormat(bookFromDB.getBookFormat());
            bookshelfEntity.setIsEncrypted(bookFromDB.isEncrypted());
            bookshelfEntity.setRequestedForDownload(bookFromDB.isRequestedForDownload());
            bookshelfEntity.setIsVisible(bookFromDB.isVisible());
            addBookToDB(bookshelfEntity);
            // If the stored copy is newer than the incoming one, the stored copy, read before the
            // save, is sent back to the server.
            if (bookFromDB.getUpdatedAt() != null && bookFromDB.getUpdatedAt().compareTo(bookshelfEntity.getUpdatedAt()) > 0) {
                BusProvider.getInstance().getDefaultImpl(new UpdateBookRequestEvent.Request(getClass(), bookFromDB));
            }
        }
    }

    @Override
    public void launchReader(Context context, BookshelfEntity bookshelfEntity, BookshelfEntityReadingPosition bookshelfEntityReadingPosition) {
    }

}
