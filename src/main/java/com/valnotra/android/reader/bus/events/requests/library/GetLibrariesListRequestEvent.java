/*
 * Request/response pair on BaseRequestEvent for listing libraries. The request holds only the
 * sender class, and the response returns a LibraryEntity array plus the request timestamp given to
 * the base response.
 */
package com.valnotra.android.reader.bus.events.requests.library;

import com.valnotra.android.reader.bus.events.requests.BaseRequestEvent;
import com.valnotra.android.reader.model.response.library.LibraryEntity;

public class GetLibrariesListRequestEvent extends BaseRequestEvent {

    public GetLibrariesListRequestEvent(OnResendRequestListener onResendRequestListener) {
        super(onResendRequestListener);
    }

    public static class Request extends BaseRequestEvent.Request {

        public Request(Class<?> senderClass) {
            super(senderClass);
        }
    }

    public static class Response extends BaseRequestEvent.Response {

        /**
         * Non-final and stored by reference; this response has no success or message field.
         */
        public LibraryEntity[] entities;

        public Response(Class<?> senderClass, LibraryEntity[] entities, long requestTimestamp) {
            super(senderClass, requestTimestamp);
            this.entities = entities;
        }
    }
}
