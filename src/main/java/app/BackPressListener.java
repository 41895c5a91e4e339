/*
 * Callback with no arguments that handles a back press.
 */
package app;

public interface BackPressListener {
    void onBackPressed();
}
