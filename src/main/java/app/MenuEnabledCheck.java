/*
 * Single-method contract: isEnabled reports a true or false state.
 */
package app;

public interface MenuEnabledCheck {
    boolean isEnabled();
}
