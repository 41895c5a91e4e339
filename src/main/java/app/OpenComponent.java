/*
 * Non-final subclass of BaseComponent that adds no members of its own.
 */
package app;

public class OpenComponent extends BaseComponent {
}
