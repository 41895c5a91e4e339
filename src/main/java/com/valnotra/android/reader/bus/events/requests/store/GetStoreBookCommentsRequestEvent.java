/*
 * Fetches the comments for one store book. The Request names the book as a LibraryBookEntity. The
 * Response returns a BookCommentEntity array with success and a message. In the Response
 * constructor the comments array comes before success, so callers must keep that argument order.
 */
package com.valnotra.android.reader.bus.events.requests.store;

import com.valnotra.android.reader.bus.events.requests.BaseRequestEvent;
import com.valnotra.android.reader.model.response.library.BookCommentEntity;
import com.valnotra.android.reader.model.response.library.LibraryBookEntity;
import com.valnotra.android.reader.utils.ValnotraUtils;

public class GetStoreBookCommentsRequestEvent
        extends BaseRequestEvent {
    public GetStoreBookCommentsRequestEvent(OnResendRequestListener onResendRequestListener) {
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
        public final BookCommentEntity[] comments;
        public final boolean success;
        public final String message;

        public Response(Class<?> requester, BookCommentEntity[] comments, boolean success, String message, long timestamp) {
            super(requester, timestamp);
            // The array reference is kept as given, so later changes to that array by the sender
            // are visible here.
            this.comments = comments;
            this.success = success;
            this.message = ValnotraUtils.getStringClone(message);
        }
    }
}
