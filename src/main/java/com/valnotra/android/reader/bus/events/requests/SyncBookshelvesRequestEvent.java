/*
 * Request/response pair on top of BaseRequestEvent for syncing bookshelves. The request carries
 * only the sender class, and the response returns a list of virtual bookshelves plus the request
 * timestamp given to the base response.
 */
package com.valnotra.android.reader.bus.events.requests;

import com.valnotra.android.reader.model.response.bookshelf.VirtualBookshelfEntity;

import java.util.List;

public class SyncBookshelvesRequestEvent extends BaseRequestEvent {

    public SyncBookshelvesRequestEvent(OnResendRequestListener onResendRequestListener) {
        super(onResendRequestListener);
    }

    public static class Request extends BaseRequestEvent.Request {
        public Request(Class<?> senderClass) {
            super(senderClass);
        }
    }

    public static class Response extends BaseRequestEvent.Response {

        /**
         * Stored by reference and not final, so it can be replaced after construction.
         */
        public List<VirtualBookshelfEntity> bookshelves;

        public Response(Class<?> senderClass, List<VirtualBookshelfEntity> bookshelves, long requestTimestamp) {
            super(senderClass, requestTimestamp);
            this.bookshelves = bookshelves;
        }

    }

}
