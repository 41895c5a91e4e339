/*
 * Sends a new reading position for a book and receives a success flag with bookNumber echoed back.
 * The position is given as a chapter index plus two doubles, one for the page position in the book
 * and one for the percentage. Neither class checks ranges, and each value is stored as passed.
 */
package com.valnotra.android.reader.bus.events.requests.reader;

public class UpdateBookReadingPositionEvent
        extends Object {
    public static class Request {
        public final int bookNumber;
        public final int chapterIndex;
        public final double pagePositionInBook;
        public final double percentage;

        public Request(int bookNumber, int chapterIndex, double pagePositionInBook, double percentage) {
            super();
            this.bookNumber = bookNumber;
            this.chapterIndex = chapterIndex;
            this.pagePositionInBook = pagePositionInBook;
            this.percentage = percentage;
        }
    }

    public static class Response {
        public final boolean success;
        public final int bookNumber;

        public Response(boolean success, int bookNumber) {
            super();
            this.success = success;
            this.bookNumber = bookNumber;
        }
    }
}
