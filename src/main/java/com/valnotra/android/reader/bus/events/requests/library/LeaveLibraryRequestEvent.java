/*
 * Request/response pair on BaseRequestEvent for leaving a library. The request carries the
 * LibraryEntity. The response has only success and a message plus the request timestamp, so,
 * unlike the join event, it returns no library.
 */
package com.valnotra.android.reader.bus.events.requests.library;

import com.valnotra.android.reader.bus.events.requests.BaseRequestEvent;
import com.valnotra.android.reader.model.response.library.LibraryEntity;
import com.valnotra.android.reader.utils.ValnotraUtils;

public class LeaveLibraryRequestEvent extends BaseRequestEvent {

    public LeaveLibraryRequestEvent(OnResendRequestListener onResendRequestListener) {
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

        public Response(Class<?> senderClass, boolean success, String message, long requestTimestamp) {
            super(senderClass, requestTimestamp);
            this.success = success;
            // message goes through getStringClone, as in the join response.
            this.message = ValnotraUtils.getStringClone(message);
        }
    }
}
