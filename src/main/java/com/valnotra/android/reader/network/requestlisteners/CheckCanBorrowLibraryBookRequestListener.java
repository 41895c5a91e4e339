/*
 * Asks the server, on executorService, whether a library book can be borrowed, and answers with a
 * CheckCanBorrowBookRequestEvent.Response. afterInject() builds the listener object and must run
 * after the REST client and context are set. A successful call posts success true with the
 * server's canBorrow flag and message. A failure in the call, or in handing the task to the
 * executor, is reported to Crashlytics and posts success false with canBorrow false.
 */
package com.valnotra.android.reader.network.requestlisteners;

import com.valnotra.android.reader.bus.BusProvider;
import com.valnotra.android.reader.bus.events.requests.library.CheckCanBorrowBookRequestEvent;
import com.valnotra.android.reader.model.response.library.CheckCanBorrowLibraryBookEntity;
import com.valnotra.android.reader.network.restclients.CheckCanBorrowLibraryBookRestClient;
import com.valnotra.android.reader.service.Preferences;
import com.valnotra.android.reader.utils.ValnotraUtils;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import o.chooseSubject;
import o.waitForCancelFinishedLocked;

public class CheckCanBorrowLibraryBookRequestListener
    extends BaseRequestListener
{

    /**
     * Protected, and set by CheckCanBorrowLibraryBookRequestListener_ before afterInject() runs.
     */
    protected CheckCanBorrowLibraryBookRestClient checkCanBorrowLibraryBookRestClient;

    public void afterInject() {

        listener = new Object() {
            @waitForCancelFinishedLocked
            public void checkCanBorrowLibraryBookRequestHandler(final CheckCanBorrowBookRequestEvent
                .Request event) {

                try {
                    // The outer try guards only this hand-off. Exceptions inside the task happen
                    // on another thread after execute() returns, so the inner try catches them.
                    executorService.execute(new RequestListenerRunnable() {
                        @Override
                        public void run() {
                            super.run();
                            try {
                                CheckCanBorrowLibraryBookEntity borrowBook = checkCanBorrowLibraryBookRestClient.borrowLibraryBook(
                                    event.librarySlug,
                                    event.bookID,
                                    ValnotraUtils.getDeviceID(context),
                                    chooseSubject.RemoteActionCompatParcelizer(context, Preferences.getInstance()
                                        .getCurrentUserId()));
                                // The true argument marks a completed call, and
                                // borrowBook.canBorrow() and getMessage() carry the server's
                                // answer.
                                BusProvider.getInstance()
                                    .getDefaultImpl(new CheckCanBorrowBookRequestEvent.Response(event
                                        .sender, true, event.librarySlug, event.bookID, borrowBook
                                        .canBorrow(), borrowBook.getMessage(), event.sentTS));
                            } catch (Exception ex) {
                                ex.getMessage();
                                // Crash reporting sits in its own try, so a failure there cannot
                                // stop the failure response below.
                                try {
                                    FirebaseCrashlytics.getInstance().setCustomKey("wait_dialog_code", 0);
                                    FirebaseCrashlytics.getInstance().recordException(ex);
                                    ex.getMessage();
                                } catch (Throwable throwable) {
                                    throwable.getMessage();
                                }
                                // Unlike the outer catch, this reply takes its message from
                                // extractRestExceptionInfo rather than from ex.getMessage().
                                String restExceptionInfo = ValnotraUtils.extractRestExceptionInfo
                                    (TAG, ex);
                                BusProvider.getInstance()
                                    .getDefaultImpl(new CheckCanBorrowBookRequestEvent.Response(event
                                        .sender, false, event.librarySlug, event.bookID,
                                        false, restExceptionInfo, event.sentTS));
                            }
                        }
                    });

                } catch (Exception ex) {
                    ex.getMessage();
                    try {
                        FirebaseCrashlytics.getInstance().setCustomKey("wait_dialog_code", 0);
                        FirebaseCrashlytics.getInstance().recordException(ex);
                        ex.getMessage();
                    } catch (Throwable throwable) {
                        throwable.getMessage();
                    }
                    // Runs on the calling thread and uses the raw exception message.
                    BusProvider.getInstance()
                        .getDefaultImpl(new CheckCanBorrowBookRequestEvent.Response(event.sender,
                            false, event.librarySlug, event.bookID, false, ex.getMessage(),
                            event.sentTS));
                }
            }
        };
    }


}
