/*
 * Fetches the reviews of one store book. The Request holds the book. The Response carries a
 * BookReviewEntity array, the success flag, and a message run through
 * ValnotraUtils.getStringClone, together with the requester and a timestamp for the base class.
 */
package com.valnotra.android.reader.bus.events.requests.store;

import com.valnotra.android.reader.bus.events.requests.BaseRequestEvent;
import com.valnotra.android.reader.model.response.library.BookReviewEntity;
import com.valnotra.android.reader.model.response.library.LibraryBookEntity;
import com.valnotra.android.reader.utils.ValnotraUtils;

public class GetStoreBookReviewsRequestEvent
        extends BaseRequestEvent {
    public GetStoreBookReviewsRequestEvent(OnResendRequestListener onResendRequestListener) {
        super(onResendRequestListener);
    }

    public static class Request
            extends BaseRequestEvent.Request {
        public final LibraryBookEntity book;

        public Request(Class<?> requester, LibraryBookEntity book) {
            super(requester);
            this.book = book;
        }
    }

    public static class Response
            extends BaseRequestEvent.Response {
        public final BookReviewEntity[] reviews;
        public final boolean success;
        public final String message;

        public Response(Class<?> requester, BookReviewEntity[] reviews, boolean success, String message, long timestamp) {
            super(requester, timestamp);
            // The array is stored by reference, so later edits to it by the sender are seen
            // through this field.
            this.reviews = reviews;
            this.success = success;
            this.message = ValnotraUtils.getStringClone(message);
        }
    }
}
