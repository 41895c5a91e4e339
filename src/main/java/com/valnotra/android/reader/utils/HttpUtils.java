package com.valnotra.android.reader.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Network checks and the user-facing text of HTTP error codes. */
public final class HttpUtils {

    private HttpUtils() {
    }

    /** Whether the device has a connected network; false without a context. */
    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** The message shown for an HTTP status code such as "404". */
    public static String getHttpErrorMessage(String statusCode) {
        if ("401".equals(statusCode) || "403".equals(statusCode)) {
            return "You are not signed in or not allowed to do this";
        }
        if ("404".equals(statusCode)) {
            return "Not found";
        }
        if (statusCode != null && statusCode.startsWith("5")) {
            return "Server error, try again later please";
        }
        return "Error happened (HTTP " + statusCode + "), try again please";
    }
}
