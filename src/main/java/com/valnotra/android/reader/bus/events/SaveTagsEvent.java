/*
 * An event holding one tags string, set in the constructor and read through getTags().
 */
package com.valnotra.android.reader.bus.events;

public class SaveTagsEvent
{
    private String tags;

    public SaveTagsEvent(String tags)
    {
        this.tags = tags;
    }

    public String getTags()
    {
        return tags;
    }

}
