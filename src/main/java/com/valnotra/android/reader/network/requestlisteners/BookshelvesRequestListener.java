/*
 * Two-way bookshelf sync that runs on executorService when a sync request event arrives. A first
 * pass over the local shelves pushes local creates and deletes to the server and keys the
 * remaining synced shelves by remote id. The remote list is fetched only after that pass, so it
 * already includes the new shelves and lacks the deleted ones. A second pass pushes the name of
 * each local shelf that is newer than its remote copy, and the fetched list is then sent back in
 * the response event. Any exception ends the sync where it happened, and no response is posted.
 */
package com.valnotra.android.reader.network.requestlisteners;

import android.util.SparseArray;

import com.valnotra.android.reader.bus.BusProvider;
import com.valnotra.android.reader.bus.events.requests.SyncBookshelvesRequestEvent;
import com.valnotra.android.reader.db.ValnoTraDBHelper;
import com.valnotra.android.reader.model.request.bookshelf.BookshelfRequestEntity;
import com.valnotra.android.reader.model.response.bookshelf.VirtualBookshelfEntity;
import com.valnotra.android.reader.network.restclients.BookshelvesRestClient;
import com.valnotra.android.reader.service.Preferences;
import com.valnotra.android.reader.utils.ValnotraUtils;

import java.util.List;

import o.chooseSubject;
import o.waitForCancelFinishedLocked;

public class BookshelvesRequestListener
    extends BaseRequestListener
{

    /**
     * Assigned by BookshelvesRequestListener_ before init() builds the handler.
     */
    BookshelvesRestClient bookshelvesRestClient;

    void init() {
        listener = new Object() {
            @waitForCancelFinishedLocked
            public void syncBookshelvesRequestHandler(final SyncBookshelvesRequestEvent.Request event) {
                // The whole sync runs inside one executor task, so the handler itself returns at
                // once.
                executorService.execute(new RequestListenerRunnable() {
                    @Override
                    public void run() {
                        super.run();

                        try {
                            ValnoTraDBHelper fusionDBHelper = ValnoTraDBHelper.getInstance();

                            // collection of bookshelves keyed by remote id
                            SparseArray<VirtualBookshelfEntity> bookshelvesMap = new SparseArray<>();

                            // get local bookshelves and perform requests
                            List<VirtualBookshelfEntity> localBookshelves = fusionDBHelper
                                .fetchBookshelves();
                            // Each local shelf takes exactly one branch. A shelf with no remote id
                            // that also has deletedAt set is only removed locally. A created shelf
                            // keeps its local id and is keyed by its new remote id.
                            for (VirtualBookshelfEntity bookshelf : localBookshelves) {
                                // special case: bookshelf deleted before it reached the server
                                if (bookshelf.getRemoteId() == null && bookshelf.getDeletedAt() != null) {
                                    // No server call is needed, because the server never received
                                    // this shelf.
                                    fusionDBHelper.deleteBookshelf(bookshelf);
                                }
                                // special case: bookshelf not created on server
                                else if (bookshelf.getRemoteId() == null) {
                                    // create bookshelf request
                                    BookshelfRequestEntity requestEntity = new BookshelfRequestEntity(bookshelf
                                        .getName());
                                    // perform create
                                    VirtualBookshelfEntity createdBookshelf
                                        = bookshelvesRestClient
                                        .createBookshelf(ValnotraUtils.getDeviceID(context),
                                            chooseSubject.RemoteActionCompatParcelizer(context,
                                                Preferences.getInstance()
                                                    .getCurrentUserId()),
                                            requestEntity
                                        );
                                    // keep the local bookshelf id
                                    createdBookshelf.setId(bookshelf.getId());
                                    // update locally
                                    fusionDBHelper.updateBookshelf(createdBookshelf);
                                    // add to list
                                    bookshelvesMap.put(createdBookshelf.getRemoteId(), createdBookshelf);
                                }
                                // special case: bookshelf marked as deleted
                                else if (bookshelf.getDeletedAt() != null) {
                                    // The server delete comes first. If it throws, the local row
                                    // survives, and the next sync meets it again as a deleted
                                    // shelf that has a remote id.
                                    bookshelvesRestClient.deleteBookshelf(bookshelf.getRemoteId(),
                                        ValnotraUtils.getDeviceID(context),
                                        chooseSubject.RemoteActionCompatParcelizer(context, Preferences.getInstance()
                                            .getCurrentUserId()));
                                    fusionDBHelper.deleteBookshelf(bookshelf);
                                } else {
                                    // Synced, undeleted shelves are only keyed here so the second
                                    // pass can compare timestamps. A shelf created above is
                                    // already in the map under its new remote id.
                                    bookshelvesMap.put(bookshelf.getRemoteId(), bookshelf);
                                }
                            }

                            // perform fetch
                            List<VirtualBookshelfEntity> remoteBookshelves = bookshelvesRestClient
                                .fetchBookshelves(ValnotraUtils.getDeviceID(context),
                                    chooseSubject.RemoteActionCompatParcelizer(context, Preferences.getInstance()
                                        .getCurrentUserId()));
                            // Remote shelves with no local match are not pushed. A remote copy
                            // newer than the local one is not written to the database here; the
                            // caller receives it in the response.
                            for (VirtualBookshelfEntity remote : remoteBookshelves) {
                                // if local bookshelf is more recent than remote, update remote
                                VirtualBookshelfEntity localBookshelf = bookshelvesMap.get(remote
                                    .getRemoteId());
                                // A compareTo result above 0 means the local updatedAt is strictly
                                // later. Equal values send nothing, and only the name goes in the
                                // request.
                                if (localBookshelf != null && localBookshelf.getUpdatedAt()
                                    .compareTo
                                            (remote.getUpdatedAt()) > 0) {
                                    BookshelfRequestEntity requestEntity = new BookshelfRequestEntity(
                                        localBookshelf.getName());
                                    bookshelvesRestClient.updateBookshelf(remote.getRemoteId(),
                                        ValnotraUtils.getDeviceID(context),
                                        chooseSubject.RemoteActionCompatParcelizer(context, Preferences.getInstance()
                                            .getCurrentUserId()),
                                        requestEntity);
                                }
                            }

                            // The response echoes event.sender and event.sentTS beside the fetched
                            // remote list.
                            BusProvider.getInstance()
                                .getDefaultImpl(new SyncBookshelvesRequestEvent.Response(event.sender,
                                    remoteBookshelves, event.sentTS));
                        } catch (Exception ex) {
                            // The message is read and dropped, and nothing is posted. Database
                            // changes made before the failure stay in place.
                            ex.getMessage();
                        }
                    }
                });
            }
        };
    }
}
