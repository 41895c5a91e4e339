/*
 * Request/response pair on BaseRequestEvent for books related to one library book. The request
 * holds whole LibraryEntity and LibraryBookEntity objects. The response returns the related books
 * as LibraryBookEntity, the same type as the request's book, with success and message, plus the
 * request timestamp given to the base response.
 */
package com.valnotra.android.reader.bus.events.requests.library;

import com.valnotra.android.reader.bus.events.requests.BaseRequestEvent;
import com.valnotra.android.reader.model.response.library.LibraryBookEntity;
import com.valnotra.android.reader.model.response.library.LibraryEntity;
import com.valnotra.android.reader.utils.ValnotraUtils;

public class GetLibraryRelatedBooksListRequestEvent extends BaseRequestEvent {

    public GetLibraryRelatedBooksListRequestEvent(OnResendRequestListener onResendRequestListener) {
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

        public final LibraryBookEntity[] relatedBooks;
        public final boolean success;
        public final String message;

        public Response(Class<?> senderClass, LibraryBookEntity[] relatedBooks, boolean success, String message, long requestTimestamp) {
            super(senderClass, requestTimestamp);
            this.relatedBooks = relatedBooks;
            this.success = success;
            // relatedBooks keeps the caller's array reference; only message passes through
            // getStringClone.
            this.message = ValnotraUtils.getStringClone(message);
        }
    }
}
