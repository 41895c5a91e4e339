/*
 * Spring interceptor that stamps each outgoing request with a User-Agent naming the app version
 * and the device's Android release, model and CPU ABI. It then runs the request and hands back the
 * response.
 */
package com.valnotra.android.reader.network;

import android.os.Build;

import java.io.IOException;

import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpRequest;
import org.springframework.http.client.ClientHttpRequestExecution;
import org.springframework.http.client.ClientHttpRequestInterceptor;
import org.springframework.http.client.ClientHttpResponse;

public class ValnoTraRequestInterceptor implements ClientHttpRequestInterceptor {


    public static final String TAG = "ValnoTraRequestInterceptor";

    @Override
    public ClientHttpResponse intercept(HttpRequest request, byte[] body, ClientHttpRequestExecution execution) throws IOException {
        HttpHeaders httpHeaders = request.getHeaders();
        // set replaces any User-Agent already on the request. The app version is fixed text here
        // and is not read from the build.
        httpHeaders.set("User-Agent", String.format(
                "ValnoTra/%s (Android %s; %s; %s)",
                "2.22.0",
                Build.VERSION.RELEASE,
                Build.MODEL,
                Build.CPU_ABI));
        ClientHttpResponse response = execution.execute(request, body);
        // Reads the status so a failing response surfaces here
        response.getStatusCode();

        return response;
    }
}
