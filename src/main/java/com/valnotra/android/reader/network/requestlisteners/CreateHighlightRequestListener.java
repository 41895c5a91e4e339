/*
 * Turns a CreateHighlightRequestEvent.Request posted on the bus into a server call that stores a
 * new highlight, then posts a matching Response. afterInject sets the inherited listener field to
 * an anonymous subscriber, and its handler hands the work to executorService so the network call
 * runs off the posting thread. Inside the task, the event's isPDF flag picks one of two request
 * entities: a PDF one with page index and rectangle edges, or an EPUB one with chapter, start and
 * end indexes and offsets, and page positions. Each entity carries the device ID and a token built
 * from the current user's email. On any failure, including being offline, a cached-data row is
 * written and a failure Response is posted.
 */
package com.valnotra.android.reader.network.requestlisteners;

import com.valnotra.android.reader.Constants;
import com.valnotra.android.reader.bus.BusProvider;
import com.valnotra.android.reader.bus.events.requests.reader.CreateHighlightRequestEvent;
import com.valnotra.android.reader.db.ValnoTraDBHelper;
import com.valnotra.android.reader.db.structure.CachedDataTable;
import com.valnotra.android.reader.model.request.reader.CreateEpubHighlightRequestEntity;
import com.valnotra.android.reader.model.request.reader.CreatePDFHighlightRequestEntity;
import com.valnotra.android.reader.model.response.reader.BookHighlight;
import com.valnotra.android.reader.service.Preferences;
import com.valnotra.android.reader.utils.ValnotraUtils;
import com.valnotra.android.reader.utils.HttpUtils;

import o.Subscribe;
import o.AuthHelper;

public class CreateHighlightRequestListener extends BaseRequestListener {

    @Override
    public void afterInject() {
        // A new subscriber object is built on every afterInject call, so each rebind leaves the
        // listener field holding a fresh instance.
        listener = new Object() {
            @Subscribe
            public void createHighlightRequestHandler(final CreateHighlightRequestEvent.Request event) {
                try {
                    executorService.execute(new RequestListenerRunnable() {
                        @Override
                        public void run() {
                            super.run();
                            try {
                                // Being offline is turned into an exception so that it reaches the
                                // same catch block as REST errors, which caches the highlight's
                                // colID.
                                if (HttpUtils.isNetworkAvailable(context)) {
                                    BookHighlight bookHighlight;
                                    if (event.isPDF) {
                                        final CreatePDFHighlightRequestEntity entity =
                                                new CreatePDFHighlightRequestEntity(
                                                        ValnotraUtils.getDeviceID(context),
                                                        AuthHelper.createToken(context, Preferences.getInstance().getCurrentUserEmail()),
                                                        event.highlight.note,
                                                        event.highlight.text,
                                                        event.highlight.pageIndex,
                                                        event.highlight.posLeft,
                                                        event.highlight.posTop,
                                                        event.highlight.posRight,
                                                        event.highlight.posBottom);
                                        // The record returned by the server is used only for its
                                        // quote URL, which is copied just below.
                                        bookHighlight = restClient.createPDFHighlight(event.bookNumber, entity);
                                    } else {
                                        final CreateEpubHighlightRequestEntity entity =
                                                new CreateEpubHighlightRequestEntity(
                                                        ValnotraUtils.getDeviceID(context),
                                                        AuthHelper.createToken(context, Preferences.getInstance().getCurrentUserEmail()),
                                                        event.highlight.note,
                                                        event.highlight.text,
                                                        event.highlight.chapterIndex,
                                                        event.highlight.startIndex,
                                                        event.highlight.startOffset,
                                                        event.highlight.endIndex,
                                                        event.highlight.endOffset,
                                                        event.highlight.pagePositionInChapter,
                                                        event.highlight.pagePositionInBook);
                                        bookHighlight = restClient.createEpubHighlight(event.bookNumber, entity);
                                    }
                                    // The quote URL is written into the event's own highlight
                                    // object, and that same object goes into the Response, so the
                                    // sender's reference sees the new value too.
                                    event.highlight.quoteUrl = bookHighlight.getQuoteUrl();
                                    // The Response carries true and an empty message on success,
                                    // and the updated highlight.
                                    BusProvider.getInstance().post(new CreateHighlightRequestEvent.Response(event.sender, event.highlight.colID, event.bookNumber, true, event.highlight, ""));
                                } else {
                                    throw new Exception("Offline on createReaderHighlight");
                                }
                            } catch (Exception e) {
                                // The text built here from the exception becomes the failure
                                // message in the Response below.
                                String exceptionMsg = ValnotraUtils.extractRestExceptionInfo(TAG, e);

                                // The create is stored as a COMMENT_INSERT row keyed by book
                                // number and the highlight's colID, with 0 as the last argument.
                                // The failure Response that follows still reports false with a
                                // null highlight.
                                ValnoTraDBHelper.getInstance().insertCachedData(new CachedDataTable(Constants.MethodMode.COMMENT_INSERT, event.bookNumber, event.highlight.colID, 0));
                                BusProvider.getInstance().post(new CreateHighlightRequestEvent.Response(event.sender, event.highlight.colID, event.bookNumber, false, null, exceptionMsg));
                            }
                        }
                    });
                } catch (Exception e) {
                    // This is reached only if execute itself throws, so the task never ran. Here
                    // the raw exception message is reported and, unlike the in-task path, no
                    // cached-data row is written.
                    BusProvider.getInstance().post(new CreateHighlightRequestEvent.Response(event.sender, event.highlight.colID, event.bookNumber, false, null, e.getMessage()));
                }
            }
        };
    }
}
