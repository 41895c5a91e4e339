/*
 * Adds nothing to BaseAction and acts as a separate subtype with the same behavior.
 */
package app;

public class ExtendedAction extends BaseAction {
}
