/*
 * An IOException that records the HTTP status code and appends it to the message, for example
 * "Http request failed, status code: 404".
 */
package o;

import java.io.IOException;

public final class HttpRequestException extends IOException {
  private final int statusCode;

  public HttpRequestException(final int statusCode) {
    this("Http request failed", statusCode);
  }

  public HttpRequestException(final String message, final int statusCode) {
    this(message, statusCode, null);
  }

  public HttpRequestException(final String message, final int statusCode, final Throwable cause) {
    super(message + ", status code: " + statusCode, cause);
    this.statusCode = statusCode;
  }

}
