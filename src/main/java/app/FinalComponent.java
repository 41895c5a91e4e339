/*
 * Adds nothing to BaseComponent except that the type is final and cannot be subclassed.
 */
package app;

public final class FinalComponent extends BaseComponent {
}
