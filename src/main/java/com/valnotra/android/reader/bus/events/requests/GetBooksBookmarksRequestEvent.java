/*
 * Request/response pair built on BaseRequestEvent for the bookmark entries of one book. The
 * request names the sender class and the book number, and the response returns the sender class,
 * an entity array and the request time.
 */
package com.valnotra.android.reader.bus.events.requests;

import com.valnotra.android.reader.model.response.bookshelf.BookshelfResponseEntity;

public class GetBooksBookmarksRequestEvent extends BaseRequestEvent {

    public GetBooksBookmarksRequestEvent(OnResendRequestListener onResendRequestlistener) {
        super(onResendRequestlistener);
    }

    public static class Request extends BaseRequestEvent.Request {

        public final int bookNumber;

        public Request(Class<?> senderClass, int bookNumber) {
            super(senderClass);
            this.bookNumber = bookNumber;
        }
    }

    public static class Response extends BaseRequestEvent.Response {
        /**
         * Not final, unlike the request's bookNumber, so it can be reassigned after construction.
         */
        public BookshelfResponseEntity[] entities;

        public Response(Class<?> senderClass, BookshelfResponseEntity[] entities, long requestTime) {
            super(senderClass, requestTime);
            this.entities = entities;
        }
    }
}
