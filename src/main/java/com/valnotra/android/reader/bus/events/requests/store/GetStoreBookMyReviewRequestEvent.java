/*
 * Requests a single review for a store book identified by an int bookId rather than a
 * LibraryBookEntity. The Response answers with success, one BookReviewEntity and a message. The
 * requester and a timestamp are handed to the BaseRequestEvent types.
 */
package com.valnotra.android.reader.bus.events.requests.store;

import com.valnotra.android.reader.bus.events.requests.BaseRequestEvent;
import com.valnotra.android.reader.model.response.library.BookReviewEntity;

public class GetStoreBookMyReviewRequestEvent
        extends BaseRequestEvent {
    public GetStoreBookMyReviewRequestEvent(OnResendRequestListener onResendRequestListener) {
        super(onResendRequestListener);
    }

    public static class Request
            extends BaseRequestEvent.Request {
        public final int bookId;

        public Request(Class<?> requester, int bookId) {
            super(requester);
            this.bookId = bookId;
        }
    }

    public static class Response
            extends BaseRequestEvent.Response {
        public final boolean success;
        public final BookReviewEntity review;
        public final String message;

        public Response
                (Class<?> requester, boolean success, BookReviewEntity review, String message, long timestamp) {
            super(requester, timestamp);
            this.success = success;
            this.review = review;
            // The message is stored as passed, without the ValnotraUtils.getStringClone step that
            // the categories and reviews responses use.
            this.message = message;
        }
    }
}
