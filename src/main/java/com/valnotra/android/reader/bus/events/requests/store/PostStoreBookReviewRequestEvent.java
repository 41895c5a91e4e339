/*
 * Posts a rated review of a store book. The Request carries the book, an int rating and the text.
 * The Response returns success, one BookReviewEntity and a message. It mirrors
 * PostLibraryBookReviewRequestEvent, except that its Request has no library field.
 */
package com.valnotra.android.reader.bus.events.requests.store;

import com.valnotra.android.reader.bus.events.requests.BaseRequestEvent;
import com.valnotra.android.reader.model.response.library.BookReviewEntity;
import com.valnotra.android.reader.model.response.library.LibraryBookEntity;
import com.valnotra.android.reader.utils.ValnotraUtils;

public class PostStoreBookReviewRequestEvent
        extends BaseRequestEvent {
    public PostStoreBookReviewRequestEvent(OnResendRequestListener onResendRequestListener) {
        super(onResendRequestListener);
    }

    public static class Request
            extends BaseRequestEvent.Request {
        public final LibraryBookEntity book;
        public final int rating;
        public final String text;

        public Request(Class<?> requester, LibraryBookEntity book, int rating, String text) {
            super(requester);
            this.book = book;
            this.rating = rating;
            // The text goes through ValnotraUtils.getStringClone. The rating above is stored
            // without any range check.
            this.text = ValnotraUtils.getStringClone(text);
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
            this.message = message;
        }
    }
}
