/*
 * Deletes a highlight on the server in answer to a DeleteHighlightRequestEvent.Request and reports
 * the outcome as a Response on the bus. The delete call takes the server's numeric ID, so the
 * background task first downloads every highlight of the book. It then picks the first one that
 * matches the local highlight, using the PDF or EPUB matcher according to isPDF. The local row is
 * removed by colID only after the remote delete returns. Offline or REST failures write a
 * COMMENT_DELETE cached-data row and post a failure Response.
 */
package com.valnotra.android.reader.network.requestlisteners;

import com.valnotra.android.reader.Constants;
import com.valnotra.android.reader.bus.BusProvider;
import com.valnotra.android.reader.bus.events.requests.reader.DeleteHighlightRequestEvent;
import com.valnotra.android.reader.db.ValnoTraDBHelper;
import com.valnotra.android.reader.db.structure.CachedDataTable;
import com.valnotra.android.reader.model.request.bookshelf.BaseRequestEntity;
import com.valnotra.android.reader.model.response.reader.BookHighlight;
import com.valnotra.android.reader.service.Preferences;
import com.valnotra.android.reader.utils.ValnotraUtils;
import com.valnotra.android.reader.utils.HttpUtils;

import o.Subscribe;
import o.AuthHelper;

public class DeleteHighlightRequestListener extends BaseRequestListener {

    @Override
    public void afterInject() {
        listener = new Object() {
            @Subscribe
            public void deleteHighlightRequestHandler(final DeleteHighlightRequestEvent.Request event) {
                try {
                    executorService.execute(new RequestListenerRunnable() {
                        @Override
                        public void run() {
                            super.run();
                            // This is fetched before the try so that the catch block can use it to
                            // cache the pending delete.
                            ValnoTraDBHelper dbHelper = ValnoTraDBHelper.getInstance();
                            try {
                                if (HttpUtils.isNetworkAvailable(context)) {
                                    // -1 means no match, so a server highlight whose getId()
                                    // returned -1 would be treated as not found.
                                    int remoteIndex = -1;
                                    BookHighlight[] content = restClient.getHighlights(event.bookNumber, ValnotraUtils.getDeviceID(context), AuthHelper.createToken(context, Preferences.getInstance().getCurrentUserEmail()));
                                    // The loop stops at the first match. If the server lists two
                                    // highlights that both match, only the first in server order
                                    // is deleted.
                                    for (BookHighlight highlight : content) {
                                        if (
                                                event.isPDF ?
                                                        event.highlight.matchesToPDFBookHighlight(highlight) :
                                                        event.highlight.matchesToEpubBookHighlight(highlight)
                                                ) {
                                            remoteIndex = highlight.getId();
                                            break;
                                        }
                                    }
                                    if (remoteIndex != -1) {
                                        restClient.deleteHighlight(event.bookNumber, remoteIndex, new BaseRequestEntity(ValnotraUtils.getDeviceID(context), AuthHelper.createToken(context, Preferences.getInstance().getCurrentUserEmail())));
                                        // This runs only if deleteHighlight returned without
                                        // throwing. If it throws, the catch caches the delete and
                                        // the local row stays.
                                        dbHelper.deleteHighlightByCode(event.highlight.colID);
                                        BusProvider.getInstance().post(new DeleteHighlightRequestEvent.Response(event.sender, event.highlight.colID, event.bookNumber, true, ""));
                                    } else {
                                        // When no match is found, the failure is reported without
                                        // a cached-data row, for example when the highlight is
                                        // already gone from the server list.
                                        BusProvider.getInstance().post(new DeleteHighlightRequestEvent.Response(event.sender, event.highlight.colID, event.bookNumber, false, "Delete comment failed"));
                                    }
                                } else {
                                    throw new Exception("Offline on deleteReaderHighlight");
                                }
                            } catch (Exception e) {
                                String exceptionMsg = ValnotraUtils.extractRestExceptionInfo(TAG, e);

                                // Offline and REST errors, including a failing getHighlights call,
                                // all land here and queue a COMMENT_DELETE for this book and
                                // colID.
                                dbHelper.insertCachedData(new CachedDataTable(Constants.MethodMode.COMMENT_DELETE, event.bookNumber, event.highlight.colID, 0));
                                BusProvider.getInstance().post(new DeleteHighlightRequestEvent.Response(event.sender, event.highlight.colID, event.bookNumber, false, exceptionMsg));
                            }
                        }
                    });
                } catch (Exception e) {
                    // This is reached only when execute itself throws. The raw message is posted,
                    // and nothing is cached or deleted.
                    BusProvider.getInstance().post(new DeleteHighlightRequestEvent.Response(event.sender, event.highlight.colID, event.bookNumber, false, e.getMessage()));
                }
            }
        };
    }

}
