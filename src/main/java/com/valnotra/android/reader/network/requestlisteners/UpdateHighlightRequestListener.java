/*
 * Changes the note of an existing server highlight in answer to an
 * UpdateHighlightRequestEvent.Request and reports the outcome as a Response on the bus. The work
 * runs on executorService. It downloads the book's highlights, finds the first that matches the
 * local one with the PDF or EPUB matcher chosen by isPDF, and sends the update with that server
 * ID. No local database row is changed on success. Offline or REST failures write a COMMENT_UPDATE
 * cached-data row and post a failure Response.
 */
package com.valnotra.android.reader.network.requestlisteners;

import com.valnotra.android.reader.Constants;
import com.valnotra.android.reader.bus.BusProvider;
import com.valnotra.android.reader.bus.events.requests.reader.UpdateHighlightRequestEvent;
import com.valnotra.android.reader.db.ValnoTraDBHelper;
import com.valnotra.android.reader.db.structure.CachedDataTable;
import com.valnotra.android.reader.model.request.reader.UpdateHighlightRequestEntity;
import com.valnotra.android.reader.model.response.reader.BookHighlight;
import com.valnotra.android.reader.service.Preferences;
import com.valnotra.android.reader.utils.ValnotraUtils;
import com.valnotra.android.reader.utils.HttpUtils;

import o.Subscribe;
import o.AuthHelper;

public class UpdateHighlightRequestListener extends BaseRequestListener {

    @Override
    public void afterInject() {
        listener = new Object() {
            @Subscribe
            public void updateHighlightRequestHandler(final UpdateHighlightRequestEvent.Request event) {
                try {
                    executorService.execute(new RequestListenerRunnable() {
                        @Override
                        public void run() {
                            super.run();
                            try {
                                if (HttpUtils.isNetworkAvailable(context)) {
                                    // -1 means no match, so a server ID of -1 would be read as not
                                    // found.
                                    int remoteIndex = -1;
                                    BookHighlight[] content = restClient.getHighlights(event.bookNumber, ValnotraUtils.getDeviceID(context), AuthHelper.createToken(context, Preferences.getInstance().getCurrentUserEmail()));
                                    // Matching stops at the first hit, so when duplicates match,
                                    // only the earliest in server order is updated.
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
                                        // bookNumber and remoteIndex go both into the call and
                                        // into the entity. Only the note is sent as content, so
                                        // changes to text or position are not passed to the server
                                        // here.
                                        restClient.updateHighlight(event.bookNumber, remoteIndex, new UpdateHighlightRequestEntity(event.bookNumber, remoteIndex, ValnotraUtils.getDeviceID(context), AuthHelper.createToken(context, Preferences.getInstance().getCurrentUserEmail()), event.highlight.note));
                                        BusProvider.getInstance().post(new UpdateHighlightRequestEvent.Response(event.sender, event.highlight.colID, event.bookNumber, true, ""));
                                    } else {
                                        // A missing match is reported as a failure without
                                        // caching, so nothing is queued for a later attempt.
                                        BusProvider.getInstance().post(new UpdateHighlightRequestEvent.Response(event.sender, event.highlight.colID, event.bookNumber, false, "Update comment failed"));
                                    }
                                } else {
                                    // Throwing here routes the offline case into the catch below,
                                    // which caches the update by colID.
                                    throw new Exception("Offline on updateReaderHighlight");
                                }
                            } catch (Exception e) {
                                String exceptionMsg = ValnotraUtils.extractRestExceptionInfo(TAG, e);

                                // This queues a COMMENT_UPDATE row for the book and the
                                // highlight's colID, with 0 as the last argument, before the
                                // failure is posted.
                                ValnoTraDBHelper.getInstance().insertCachedData(new CachedDataTable(Constants.MethodMode.COMMENT_UPDATE, event.bookNumber, event.highlight.colID, 0));
                                BusProvider.getInstance().post(new UpdateHighlightRequestEvent.Response(event.sender, event.highlight.colID, event.bookNumber, false, exceptionMsg));
                            }
                        }
                    });
                } catch (Exception e) {
                    // This is reached only if execute itself throws. The task never ran, so no
                    // cached-data row is written.
                    BusProvider.getInstance().post(new UpdateHighlightRequestEvent.Response(event.sender, event.highlight.colID, event.bookNumber, false, e.getMessage()));
                }
            }
        };
    }

}
