/*
 * Callback taking a load request and a boolean flag to act on.
 */
package o;

public interface LoadingHandler {
    void handle(LoadRequest request, boolean flag);
}
