/*
 * Computes a float from a long value and a Flow.
 */
package o;

public interface ActionMenuItemViewActionMenuItemForwardingListener {
    float getDefaultImpl(long value, Flow flow);
}
