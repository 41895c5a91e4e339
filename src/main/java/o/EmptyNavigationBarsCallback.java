/*
 * Implements navigationBars.asInterface without declaring any members of its own.
 */
package o;

public final class EmptyNavigationBarsCallback implements navigationBars.asInterface {
}
