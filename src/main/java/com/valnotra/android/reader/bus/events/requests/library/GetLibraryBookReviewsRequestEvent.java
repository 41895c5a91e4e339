/*
 * Request/response pair on BaseRequestEvent for the reviews of a book in a library. It has the
 * same shape as the comments event: whole LibraryEntity and LibraryBookEntity objects in the
 * request, and a BookReviewEntity array, success flag and message in the response. The request
 * timestamp is passed to the base response.
 */
package com.valnotra.android.reader.bus.events.requests.library;

import com.valnotra.android.reader.bus.events.requests.BaseRequestEvent;
import com.valnotra.android.reader.model.response.library.BookReviewEntity;
import com.valnotra.android.reader.model.response.library.LibraryBookEntity;
import com.valnotra.android.reader.model.response.library.LibraryEntity;
import com.valnotra.android.reader.utils.ValnotraUtils;

public class GetLibraryBookReviewsRequestEvent extends BaseRequestEvent {

    public GetLibraryBookReviewsRequestEvent(OnResendRequestListener onResendRequestListener) {
        super(onResendRequestListener);
    }

    public static class Request extends BaseRequestEvent.Request {

        public final LibraryEntity library;
        public final LibraryBookEntity book;

        public Request(Class<?> senderClass, LibraryEntity library, LibraryBookEntity book) {
            super(senderClass);
            this.library = library;
            this.book = book;
        }
    }

    public static class Response extends BaseRequestEvent.Response {

        public final BookReviewEntity[] reviews;
        public final boolean success;
        public final String message;

        public Response(Class<?> senderClass, BookReviewEntity[] reviews, boolean success, String message, long requestTimestamp) {
            super(senderClass, requestTimestamp);
            this.reviews = reviews;
            this.success = success;
            // message goes through getStringClone, while reviews keeps the caller's array
            // reference.
            this.message = ValnotraUtils.getStringClone(message);
        }
    }
}
