/*
 * An event that holds a fresh String copy of the message; a null message throws
 * NullPointerException.
 */
package com.valnotra.android.reader.bus.events;

public class ShowMessageEvent
{
    public final String message;
    
    public ShowMessageEvent(String message)
    {
        this.message = new String(message);
    }
}
