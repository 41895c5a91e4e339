/*
 * Error handler for Spring HTTP responses that keeps, in static fields shared by every instance,
 * the status of the last response it checked and, for a non-2xx response whose body is a JSON
 * object with an "error" key, that key's text. Callers read both through the static getters.
 * handleError is empty, so this handler raises no exception for a response that hasError flags.
 */
package com.valnotra.android.reader.network.errorhandlers;

import com.valnotra.android.reader.utils.ValnotraUtils;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;
import org.springframework.http.client.ClientHttpResponse;

public class TrackTimeErrorHandler extends ValnoTraBaseRestErrorHandler {

    private static final String TAG = TrackTimeErrorHandler.class.getSimpleName();

    private static int responseCode;
    private static String responseError;

    private static Object syncObject = new Object();

    public static int getResponseCode() {
        return responseCode;
    }

    public static String getResponseError() {
        synchronized (syncObject) {
            return responseError;
        }
    }

    @Override
    public boolean hasError(ClientHttpResponse response) throws IOException {
        boolean result = super.hasError(response);
        responseCode = response.getRawStatusCode();
        // Integer division keeps only the status class: 404 gives 4 and 201 gives 2.
        int responseType = responseCode / 100;
        if (responseType != 2) {
            String response_body = ValnotraUtils.convertStreamToString(response.getBody());
            synchronized (syncObject) {
                try {
                    JSONObject jObject = new JSONObject(response_body);

                    // A JSON body without "error", or a body that fails to parse, leaves
                    // responseError null.
                    if (jObject.has("error")) {
                        responseError = jObject.getString("error");
                    } else {
                        responseError = null;
                    }
                } catch (JSONException e) {
                    e.getMessage();
                    responseError = null;
                }
            }
        } else {
            responseError = null;
        }
        return result;
    }

    @Override
    public void handleError(ClientHttpResponse response) throws IOException {

    }
}
