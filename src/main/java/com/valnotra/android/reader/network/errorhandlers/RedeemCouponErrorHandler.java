package com.valnotra.android.reader.network.errorhandlers;

import com.valnotra.android.reader.utils.ValnotraUtils;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;
import org.springframework.http.client.ClientHttpResponse;

/**
 * A refused coupon ends in a RestError that carries the server's "error" text (null when the body
 * has none), so the caller can show it; RestTemplate hands it on as the cause of its exception.
 */
public class RedeemCouponErrorHandler extends ValnoTraBaseRestErrorHandler {

    public static class RestError extends IOException {
        public RestError(String message) {
            super(message);
        }
    }

    @Override
    public void handleError(ClientHttpResponse response) throws IOException {
        String message = null;
        try {
            JSONObject body = new JSONObject(ValnotraUtils.convertStreamToString(response.getBody()));
            if (body.has("error")) {
                message = body.getString("error");
            }
        } catch (JSONException e) {
            e.getMessage();
        }
        throw new RestError(message);
    }
}
