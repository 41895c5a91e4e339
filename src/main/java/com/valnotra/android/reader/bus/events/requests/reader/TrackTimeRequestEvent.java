/*
 * Carries a reading-time value for a book and brings back whether recording it worked. The
 * Response echoes cachedData, bookNumber and time from the request next to the success flag, so
 * the outcome can be matched without keeping the Request.
 */
package com.valnotra.android.reader.bus.events.requests.reader;

public class TrackTimeRequestEvent
        extends Object {
    public static class Request {
        public final boolean cachedData;
        public final int bookNumber;
        public final long time;

        public Request(boolean cachedData, int bookNumber, long time) {
            super();
            this.cachedData = cachedData;
            this.bookNumber = bookNumber;
            this.time = time;
        }
    }

    public static class Response {
        public final boolean cachedData;
        public final int bookNumber;
        public final boolean success;
        public final long time;

        public Response(boolean cachedData, int bookNumber, boolean success, long time) {
            super();
            this.cachedData = cachedData;
            this.bookNumber = bookNumber;
            this.success = success;
            this.time = time;
        }
    }
}
