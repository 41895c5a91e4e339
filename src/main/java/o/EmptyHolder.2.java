package o;

/**
 * Holds no state or behaviour and has only a no-argument constructor.
 */
class EmptyHolder {
    public EmptyHolder() {
    }
}
