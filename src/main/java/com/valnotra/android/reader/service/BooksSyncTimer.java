/*
 * Keeps the local book table in step with a paged remote books list. afterInject builds four
 * listener objects and gives them to BusProvider. A StartBooksDownloadEvent either asks for page 1
 * or arms the timer. Each response sent for this instance is merged into the database, and the
 * next page is requested until an empty or null page arrives. A one-shot Timer asks for page 1
 * again after five minutes while mIsArmed is set. Sign-out and onServiceDestroy clear mIsArmed and
 * cancel the timer, and a StartBooksUploadEvent sends one upload request per pending book.
 */
package com.valnotra.android.reader.service;

import com.valnotra.android.reader.ValnotraPrefs_;
import com.valnotra.android.reader.bus.BusProvider;
import com.valnotra.android.reader.bus.events.SignOutEvent;
import com.valnotra.android.reader.bus.events.StartBooksDownloadEvent;
import com.valnotra.android.reader.bus.events.UploadBookRequestEvent;
import com.valnotra.android.reader.bus.events.bookshelf.DownloadBookRequestEvent;
import com.valnotra.android.reader.bus.events.requests.StartBooksUploadEvent;
import com.valnotra.android.reader.bus.events.requests.bookshelf.GetBooksListRequestEvent;
import com.valnotra.android.reader.db.ValnoTraDBHelper;
import com.valnotra.android.reader.model.response.bookshelf.BookshelfEntity;
import com.valnotra.android.reader.model.response.bookshelf.BookshelfResponseEntity;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import o.chooseSubject;
import o.waitForCancelFinishedLocked;

public class BooksSyncTimer {

    /**
     * Passed to chooseSubject.RemoteActionCompatParcelizer in both login checks; stays null if
     * BooksSyncTimer_ was built with a Context that is not a ValnoTraService.
     */
    ValnoTraService mContext;

    /**
     * Replaced on each updateTimer call and set to null by cancelDownloadStartTimer.
     */
    private Timer mDownloadStartTimer;

    // flag if the books sync timer is armed
    private boolean mIsArmed = false;

    /**
     * Set only after an event passes the login check; handleGetBooksListRequest relies on an
     * earlier StartBooksDownloadEvent having set it.
     */
    private ValnoTraDBHelper dbHelper;

    /**
     * Must be set before afterInject, since the listeners read it; BooksSyncTimer_.init_ does
     * this.
     */
    public ValnotraPrefs_ mPrefs;

    /**
     * The listener fields are kept so onServiceDestroy can pass the same instances back to
     * BusProvider.
     */
    private Object startBookDownloadTimerListener;

    private Object getBookListRequestListener;

    private Object signOutEventListener;

    /**
     * run reads mIsArmed when it fires, so clearing the flag also silences a task already queued.
     */
    private TimerTask mTask;

    private Object startBookUploadTimerListener;

    /**
     * Must run after mPrefs and mContext are set; BooksSyncTimer_.init_ calls it.
     */
    public void afterInject() {
        startBookDownloadTimerListener = new Object() {
            @waitForCancelFinishedLocked
            public void onStartDownloadTimerListener(StartBooksDownloadEvent event) {

                // Nothing happens unless a twitter token exists or chooseSubject returns non-null
                // for the current user.
                if (!mPrefs.twitterAccessToken().exists() &&
                        chooseSubject.RemoteActionCompatParcelizer(mContext, Preferences.getInstance().getCurrentUserId()) == null) {
                    return;
                }

                dbHelper = ValnoTraDBHelper.getInstance();


                // Any pending delayed request is cancelled before the event is acted on; errors
                // from cancel are swallowed.
                synchronized (this) {
                    try {
                        if (mDownloadStartTimer != null) {
                            mDownloadStartTimer.cancel();
                        }

                    } catch (Exception e) {
                    }
                }

                // 1: fetch the books list now, 2: reschedule the sync timer
                if (1 == event.check) {
                    sendGetBooksListRequest(1);
                } else if(2 == event.check) {
                    updateTimer();
                }
            }
        };

        getBookListRequestListener = new Object() {
            @waitForCancelFinishedLocked
            public void onGetBooksListRequest(GetBooksListRequestEvent.Response response) {
                // only responses to requests made by this object are handled
                if (!BooksSyncTimer.this.equals(response.sender)) {
                    return;
                }

                // A failed response is dropped without rescheduling, so the current timer state is
                // left as it was.
                if(response.success) {
                    handleGetBooksListRequest(response.entities, response.page);
                }
            }

        };

        signOutEventListener = new Object() {
            @waitForCancelFinishedLocked
            public void onSignOutEvent(SignOutEvent event) {
                // Clearing the flag first means a task that fires anyway sends no request.
                mIsArmed = false;
                synchronized (this) {
                    synchronized (this) {
                        cancelDownloadStartTimer();
                    }
                }
            }
        };

        startBookUploadTimerListener = new Object() {
            @waitForCancelFinishedLocked
            public void onStartUploadListener(StartBooksUploadEvent event) {

                if (!mPrefs.twitterAccessToken().exists() &&
                        chooseSubject.RemoteActionCompatParcelizer(mContext, Preferences.getInstance().getCurrentUserId()) == null) {
                    return;
                }

                dbHelper = ValnoTraDBHelper.getInstance();
                if (dbHelper != null) {
                    // Each book gets its own UploadBookRequestEvent, tagged with
                    // BooksSyncTimer.class and the current user id.
                    ArrayList<BookshelfEntity> books = dbHelper.getBooksToBeUploaded(false);
                    if (books != null) {
                        for (BookshelfResponseEntity book : books) {
                            BusProvider.getInstance().getDefaultImpl(new UploadBookRequestEvent.Request(BooksSyncTimer.class, book.getBookLocalStorageUUID(), book.getBookFileName(), book.getBookOriginalFileName(), mPrefs.currentUserId().get(), null, null));
                        }
                    }
                }
            }
        };

        // onServiceDestroy later passes these same four objects to asInterface.
        BusProvider.getInstance().onTransact(startBookDownloadTimerListener);
        BusProvider.getInstance().onTransact(getBookListRequestListener);
        BusProvider.getInstance().onTransact(signOutEventListener);
        BusProvider.getInstance().onTransact(startBookUploadTimerListener);
    }

    /**
     * Each listener is handed back separately, ignoring IllegalArgumentException, so one failure
     * does not stop the rest before the timer is cancelled.
     */
    public void onServiceDestroy() {
        mIsArmed = false;

        try {
            BusProvider.getInstance().asInterface(startBookDownloadTimerListener);
        } catch (IllegalArgumentException ex) {
        }

        try {
            BusProvider.getInstance().asInterface(getBookListRequestListener);
        } catch (IllegalArgumentException ex) {
        }

        try {
            BusProvider.getInstance().asInterface(signOutEventListener);
        } catch (IllegalArgumentException ex) {
        }

        try {
            BusProvider.getInstance().asInterface(startBookUploadTimerListener);
        } catch (IllegalArgumentException ex) {
        }

        synchronized (this) {
            cancelDownloadStartTimer();
        }
    }


    /**
     * Asks for 20 items of the given page; passing this instance as sender lets
     * getBookListRequestListener pick out its own responses.
     */
    private void sendGetBooksListRequest(int page){
        BusProvider.getInstance().getDefaultImpl(new GetBooksListRequestEvent.Request(BooksSyncTimer.this,
                null,
                null,
                null,
                null,
                page,
                20,
                null,
                0L));
    }

    /**
     * Existing books keep their stored download, format and encryption flags, and new ones are
     * inserted. Errors on one entity are swallowed, so the rest of the page still runs. Example:
     * page 1 holds 20 books and one is requested but not downloaded. That book gets a
     * DownloadBookRequestEvent, page 2 is requested and the timer is rearmed. A page whose books
     * are all downloaded or unrequested does not schedule.
     */
    void handleGetBooksListRequest(BookshelfEntity[] entities, int page) {

        /* Prevent DB operations on UI thread
         * PERFORM ALL DATABASE OPERATIONS HERE!!!!
         */
        boolean doSchedule = true;

        if (entities != null) {
            doSchedule = false;
            for (BookshelfEntity entity : entities) {
                try {
                    BookshelfResponseEntity oldEntity = dbHelper.getBook(entity.getBookCopyID(), entity.getBookNumber());
                    if (oldEntity != null) {
                        entity.setDownloaded(oldEntity.isDownloaded());
                        entity.setBookFormat(oldEntity.getBookFormat());
                        entity.setIsEncrypted(oldEntity.isEncrypted());
                    } else {
                        dbHelper.addBook(entity);
                    }
                    if (entity.isRequestedForDownload() && !entity.isDownloaded()) {
                        doSchedule = true;
                        try {
                            BusProvider.getInstance().getDefaultImpl(new DownloadBookRequestEvent.Request(entity));
                        } catch (Exception e) {
                        }
                    }
                } catch (Exception e) {
                }
            }

            // An empty page ends the paging; a null array also ends it but keeps doSchedule true.
            if(entities.length > 0) {
                sendGetBooksListRequest(page + 1);
            }
        }

        if(doSchedule) {
            updateTimer();
        }

        // A page that needs no scheduling leaves a timer armed by an earlier page in place.
        mIsArmed = doSchedule || mIsArmed;
    }

    /**
     * Delay is 5 * 60 * 1000 = 300000 ms. The Timer fires once, so another request is scheduled
     * only when a later page or event calls this again.
     */
    private void updateTimer() {
        synchronized (this) {
            mIsArmed = true;

            // Request the books list again in 5 minutes while the timer stays armed
            mTask = new TimerTask() {
                @Override
                public void run() {
                    if (mIsArmed) {
                        sendGetBooksListRequest(1);
                    }
                }
            };

            cancelDownloadStartTimer();

            mDownloadStartTimer = new Timer();
            mDownloadStartTimer.schedule(mTask, 5 * 60 * 1000);
        }
    }

    /**
     * With no timer, cancel throws and the catch absorbs it, so the call does nothing.
     */
    private void cancelDownloadStartTimer(){
        try {
            mDownloadStartTimer.cancel();
            mDownloadStartTimer = null;
        }catch (Exception e){
        }
    }
}
