/*
 * An empty marker class with no fields; only its type carries meaning.
 */
package com.valnotra.android.reader.bus.events;

public class OpenNotificationsSettingsEvent
{
}
