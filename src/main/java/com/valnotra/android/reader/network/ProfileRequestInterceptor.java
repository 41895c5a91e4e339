/*
 * Intercepts a Spring REST call, passes it down the chain, and copies the full response body into
 * a byte array before anyone else reads it. The response handed back is a wrapper: status, headers
 * and close go to the original response, while getBody serves the saved bytes.
 */
package com.valnotra.android.reader.network;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpRequest;
import org.springframework.http.HttpStatus;
import org.springframework.http.client.ClientHttpRequestExecution;
import org.springframework.http.client.ClientHttpRequestInterceptor;
import org.springframework.http.client.ClientHttpResponse;
import org.springframework.util.FileCopyUtils;

public class ProfileRequestInterceptor implements ClientHttpRequestInterceptor {
    public static final String TAG = "ProfileRequestInterceptor";

    @Override
    public ClientHttpResponse intercept(HttpRequest request, byte[] body, ClientHttpRequestExecution execution) throws IOException {
        final ClientHttpResponse response = execution.execute(request, body);

        response.getStatusCode();

        // Read through the whole response body. It is kept, so the code after this interceptor
        // reads the same body again.
        final byte[] content = FileCopyUtils.copyToByteArray(response.getBody());
        // Anonymous wrapper that shares the buffered content; closing it closes the original
        // response.
        return new ClientHttpResponse() {
            @Override
            public HttpStatus getStatusCode() throws IOException {
                return response.getStatusCode();
            }

            @Override
            public int getRawStatusCode() throws IOException {
                return response.getRawStatusCode();
            }

            @Override
            public String getStatusText() throws IOException {
                return response.getStatusText();
            }

            @Override
            public HttpHeaders getHeaders() {
                return response.getHeaders();
            }

            @Override
            public InputStream getBody() {
                // A fresh stream on every call, each starting at the first byte, so several
                // readers can consume the body; an empty body gives an empty stream.
                return new ByteArrayInputStream(content);
            }

            @Override
            public void close() {
                response.close();
            }
        };
    }
}
