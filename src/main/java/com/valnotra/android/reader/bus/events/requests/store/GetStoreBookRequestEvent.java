/*
 * Asks to get a store book, either the full book or a sample depending on the sample flag. The
 * Response answers with a Result value and a message instead of a success boolean. The sample flag
 * travels in both Request and Response, so a receiver can tell which kind of request an answer
 * concerns.
 */
package com.valnotra.android.reader.bus.events.requests.store;

import com.valnotra.android.reader.bus.events.requests.BaseRequestEvent;
import com.valnotra.android.reader.model.response.library.LibraryBookEntity;

public class GetStoreBookRequestEvent
        extends BaseRequestEvent {
    public GetStoreBookRequestEvent(OnResendRequestListener onResendRequestListener) {
        super(onResendRequestListener);
    }

    public static class Request
            extends BaseRequestEvent.Request {
        public final LibraryBookEntity bookItem;
        public final boolean sample;

        public Request(Class<?> requester, LibraryBookEntity bookItem, boolean sample) {
            super(requester);
            this.bookItem = bookItem;
            this.sample = sample;
        }
    }

    public static class Response
            extends BaseRequestEvent.Response {
        public final Result result;
        public final String message;
        public final boolean sample;

        public Response(Class<?> requester, Result result, String message, boolean sample, long timestamp) {
            super(requester, timestamp);
            this.result = result;
            this.message = message;
            this.sample = sample;
        }
    }

    /**
     * This is the outcome carried by Response.result in place of a success flag. Code that
     * switches on it must cover each of these three constants.
     */
    public enum Result {
        ERROR, PAYMENT_METHOD_REQUIRED, CONFIRMATION_REQUIRED
    }
}
