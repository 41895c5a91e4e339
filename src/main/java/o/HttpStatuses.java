/*
 * Holds one package-visible networkHandler field, which both constructors leave null.
 */
package o;

public final class HttpStatuses {
    NetworkRequestHandler1 networkHandler;

    private HttpStatuses() {
    }

    HttpStatuses(byte b) {
    }
}
