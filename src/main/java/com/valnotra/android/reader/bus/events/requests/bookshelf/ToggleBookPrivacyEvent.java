/*
 * Request/response pair for setting a book public or private by its number. The response repeats
 * bookNumber and isPublic beside success and message, so the receiver can apply the outcome to the
 * right book without keeping the request.
 */
package com.valnotra.android.reader.bus.events.requests.bookshelf;

import com.valnotra.android.reader.utils.ValnotraUtils;

public class ToggleBookPrivacyEvent {
    public static class Request {
        public final int bookNumber;
        public final boolean isPublic;

        public Request(int bookNumber, boolean isPublic) {
            this.bookNumber = bookNumber;
            this.isPublic = isPublic;
        }
    }

    public static class Response {
        public final boolean success;
        public final int bookNumber;
        public final boolean isPublic;
        public final String message;

        public Response(boolean success, int bookNumber, boolean isPublic, String message) {
            this.success = success;
            this.bookNumber = bookNumber;
            this.isPublic = isPublic;
            this.message = ValnotraUtils.getStringClone(message);
        }
    }
}
