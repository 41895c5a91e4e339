/*
 * Request/response pair on BaseRequestEvent that asks whether a book can be borrowed from a
 * library identified by its slug. The response echoes librarySlug and bookID beside canBorrow,
 * success and message, so the answer can be matched to the book that was checked.
 */
package com.valnotra.android.reader.bus.events.requests.library;

import com.valnotra.android.reader.bus.events.requests.BaseRequestEvent;
import com.valnotra.android.reader.utils.ValnotraUtils;

public class CheckCanBorrowBookRequestEvent extends BaseRequestEvent {

    public CheckCanBorrowBookRequestEvent(OnResendRequestListener onResendRequestListener) {
        super(onResendRequestListener);
    }

    public static class Request extends BaseRequestEvent.Request {

        public final String librarySlug;
        public final int bookID;

        public Request(Class<?> senderClass, String librarySlug, int bookID) {
            super(senderClass);
            // new String(librarySlug) builds a distinct String object and throws
            // NullPointerException when librarySlug is null, so a slug is required.
            this.librarySlug = new String(librarySlug);
            this.bookID = bookID;
        }
    }

    public static class Response extends BaseRequestEvent.Response {

        public final String librarySlug;
        public final int bookID;
        public final boolean canBorrow;
        public final boolean success;
        public final String message;

        public Response(Class<?> senderClass, boolean success, String librarySlug, int bookID, boolean canBorrow, String message, long requestTimestamp) {
            super(senderClass, requestTimestamp);
            // Same copy as in Request, so a null slug also throws NullPointerException here, even
            // when success is false.
            this.librarySlug = new String(librarySlug);
            this.bookID = bookID;
            this.canBorrow = canBorrow;
            this.success = success;
            this.message = ValnotraUtils.getStringClone(message);
        }
    }
}
