/*
 * Request/response pair on BaseRequestEvent for reading the comments on a book in a library. The
 * request passes whole LibraryEntity and LibraryBookEntity objects rather than ids. The response
 * returns a comment array with a success flag and a message, plus the request timestamp handed to
 * the base response.
 */
package com.valnotra.android.reader.bus.events.requests.library;

import com.valnotra.android.reader.bus.events.requests.BaseRequestEvent;
import com.valnotra.android.reader.model.response.library.BookCommentEntity;
import com.valnotra.android.reader.model.response.library.LibraryBookEntity;
import com.valnotra.android.reader.model.response.library.LibraryEntity;
import com.valnotra.android.reader.utils.ValnotraUtils;

public class GetLibraryBookCommentsRequestEvent extends BaseRequestEvent {

    public GetLibraryBookCommentsRequestEvent(OnResendRequestListener onResendRequestListener) {
        super(onResendRequestListener);
    }

    public static class Request extends BaseRequestEvent.Request {

        public final LibraryEntity library;
        public final LibraryBookEntity book;

        public Request(Class<?> senderClass, LibraryEntity library, LibraryBookEntity book) {
            super(senderClass);
            // Both entities are kept by reference, so changes made to them before the request is
            // handled show up in it.
            this.library = library;
            this.book = book;
        }
    }

    public static class Response extends BaseRequestEvent.Response {

        public final BookCommentEntity[] comments;
        public final boolean success;
        public final String message;

        public Response(Class<?> senderClass, BookCommentEntity[] comments, boolean success, String message, long requestTimestamp) {
            super(senderClass, requestTimestamp);
            this.comments = comments;
            this.success = success;
            // Only message goes through getStringClone; the comments array is kept by reference.
            this.message = ValnotraUtils.getStringClone(message);
        }
    }
}
