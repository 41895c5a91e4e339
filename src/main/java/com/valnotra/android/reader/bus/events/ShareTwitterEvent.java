/*
 * Pairs a message with an image URL string. Both fields are private, fixed at construction, and
 * exposed only through the two getters.
 */
package com.valnotra.android.reader.bus.events;

public class ShareTwitterEvent
{
    private String message;
    private String bookImageURL;

    public ShareTwitterEvent(String message, String bookImageURL)
    {
        this.message = message;
        this.bookImageURL = bookImageURL;
    }

    public String getMessage()
    {
        return message;
    }

    public String getBookImageURL()
    {
        return bookImageURL;
    }
}
