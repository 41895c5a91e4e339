package com.valnotra.reader.data.remote;

/**
 * Makes the user agent fit an HTTP header: OkHttp refuses header values with characters outside
 * printable ASCII (a device model may hold some), so each such character becomes '?'.
 */
public final class UserAgentFormatter {
    private UserAgentFormatter() {
    }

    public static String format(String userAgent) {
        StringBuilder builder = new StringBuilder(userAgent.length());
        for (int i = 0; i < userAgent.length(); i++) {
            char c = userAgent.charAt(i);
            builder.append(c == '\t' || (c >= ' ' && c <= '~') ? c : '?');
        }
        return builder.toString();
    }
}
