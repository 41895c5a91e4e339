/*
 * Single-method callback that turns an Input into an Outcome.
 */
package app;

public interface InputHandler
{
    Outcome handle(final Input input);
}
