/*
 * Request/response pair on BaseRequestEvent for posting a comment on a library book. The request
 * carries the LibraryEntity, the LibraryBookEntity and the comment text. The response returns
 * success, a BookCommentEntity and a message, plus the request timestamp given to the base
 * response.
 */
package com.valnotra.android.reader.bus.events.requests.library;

import com.valnotra.android.reader.bus.events.requests.BaseRequestEvent;
import com.valnotra.android.reader.model.response.library.BookCommentEntity;
import com.valnotra.android.reader.model.response.library.LibraryBookEntity;
import com.valnotra.android.reader.model.response.library.LibraryEntity;
import com.valnotra.android.reader.utils.ValnotraUtils;

public class PostLibraryBookCommentRequestEvent extends BaseRequestEvent {

    public PostLibraryBookCommentRequestEvent(OnResendRequestListener onResendRequestListener) {
        super(onResendRequestListener);
    }

    public static class Request extends BaseRequestEvent.Request {

        public final LibraryEntity library;
        public final LibraryBookEntity book;
        public final String text;

        public Request(Class<?> senderClass, LibraryEntity library, LibraryBookEntity book, String text) {
            super(senderClass);
            this.library = library;
            this.book = book;
            // text passes through getStringClone, while library and book are kept by reference.
            this.text = ValnotraUtils.getStringClone(text);
        }
    }

    public static class Response extends BaseRequestEvent.Response {

        public final boolean success;
        public final BookCommentEntity comment;
        public final String message;


        public Response(Class<?> senderClass, boolean success, BookCommentEntity comment, String message, long requestTimestamp) {
            super(senderClass, requestTimestamp);
            this.success = success;
            this.comment = comment;
            // message is assigned directly here, not through getStringClone as the request's text
            // is.
            this.message = message;
        }
    }
}
