/*
 * Requests one page of store books, filtered and ordered by caller-chosen values. These are a
 * free-text query, a category, a language filter code, a paid filter code and an ordering scheme,
 * along with a page counter and a page size. The Response returns that page of books, a success
 * flag and the page counter, which lets a receiver tell which page arrived when several are
 * requested in turn. Every String field in both classes passes through
 * ValnotraUtils.getStringClone before it is stored.
 */
package com.valnotra.android.reader.bus.events.requests.store;

import com.valnotra.android.reader.bus.events.requests.BaseRequestEvent;
import com.valnotra.android.reader.model.response.library.LibraryBookEntity;
import com.valnotra.android.reader.utils.ValnotraUtils;

public class GetStoreContentRequestEvent
        extends BaseRequestEvent {
    public GetStoreContentRequestEvent(OnResendRequestListener onResendRequestListener) {
        super(onResendRequestListener);
    }

    public static class Request
            extends BaseRequestEvent.Request {
        public final String stringQuery;
        public final String choosenCategory;
        public final String languageFilterCode;
        public final String paidFilterCode;
        /**
         * pageCounter and booksPerPage are stored unchecked, so zero or negative values reach the
         * receiver as given.
         */
        public final int pageCounter;
        public final int booksPerPage;
        public final String orderingScheme;

        public Request
                (Class<?> requester, String stringQuery, String choosenCategory, String languageFilterCode,
                        String paidFilterCode, int pageCounter, int booksPerPage, String orderingScheme) {
            super(requester);
            this.stringQuery = ValnotraUtils.getStringClone(stringQuery);
            this.choosenCategory = ValnotraUtils.getStringClone(choosenCategory);
            this.languageFilterCode = ValnotraUtils.getStringClone(languageFilterCode);
            this.paidFilterCode = ValnotraUtils.getStringClone(paidFilterCode);
            this.pageCounter = pageCounter;
            this.booksPerPage = booksPerPage;
            this.orderingScheme = ValnotraUtils.getStringClone(orderingScheme);
        }
    }

    public static class Response
            extends BaseRequestEvent.Response {
        public final LibraryBookEntity[] storeBooks;
        public final boolean success;
        public final int pageCounter;
        public final String message;

        public Response
                (Class<?> requester, LibraryBookEntity[] booksList, boolean success, int pageCounter, String message, long timestamp) {
            super(requester, timestamp);
            // The constructor parameter booksList is stored under the name storeBooks. The array
            // reference is kept, not copied.
            this.storeBooks = booksList;
            this.success = success;
            this.pageCounter = pageCounter;
            this.message = ValnotraUtils.getStringClone(message);
        }
    }
}
