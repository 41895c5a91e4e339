/*
 * Immutable record of a key, an untyped payload and location, size and extra ints, read back
 * through getters.
 */
package o;

/**
 * Fields are set once in the constructor.
 */
public final class KeyInfo {
    private final int key;
    private final Object payload;
    private final int location;
    private final int size;
    private final int extra;

    public KeyInfo(int key, Object payload, int location, int size, int extra) {
        this.key = key;
        this.payload = payload;
        this.location = location;
        this.size = size;
        this.extra = extra;
    }

    public final int getKey() {
        return this.key;
    }

    /**
     * Returns the same reference the constructor got, so a mutable payload can still change after
     * construction.
     */
    public final Object getPayload() {
        return this.payload;
    }

    public final int getLocation() {
        return this.location;
    }

    public final int getSize() {
        return this.size;
    }
}
