/*
 * Scope that can also collect from a Flow, taking a value and returning an object.
 */
package app;

public interface FlowScope extends Scope {
    Object collectFrom(Flow flow, Object value);
}
