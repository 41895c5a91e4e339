/*
 * Bus event requesting a bookshelf reload; the no-argument form sets bookNumber to -1.
 */
package com.valnotra.android.reader.bus.events;

public class ReloadBookshelfEvent {

    int bookNumber;

    public ReloadBookshelfEvent() {
        bookNumber = -1;
    }

    public ReloadBookshelfEvent(int bookNumber) {
        this.bookNumber = bookNumber;
    }

    public int getBookNumber() {
        return bookNumber;
    }
}
