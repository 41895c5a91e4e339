/*
 * Static helper that form-encodes strings as UTF-8 for use in URLs.
 */
package com.valnotra.reader.data.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public final class UtilKt {

    /** URL-encodes the string as UTF-8 */
    public static final String encode(String s) throws UnsupportedEncodingException {
        // Form encoding turns a space into '+', not '%20', so "a b" becomes "a+b".
        return URLEncoder.encode(s, StandardCharsets.UTF_8.name());
    }
}
