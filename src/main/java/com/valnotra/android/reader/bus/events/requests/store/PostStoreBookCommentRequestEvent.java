/*
 * Posts a comment on a store book. The Request holds the book and the comment text. The Response
 * returns success, one BookCommentEntity and a message, and passes the requester and a timestamp
 * to BaseRequestEvent.Response.
 */
package com.valnotra.android.reader.bus.events.requests.store;

import com.valnotra.android.reader.bus.events.requests.BaseRequestEvent;
import com.valnotra.android.reader.model.response.library.BookCommentEntity;
import com.valnotra.android.reader.model.response.library.LibraryBookEntity;
import com.valnotra.android.reader.utils.ValnotraUtils;

public class PostStoreBookCommentRequestEvent
        extends BaseRequestEvent {
    public PostStoreBookCommentRequestEvent(OnResendRequestListener onResendRequestListener) {
        super(onResendRequestListener);
    }

    public static class Request
            extends BaseRequestEvent.Request {
        public final LibraryBookEntity book;
        public final String text;

        public Request(Class<?> requester, LibraryBookEntity book, String text) {
            super(requester);
            this.book = book;
            // The text is stored as returned by ValnotraUtils.getStringClone, while
            // Response.message below is kept exactly as passed, so the two strings are handled
            // differently.
            this.text = ValnotraUtils.getStringClone(text);
        }
    }

    public static class Response
            extends BaseRequestEvent.Response {
        public final boolean success;
        public final BookCommentEntity comment;
        public final String message;

        public Response
                (Class<?> requester, boolean success, BookCommentEntity comment, String message, long timestamp) {
            super(requester, timestamp);
            this.success = success;
            this.comment = comment;
            this.message = message;
        }
    }
}
