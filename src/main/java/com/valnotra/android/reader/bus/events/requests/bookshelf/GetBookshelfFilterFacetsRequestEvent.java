/*
 * Request/response pair for loading bookshelf filter facets. The request names an integer
 * filterType, and the response echoes that same filterType with the facets, a success flag and a
 * message, so a receiver can tell which filter a result belongs to.
 */
package com.valnotra.android.reader.bus.events.requests.bookshelf;

import com.valnotra.android.reader.model.response.bookshelf.BookshelfFacetsEntity;
import com.valnotra.android.reader.utils.ValnotraUtils;

public class GetBookshelfFilterFacetsRequestEvent {

    public static class Request {

        public final int filterType;

        public Request(int filterType) {
            this.filterType = filterType;
        }
    }

    public static class Response {

        public final boolean success;
        public final BookshelfFacetsEntity facets;
        public final int filterType;
        public final String message;

        public Response(boolean success, BookshelfFacetsEntity facets, int filterType, String message) {
            this.success = success;
            this.facets = facets;
            this.filterType = filterType;
            this.message = ValnotraUtils.getStringClone(message);
        }
    }
}
