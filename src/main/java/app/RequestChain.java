/*
 * Passes an HTTP request onward and returns its response, or throws IOException.
 */
package app;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;

public interface RequestChain {
    Response proceed(Request request) throws IOException;
}
