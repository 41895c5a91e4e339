/*
 * Request/response pair on BaseRequestEvent for a single review of one library book. The request
 * names the library entity and an int book id. The response holds success, one BookReviewEntity
 * and a message, plus the request timestamp given to the base response.
 */
package com.valnotra.android.reader.bus.events.requests.library;

import com.valnotra.android.reader.bus.events.requests.BaseRequestEvent;
import com.valnotra.android.reader.model.response.library.BookReviewEntity;
import com.valnotra.android.reader.model.response.library.LibraryEntity;

public class GetLibraryBookMyReviewRequestEvent extends BaseRequestEvent {

    public GetLibraryBookMyReviewRequestEvent(OnResendRequestListener onResendRequestListener) {
        super(onResendRequestListener);
    }

    public static class Request extends BaseRequestEvent.Request {

        public final LibraryEntity library;
        public final int bookId;

        public Request(Class<?> senderClass, LibraryEntity library, int bookId) {
            super(senderClass);
            this.library = library;
            this.bookId = bookId;
        }
    }

    public static class Response extends BaseRequestEvent.Response {

        public final boolean success;
        public final BookReviewEntity review;
        public final String message;

        public Response(Class<?> senderClass, boolean success, BookReviewEntity review, String message, long requestTimestamp) {
            super(senderClass, requestTimestamp);
            this.success = success;
            this.review = review;
            // message is assigned directly, unlike the review-list response, which passes it
            // through getStringClone.
            this.message = message;
        }
    }
}
