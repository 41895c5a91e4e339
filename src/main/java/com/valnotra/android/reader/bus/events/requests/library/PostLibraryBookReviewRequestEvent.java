/*
 * Carries a review post for a book in a library as a pair of immutable messages. The Request holds
 * the library, the book, an int rating and the review text. The Response returns a success flag,
 * one BookReviewEntity and a message. Both nest inside a BaseRequestEvent subclass that is built
 * with an OnResendRequestListener, and both pass their requester class up to the base types, with
 * the Response also passing a timestamp.
 */
package com.valnotra.android.reader.bus.events.requests.library;

import com.valnotra.android.reader.bus.events.requests.BaseRequestEvent;
import com.valnotra.android.reader.model.response.library.BookReviewEntity;
import com.valnotra.android.reader.model.response.library.LibraryBookEntity;
import com.valnotra.android.reader.model.response.library.LibraryEntity;
import com.valnotra.android.reader.utils.ValnotraUtils;

public class PostLibraryBookReviewRequestEvent
        extends BaseRequestEvent {
    public PostLibraryBookReviewRequestEvent(OnResendRequestListener onResendRequestListener) {
        super(onResendRequestListener);
    }

    public static class Request
            extends BaseRequestEvent.Request {
        public final LibraryEntity library;
        public final LibraryBookEntity book;
        /**
         * The rating is stored as given, with no range check in this class.
         */
        public final int rating;
        public final String text;

        public Request(Class<?> requester, LibraryEntity library, LibraryBookEntity book, int rating, String text) {
            super(requester);
            this.library = library;
            this.book = book;
            this.rating = rating;
            // The text is stored as returned by ValnotraUtils.getStringClone, while
            // Response.message below is stored exactly as passed.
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
