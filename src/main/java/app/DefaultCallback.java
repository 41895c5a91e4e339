/*
 * Implements Callback without declaring any members of its own.
 */
package app;

final class DefaultCallback implements Callback {
}
