/*
 * Keeps the outcome of a reading-position request for callers: the raw status goes into a static
 * field. For any status other than 200 OK, the body is parsed as JSON to pull out its "error"
 * string. The message is null on a 200, when the JSON has no "error" key, or when the body cannot
 * be parsed. The base class boolean is returned as is; handleError is a no-op.
 */
package com.valnotra.android.reader.network.errorhandlers;

import com.valnotra.android.reader.utils.ValnotraUtils;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;
import org.springframework.http.HttpStatus;
import org.springframework.http.client.ClientHttpResponse;

public class GetBookReadingPositionErrorHandler extends ValnoTraBaseRestErrorHandler {

    private static final String TAG = "GetBookReadingPositionErrorHandler";

    private static int responseCode;
    private static String responseError;

    private static Object syncObject = new Object();

    public static int getResponseCode() {
        return responseCode;
    }

    /**
     * Reads the message under syncObject, the lock the parser in hasError holds while writing it.
     */
    public static String getResponseError() {
        String returnValue;
        synchronized (syncObject) {
            returnValue = responseError;
        }
        return returnValue;
    }


    @Override
    public boolean hasError(ClientHttpResponse response) throws IOException {
        boolean isError = super.hasError(response);

        responseCode = response.getRawStatusCode();
        if (HttpStatus.OK.value() != response.getRawStatusCode()) {
            String jsonError = ValnotraUtils.convertStreamToString(response.getBody());
            synchronized (syncObject) {
                try {
                    JSONObject resultJson = new JSONObject(jsonError);
                    if (resultJson.has("error")) {
                        responseError = resultJson.getString("error");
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

        return isError;
    }

    @Override
    public void handleError(ClientHttpResponse response) throws IOException {
        // Disabled - errors codes and messages are handled by the callers.
    }

}
