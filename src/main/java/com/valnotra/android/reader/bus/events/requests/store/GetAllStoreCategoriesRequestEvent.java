/*
 * Asks for the full list of store categories. The Request carries nothing beyond the requester
 * class handed to BaseRequestEvent.Request. The Response returns the categories array with a
 * success flag and a message, plus the requester and a timestamp for the base type.
 */
package com.valnotra.android.reader.bus.events.requests.store;

import com.valnotra.android.reader.bus.events.requests.BaseRequestEvent;
import com.valnotra.android.reader.model.response.library.BookCategoryEntity;
import com.valnotra.android.reader.utils.ValnotraUtils;

public class GetAllStoreCategoriesRequestEvent
        extends BaseRequestEvent {
    public GetAllStoreCategoriesRequestEvent(OnResendRequestListener onResendRequestListener) {
        super(onResendRequestListener);
    }

    public static class Request
            extends BaseRequestEvent.Request {
        public Request(Class<?> requester) {
            super(requester);
        }
    }

    public static class Response
            extends BaseRequestEvent.Response {
        public final BookCategoryEntity[] categories;
        public final boolean success;
        public final String message;

        public Response(Class<?> requester, boolean success, BookCategoryEntity[] categories, String message, long timestamp) {
            super(requester, timestamp);
            // The array reference is stored directly, so later changes the sender makes to that
            // array show through this field.
            this.categories = categories;
            this.success = success;
            // The message is stored as returned by ValnotraUtils.getStringClone, not as the raw
            // argument.
            this.message = ValnotraUtils.getStringClone(message);
        }
    }
}
