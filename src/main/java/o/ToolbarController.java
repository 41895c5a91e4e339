/*
 * Extends TintContextWrapper with a single release method for implementers.
 */
package o;

public interface ToolbarController extends TintContextWrapper {
    void release();
}
