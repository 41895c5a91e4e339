package com.valnotra.android.reader.bus.events.requests;

/**
 * Carries no data; subscribers react to the event type alone.
 */
public class QuitAppEvent
{
    public QuitAppEvent()
    {
    }
}
