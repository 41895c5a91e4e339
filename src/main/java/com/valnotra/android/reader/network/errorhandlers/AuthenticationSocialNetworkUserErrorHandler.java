package com.valnotra.android.reader.network.errorhandlers;

import com.valnotra.android.reader.utils.ValnotraUtils;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;
import org.springframework.http.client.ClientHttpResponse;

/**
 * Records the status code of the latest social sign-in response and, for a refused one, the
 * server's error text and whether the e-mail or the birth date was refused, in static fields that
 * callers read after the request.
 */
public class AuthenticationSocialNetworkUserErrorHandler extends ValnoTraBaseRestErrorHandler {

    private static int responseCode;
    private static String responseError;
    private static boolean birthdateError;
    private static boolean emailError;

    private static Object syncObject = new Object();

    public static int getResponseCode() {
        return responseCode;
    }

    public static String getResponseError() {
        synchronized (syncObject) {
            return responseError;
        }
    }

    public static boolean isBirthdateError() {
        synchronized (syncObject) {
            return birthdateError;
        }
    }

    public static boolean isEmailError() {
        synchronized (syncObject) {
            return emailError;
        }
    }

    @Override
    public boolean hasError(ClientHttpResponse response) throws IOException {
        boolean isError = super.hasError(response);
        responseCode = response.getRawStatusCode();
        synchronized (syncObject) {
            responseError = null;
            birthdateError = false;
            emailError = false;
            if (isError) {
                try {
                    // e.g. {"email": ["can't be blank"]} or {"error": "..."}
                    JSONObject resultJson = new JSONObject(ValnotraUtils.convertStreamToString(response.getBody()));
                    birthdateError = resultJson.has("date_of_birth");
                    emailError = resultJson.has("email");
                    if (resultJson.has("error")) {
                        responseError = resultJson.getString("error");
                    } else if (emailError || birthdateError) {
                        String key = emailError ? "email" : "date_of_birth";
                        responseError = key + " " + resultJson.getJSONArray(key).getString(0);
                    }
                } catch (JSONException e) {
                    e.getMessage();
                }
            }
        }
        return isError;
    }

    @Override
    public void handleError(ClientHttpResponse response) throws IOException {
        // Disabled - errors codes and messages are handled by the callers.
    }
}
