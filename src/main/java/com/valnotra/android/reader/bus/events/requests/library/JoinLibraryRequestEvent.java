/*
 * Request/response pair on BaseRequestEvent for joining a library. The request carries the
 * LibraryEntity to join. The response returns success, a message and a LibraryEntity, plus the
 * request timestamp passed to the base response.
 */
package com.valnotra.android.reader.bus.events.requests.library;

import com.valnotra.android.reader.bus.events.requests.BaseRequestEvent;
import com.valnotra.android.reader.model.response.library.LibraryEntity;
import com.valnotra.android.reader.utils.ValnotraUtils;

public class JoinLibraryRequestEvent extends BaseRequestEvent {

    public JoinLibraryRequestEvent(OnResendRequestListener onResendRequestListener) {
        super(onResendRequestListener);
    }

    public static class Request extends BaseRequestEvent.Request {

        public final LibraryEntity library;

        public Request(Class<?> senderClass, LibraryEntity library) {
            super(senderClass);
            this.library = library;
        }
    }

    public static class Response extends BaseRequestEvent.Response {

        public final boolean success;
        public final String message;
        public final LibraryEntity library;

        public Response(Class<?> senderClass, boolean success, String message, LibraryEntity library,
                        long requestTimestamp) {
            super(senderClass, requestTimestamp);
            this.success = success;
            this.message = ValnotraUtils.getStringClone(message);
            // library is a separate constructor argument, so the response can carry a different
            // object from the one in the request; it is stored by reference.
            this.library = library;
        }
    }
}
