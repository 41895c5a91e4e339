/*
 * Paged book list request keyed by an ids string instead of filters, with a response that echoes
 * sender and page next to the entities, a success flag and a message. Unlike
 * GetBooksListRequestEvent, it carries no timestamp to match against.
 */
package com.valnotra.android.reader.bus.events.requests.bookshelf;

import com.valnotra.android.reader.model.response.bookshelf.BookshelfEntity;
import com.valnotra.android.reader.utils.ValnotraUtils;

public class GetBooksListRequestEvent2 {

    public static class Request {

        public Object sender;
        public final int page;
        public final int booksPerPage;
        public final String ids;

        public Request(Object sender, int page, int booksPerPage, String ids) {
            this.sender = sender;
            this.page = page;
            this.booksPerPage = booksPerPage;
            // Only ids passes through getStringClone; sender is kept by reference and is not
            // final.
            this.ids = ValnotraUtils.getStringClone(ids);
        }
    }

    public static class Response {

        public Object sender;
        public final boolean success;
        public final int page;
        public final BookshelfEntity[] entities;
        public final String message;

        public Response(Object sender, boolean success, int page, BookshelfEntity[] entities, String message) {
            this.sender = sender;
            this.success = success;
            this.page = page;
            this.entities = entities;
            // message is assigned directly here, with no getStringClone call.
            this.message = message;
        }
    }
}
