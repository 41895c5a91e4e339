/*
 * Passes url to asInterface on a helper newly built from context on each call.
 */
package com.valnotra.android.reader.network;

import android.content.Context;

import o.CallbackWithHandler1;

public class WebLinkHandler {


    public static void openWebLink(Context context, String url) {
        new CallbackWithHandler1.RemoteActionCompatParcelizer(context).asInterface(url);
    }
}
