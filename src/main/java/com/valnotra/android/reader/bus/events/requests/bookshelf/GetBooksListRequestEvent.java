/*
 * Request/response pair for a paged, filtered book list query. The request carries search text,
 * facet tags and categories, a virtual bookshelf, page, page size, sort order and a timestamp ts.
 * The response echoes sender, page and ts alongside the result entities, the server date and a
 * message. ts lets a receiver match a response to the request it issued: checkTimeStamp compares
 * it exactly, so a stale response with a different ts can be told apart from the current one.
 */
package com.valnotra.android.reader.bus.events.requests.bookshelf;

import com.valnotra.android.reader.model.response.bookshelf.BookshelfEntity;
import com.valnotra.android.reader.model.response.bookshelf.BookshelfFacetsEntity;
import com.valnotra.android.reader.model.response.bookshelf.VirtualBookshelfEntity;
import com.valnotra.android.reader.utils.ValnotraUtils;

import java.util.ArrayList;

public class GetBooksListRequestEvent {

    public static class Request {

        /**
         * sender is the only non-final field, so it can be replaced after the request is built.
         */
        public Object sender;
        public final int page;
        public final int booksPerPage;
        public final String query;
        /**
         * Both lists are stored by reference, so later changes made by the caller show through in
         * the request.
         */
        public final ArrayList<BookshelfFacetsEntity.FacetTag> tags;
        public final ArrayList<BookshelfFacetsEntity.FacetCategory> categories;
        public final String sort;
        public final VirtualBookshelfEntity virtualBookshelf;
        public final long ts;

        public Request(Object sender, String query, ArrayList<BookshelfFacetsEntity.FacetTag> tags, ArrayList<BookshelfFacetsEntity.FacetCategory> categories,
                       VirtualBookshelfEntity virtualBookshelf, int page, int booksPerPage, String sort, long ts) {
            this.query = query;
            this.tags = tags;
            this.categories = categories;
            this.virtualBookshelf = virtualBookshelf;
            this.sender = sender;
            this.page = page;
            this.booksPerPage = booksPerPage;
            this.sort = ValnotraUtils.getStringClone(sort);
            this.ts = ts;
        }

        /**
         * Exact equality: with ts 1000, checkTimeStamp(1000) returns true and checkTimeStamp(1001)
         * returns false.
         */
        public boolean checkTimeStamp(long time) {
            return ts == time;
        }

    }

    public static class Response {

        public Object sender;
        public final boolean success;
        public final int page;
        public final BookshelfEntity[] entities;
        public final String serverDate;
        public final String message;
        public final long ts;


        public Response(Object sender, boolean success, int page, BookshelfEntity[] entities, String serverDate, String message, long ts) {
            this.sender = sender;
            this.success = success;
            this.page = page;
            this.entities = entities;
            this.serverDate = serverDate;
            this.message = message;
            this.ts = ts;
        }

    }
}
