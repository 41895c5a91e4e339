/*
 * Pairs a request for a book's reading position with its response. Unlike the
 * BaseRequestEvent-based events, both classes carry their own plain Object sender and long ts. The
 * Response repeats bookNumber, which lets a receiver pair it with the request it answers.
 */
package com.valnotra.android.reader.bus.events.requests.reader;

import com.valnotra.android.reader.model.response.bookshelf.BookshelfEntityReadingPosition;

public class GetBookReadingPositionRequest
        extends Object {
    public static class Request {
        public final Object sender;
        public final int bookNumber;
        public final long ts;

        public Request(Object sender, int bookNumber, long ts) {
            super();
            this.sender = sender;
            this.bookNumber = bookNumber;
            this.ts = ts;
        }
    }

    public static class Response {
        public final Object sender;
        public final boolean success;
        /**
         * Nothing here ties readingPosition to success, and both are stored exactly as passed.
         */
        public final BookshelfEntityReadingPosition readingPosition;
        public final String message;
        public final long ts;
        public final int bookNumber;

        public Response
                (Object sender, boolean success, BookshelfEntityReadingPosition readingPosition, String message, long ts, int
                        bookNumber) {
            super();
            this.sender = sender;
            this.success = success;
            this.readingPosition = readingPosition;
            this.message = message;
            this.ts = ts;
            this.bookNumber = bookNumber;
        }
    }
}
