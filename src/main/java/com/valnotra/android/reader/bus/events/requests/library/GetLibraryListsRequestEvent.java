/*
 * Request/response pair on BaseRequestEvent for the book lists of one library. It mirrors the
 * categories event: the LibraryEntity goes in the request, and a LibraryListEntity array, success
 * flag and message come back in the response. The request timestamp is passed to the base
 * response.
 */
package com.valnotra.android.reader.bus.events.requests.library;

import com.valnotra.android.reader.bus.events.requests.BaseRequestEvent;
import com.valnotra.android.reader.model.response.library.LibraryEntity;
import com.valnotra.android.reader.model.response.library.LibraryListEntity;
import com.valnotra.android.reader.utils.ValnotraUtils;

public class GetLibraryListsRequestEvent extends BaseRequestEvent {

    public GetLibraryListsRequestEvent(OnResendRequestListener onResendRequestListener) {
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

        public final LibraryListEntity[] lists;
        public final boolean success;
        public final String message;

        public Response(Class<?> senderClass, LibraryListEntity[] lists, boolean success, String message, long requestTimestamp) {
            super(senderClass, requestTimestamp);
            this.lists = lists;
            this.success = success;
            // lists is not checked, so a null array is stored unchanged; only message goes through
            // getStringClone.
            this.message = ValnotraUtils.getStringClone(message);
        }
    }
}
