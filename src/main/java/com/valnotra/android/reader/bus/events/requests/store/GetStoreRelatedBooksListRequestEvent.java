/*
 * Asks for books related to one store book, given as a LibraryBookEntity, and returns them as a
 * LibraryBookEntity array with success and a message. The Request hands its requester to the
 * BaseRequestEvent types. The Response hands over its requester and a timestamp. The event itself
 * is built with an OnResendRequestListener.
 */
package com.valnotra.android.reader.bus.events.requests.store;

import com.valnotra.android.reader.bus.events.requests.BaseRequestEvent;
import com.valnotra.android.reader.model.response.library.LibraryBookEntity;
import com.valnotra.android.reader.utils.ValnotraUtils;

public class GetStoreRelatedBooksListRequestEvent
        extends BaseRequestEvent {
    public GetStoreRelatedBooksListRequestEvent(OnResendRequestListener onResendRequestListener) {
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
        public final LibraryBookEntity[] relatedBooks;
        public final boolean success;
        public final String message;

        public Response
                (Class<?> requester, LibraryBookEntity[] relatedBooks, boolean success, String message, long timestamp) {
            super(requester, timestamp);
            this.relatedBooks = relatedBooks;
            this.success = success;
            // The message is stored as returned by ValnotraUtils.getStringClone.
            this.message = ValnotraUtils.getStringClone(message);
        }
    }
}
