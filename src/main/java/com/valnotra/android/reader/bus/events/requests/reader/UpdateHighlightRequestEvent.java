/*
 * Pairs a request to update a highlight with the response sent back over the event bus. The
 * Request carries the sender, book number, PDF flag and highlight; the Response carries the
 * sender, column ID, book number, a success flag and a message, but not the updated highlight.
 */
package com.valnotra.android.reader.bus.events.requests.reader;

import com.valnotra.android.reader.book.main.CustomHighlight;
import com.valnotra.android.reader.utils.ValnotraUtils;

@SuppressWarnings("unused")
public class UpdateHighlightRequestEvent {

    public static class Request {
        final public Object sender;
        final public int bookNumber;
        final public boolean isPDF;
        final public CustomHighlight highlight;

        public Request(final Object sender, final int bookNumber, final boolean isPDF, final CustomHighlight highlight) {
            this.sender = sender;
            this.bookNumber = bookNumber;
            this.isPDF = isPDF;
            this.highlight = highlight;
        }

        @Override
        public String toString() {
            // Prints the note and text of the highlight after dereferencing it, so a null
            // highlight throws NullPointerException.
            return new String(
                    "UpdateHighlightRequestEvent: "
                            + "bookNumber: " + bookNumber
                            + ", col ID: " + highlight.colID
                            + ", isPDF: " + isPDF
                            + ", note: " + highlight.note
                            + ", text: " + highlight.text
            );
        }
    }

    public static class Response {
        final public Object sender;
        final public int colID;
        final public int bookNumber;
        final public boolean success;
        final public String message;

        /**
         * The message is stored through getStringClone; a receiver holds only colID and bookNumber
         * to find which highlight the answer refers to.
         */
        public Response(final Object sender, final int colID, final int bookNumber, final boolean success, String message) {
            this.sender = sender;
            this.colID = colID;
            this.success = success;
            this.message = ValnotraUtils.getStringClone(message);
            this.bookNumber = bookNumber;
        }
    }
}
