/*
 * Request/response pair on BaseRequestEvent for borrowing a book from a library. The request gives
 * the sender class, the library entity and a book id. The response carries success, a message and
 * the request timestamp handed to the base response.
 */
package com.valnotra.android.reader.bus.events.requests.library;

import com.valnotra.android.reader.bus.events.requests.BaseRequestEvent;
import com.valnotra.android.reader.model.response.library.LibraryEntity;

public class BorrowLibraryBookRequestEvent extends BaseRequestEvent {

    public BorrowLibraryBookRequestEvent(OnResendRequestListener onResendRequestListener) {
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
        public final String message;

        public Response(Class<?> senderClass, boolean success, String message, long requestTimestamp) {
            super(senderClass, requestTimestamp);
            this.success = success;
            // message is stored directly, without the getStringClone step used by most other
            // responses in this package.
            this.message = message;
        }
    }
}
