/*
 * Moves a store book, or its sample when sample is true, onto the bookshelf. Both classes are
 * plain objects with no requester or timestamp. The Response echoes the book item and the sample
 * flag and adds a sampleIsAlreadyOnBookshelf flag next to success.
 */
package com.valnotra.android.reader.bus.events.requests.store;

import com.valnotra.android.reader.model.response.library.LibraryBookEntity;

public class TransferBookFromStoreToBookshelfRequestEvent
        extends Object {
    public static class Request {
        public final LibraryBookEntity bookItem;
        public final boolean sample;

        public Request(LibraryBookEntity bookItem, boolean sample) {
            super();
            this.bookItem = bookItem;
            this.sample = sample;
        }
    }

    public static class Response {
        public final boolean success;
        public final boolean sampleIsAlreadyOnBookshelf;
        public final LibraryBookEntity bookItem;
        public final String message;
        public final boolean sample;

        public Response
                (boolean success, boolean sampleIsAlreadyOnBookshelf, LibraryBookEntity bookItem, String message, boolean sample) {
            super();
            this.success = success;
            this.sampleIsAlreadyOnBookshelf = sampleIsAlreadyOnBookshelf;
            this.bookItem = bookItem;
            this.message = message;
            this.sample = sample;
        }
    }
}
