/*
 * Callbacks with no arguments, one for a stub hiding and one for a stub showing.
 */
package app;

public interface StubVisibilityListener {
    void onStubHide();

    void onStubShow();
}
