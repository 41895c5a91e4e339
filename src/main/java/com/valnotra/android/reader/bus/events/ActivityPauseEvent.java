/*
 * A bus event whose final sender field holds the Activity that posted it.
 */
package com.valnotra.android.reader.bus.events;

import android.app.Activity;

public class ActivityPauseEvent
{
    public final Activity sender;
    
    public ActivityPauseEvent(Activity sender)
    {
        this.sender = sender;
    }
}
