package com.valnotra.android.reader.network;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import org.springframework.http.HttpRequest;
import org.springframework.http.client.ClientHttpRequestExecution;
import org.springframework.http.client.ClientHttpRequestInterceptor;
import org.springframework.http.client.ClientHttpResponse;

/**
 * Executes the request, then reads its whole body before handing the response on.
 */
public class ProfileRequestInterceptor implements ClientHttpRequestInterceptor {
    public static final String TAG = "ProfileRequestInterceptor";

    @Override
    public ClientHttpResponse intercept(HttpRequest request, byte[] body, ClientHttpRequestExecution execution) throws IOException {
        ClientHttpResponse response = execution.execute(request, body);

        response.getStatusCode();

        // Read through the whole response body.
        BufferedReader reader = new BufferedReader(new InputStreamReader(response.getBody()));
        // Lines are read and discarded, and the reader is then closed. Code after this interceptor
        // must not expect to read the body again.
        while (reader.readLine() != null) {
        }
        reader.close();
        return response;
    }
}
