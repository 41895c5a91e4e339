package com.valnotra.android.reader.network.errorhandlers;

import org.springframework.web.client.DefaultResponseErrorHandler;

/**
 * Base of the app's REST error handlers: 4xx and 5xx responses are errors and, unless a subclass
 * handles them, end in Spring's HttpClientErrorException or HttpServerErrorException.
 */
public class ValnoTraBaseRestErrorHandler extends DefaultResponseErrorHandler {
}
