/*
 * Request/response pair with no base class for looking up one book by number. The response reports
 * success, the book entity and a message.
 */
package com.valnotra.android.reader.bus.events.requests.bookshelf;

import com.valnotra.android.reader.model.response.bookshelf.BookshelfEntity;
import com.valnotra.android.reader.utils.ValnotraUtils;

public class GetBookInfoRequestEvent {

    public static class Request {

        public final int bookNumber;

        public Request(int bookNumber) {
            this.bookNumber = bookNumber;
        }
    }

    public static class Response {

        public final boolean success;
        public final BookshelfEntity book;
        public final String message;

        public Response(boolean success, BookshelfEntity book, String message) {
            this.success = success;
            this.book = book;
            // The message goes through ValnotraUtils.getStringClone rather than direct assignment,
            // while book is kept by reference.
            this.message = ValnotraUtils.getStringClone(message);
        }
    }
}
