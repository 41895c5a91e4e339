/*
 * Subclass of setFiltersAction that adds nothing beyond a no-argument constructor.
 */
package o;

class ClickListenerBase extends setFiltersAction {
    public ClickListenerBase() {
    }
}
