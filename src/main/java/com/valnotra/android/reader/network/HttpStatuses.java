/*
 * Maps five HTTP status codes, stored as strings, to short messages that are read through the
 * getters.
 */
package com.valnotra.android.reader.network;

public enum HttpStatuses {

    STATUS_401("Incorrect credentials", "401"),
    STATUS_405("Method not allowed", "405"),
    /**
     * Three codes share this message, so the message alone cannot identify the status.
     */
    STATUS_500("Internal server error", "500"),
    STATUS_502("Internal server error", "502"),
    STATUS_504("Internal server error", "504");

    private String message;
    private String code;

    HttpStatuses(String message, String code) {
        this.message = message;
        this.code = code;
    }

    public final String getMessage() {
        return message;
    }

    public final String getCode() {
        return code;
    }
}
