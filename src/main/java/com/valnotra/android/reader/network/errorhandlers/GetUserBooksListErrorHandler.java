/*
 * Stores the raw status and the Date header of a user-books-list response in static fields for
 * callers, without reading the body. hasError writes both under syncObject and returns the base
 * class result unchanged; handleError does nothing.
 */
package com.valnotra.android.reader.network.errorhandlers;

import java.io.IOException;

import org.springframework.http.client.ClientHttpResponse;

public class GetUserBooksListErrorHandler extends ValnoTraBaseRestErrorHandler {

    private static final String TAG = "GetUserBooksListErrorHandler";

    /**
     * First Date header value of the latest response, or null when the header is absent.
     */
    private static String dateHeader;
    private static int responseCode;
    private static String responseError;

    private static Object syncObject = new Object();

    public static int getResponseCode() {
        return responseCode;
    }

    public static String getResponseError() {
        String returnValue;
        synchronized (syncObject) {
            returnValue = responseError;
        }
        return returnValue;
    }

    public static String getDateHeader() {
        String returnValue;
        synchronized (syncObject) {
            returnValue = dateHeader;
        }
        return returnValue;
    }

    @Override
    public boolean hasError(ClientHttpResponse response) throws IOException {
        boolean isError = super.hasError(response);

        synchronized (syncObject) {
            responseCode = response.getRawStatusCode();
            // getFirst gives only the first value when the header repeats.
            dateHeader = response.getHeaders().getFirst("Date");
        }

        return isError;
    }

    @Override
    public void handleError(ClientHttpResponse response) throws IOException {
        // Disabled - errors codes and messages are handled by the callers.
    }

}
