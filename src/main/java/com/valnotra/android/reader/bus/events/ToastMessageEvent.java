/*
 * An event whose public, non-final message field holds whatever ValnotraUtils.getStringClone
 * returns for the argument.
 */
package com.valnotra.android.reader.bus.events;

import com.valnotra.android.reader.utils.ValnotraUtils;

public class ToastMessageEvent
{
    public String message;

    public ToastMessageEvent(String message)
    {
        this.message = ValnotraUtils.getStringClone(message);
    }
}
