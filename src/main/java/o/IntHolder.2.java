package o;

/**
 * Mutable int holder; value is public and starts at zero.
 */
public final class IntHolder {
    public int value;
}
