/*
 * A marker event with no fields; only its class identifies it.
 */
package com.valnotra.android.reader.bus.events;

public class IncorrectCredentialsEvent
{
    public IncorrectCredentialsEvent()
    {
    }
}
