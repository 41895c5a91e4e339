/*
 * Pairs a request that takes no arguments with a response that carries a single completion flag,
 * with no state shared between them.
 */
package com.valnotra.android.reader.bus.events.requests;

public class BookKeysCheckStatusRequestEvent {


    public static class Request{
        public Request() {
        }
    }

    public static class Response {

        public final boolean isCompleted;

        public Response(boolean isCompleted) {
            this.isCompleted = isCompleted;
        }

    }

}
