/*
 * init() builds a listener object whose two annotated handlers take book-update request events and
 * run the REST call on executorService, so the work leaves the caller's thread. booksRestClient
 * and context must be set before init() runs and before any handler fires; BooksRequestListener_
 * assigns them first. Neither handler posts a response event or catches exceptions.
 */
package com.valnotra.android.reader.network.requestlisteners;

import android.text.TextUtils;

import com.valnotra.android.reader.bus.events.requests.bookshelf.BulkUpdateBooksRequestEvent;
import com.valnotra.android.reader.bus.events.requests.bookshelf.UpdateBookRequestEvent;
import com.valnotra.android.reader.db.ValnoTraDBHelper;
import com.valnotra.android.reader.model.request.bookshelf.UpdateBookRequestEntity;
import com.valnotra.android.reader.model.response.bookshelf.VirtualBookshelfEntity;
import com.valnotra.android.reader.network.restclients.BooksRestClient;
import com.valnotra.android.reader.service.Preferences;
import com.valnotra.android.reader.utils.ValnotraUtils;

import java.util.ArrayList;
import java.util.List;

import o.chooseSubject;
import o.waitForCancelFinishedLocked;

public class BooksRequestListener
    extends BaseRequestListener
{

    BooksRestClient booksRestClient;

    void init() {
        listener = new Object() {
            @waitForCancelFinishedLocked
            public void updateBookRequestHandler(final UpdateBookRequestEvent.Request event) {
                executorService.execute(new RequestListenerRunnable() {
                    @Override
                    public void run() {
                        super.run();

                        // get list of bookshelves for book
                        List<VirtualBookshelfEntity> bookshelvesForBook = ValnoTraDBHelper.getInstance()
                            .fetchBookshelvesByBook(event.book
                                .getBookCopyID());
                        // Shelves with no remote id are left out because the server has no id to
                        // match. Remote ids 7 and 12 are joined below into "7,12".
                        List<String> bookshelfIDs = new ArrayList<>();
                        // get remote ids for bookshelves
                        for (VirtualBookshelfEntity bookshelf : bookshelvesForBook) {
                            if (bookshelf.getRemoteId() != null) {
                                bookshelfIDs.add(bookshelf.getRemoteId().toString());
                            }
                        }
                        // create request and call update book
                        UpdateBookRequestEntity requestEntity = new UpdateBookRequestEntity(TextUtils.join(",",
                            bookshelfIDs));
                        // The server call is addressed by the book number, while the shelf lookup
                        // above used the book copy ID. The device ID and the value
                        // chooseSubject.RemoteActionCompatParcelizer derives from the current user
                        // id go with the request, and the result is discarded.
                        booksRestClient.updateBook(event.book.getBookNumber(),
                            ValnotraUtils.getDeviceID(context),
                            chooseSubject.RemoteActionCompatParcelizer(context, Preferences.getInstance()
                                .getCurrentUserId()), requestEntity);
                    }
                });
            }

            @waitForCancelFinishedLocked
            public void bulkUpdateBooksRequestHandler(final BulkUpdateBooksRequestEvent.Request event) {
                executorService.execute(new RequestListenerRunnable() {
                    @Override
                    public void run() {
                        super.run();
                        // The request entity from the event is sent as built, with the same device
                        // and user values as a single-book update.
                        booksRestClient.bulkUpdate(ValnotraUtils.getDeviceID(context),
                            chooseSubject.RemoteActionCompatParcelizer(context, Preferences.getInstance()
                                .getCurrentUserId()),
                            event.requestEntity);
                    }
                });
            }
        };
    }

}
