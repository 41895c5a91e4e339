/*
 * Extends isGradient with three fixed type arguments and adds one method taking a long.
 */
package o;

public interface DecorWindowInsets extends isGradient<WindowInsetsAnimationCompat, WindowCompatApi35Impl, getInsetsController> {
    void asInterface(long j);
}
