/*
 * Request/response pair on BaseRequestEvent for one page of books in a library, filtered by query,
 * category and list and ordered by sort. The response returns a LibraryBookEntity array, a success
 * flag and a message, with the request timestamp passed to the base response. It does not echo the
 * page or the filters back.
 */
package com.valnotra.android.reader.bus.events.requests.library;

import com.valnotra.android.reader.bus.events.requests.BaseRequestEvent;
import com.valnotra.android.reader.model.response.library.LibraryBookEntity;
import com.valnotra.android.reader.model.response.library.LibraryEntity;
import com.valnotra.android.reader.utils.ValnotraUtils;

public class GetLibraryBooksRequestEvent extends BaseRequestEvent {

    public GetLibraryBooksRequestEvent(OnResendRequestListener onResendRequestListener) {
        super(onResendRequestListener);
    }

    public static class Request extends BaseRequestEvent.Request {

        public final LibraryEntity library;
        public final String query;
        public final String category;
        public final String list;
        public final int page;
        public final String sort;

        public Request(Class<?> senderClass, LibraryEntity library, String query, String category, String list, int page, String sort) {
            super(senderClass);
            this.library = library;
            // query, category, list and sort are stored as given, with no getStringClone call,
            // unlike message in the response.
            this.query = query;
            this.category = category;
            this.list = list;
            this.page = page;
            this.sort = sort;
        }
    }

    public static class Response extends BaseRequestEvent.Response {

        public final LibraryBookEntity[] books;
        public final boolean success;
        public final String message;

        public Response(Class<?> senderClass, LibraryBookEntity[] books, boolean success, String message, long requestTimestamp) {
            super(senderClass, requestTimestamp);
            this.books = books;
            this.success = success;
            this.message = ValnotraUtils.getStringClone(message);
        }
    }
}
