package o;

/**
 * Immutable pair of ints, both fixed at construction.
 */
public final class getTitleOptionalHint {
    private final int first;
    private final int second;

    public getTitleOptionalHint(int first, int second) {
        this.first = first;
        this.second = second;
    }
}
