/*
 * Request/response pair on BaseRequestEvent for the book categories of one library. The request
 * carries the sender class and the LibraryEntity. The response returns a BookCategoryEntity array,
 * a success flag and a message, with the request timestamp passed to the base response.
 */
package com.valnotra.android.reader.bus.events.requests.library;

import com.valnotra.android.reader.bus.events.requests.BaseRequestEvent;
import com.valnotra.android.reader.model.response.library.BookCategoryEntity;
import com.valnotra.android.reader.model.response.library.LibraryEntity;
import com.valnotra.android.reader.utils.ValnotraUtils;

public class GetLibraryCategoriesRequestEvent extends BaseRequestEvent {

    public GetLibraryCategoriesRequestEvent(OnResendRequestListener onResendRequestListener) {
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

        public final BookCategoryEntity[] categories;
        public final boolean success;
        public final String message;

        public Response(Class<?> senderClass, BookCategoryEntity[] categories, boolean success, String message, long requestTimestamp) {
            super(senderClass, requestTimestamp);
            this.categories = categories;
            this.success = success;
            // The constructor does not check categories, so a null array is stored as is; only
            // message passes through getStringClone.
            this.message = ValnotraUtils.getStringClone(message);
        }
    }
}
