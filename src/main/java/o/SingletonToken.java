/*
 * Holds the sole instance of a class with no state or behavior.
 */
package o;

public final class SingletonToken {
    public static final SingletonToken INSTANCE = new SingletonToken();

    private SingletonToken() {
    }
}
