package o;

public final class EmptyLongs {
    private static final long[] EMPTY;

    static {
        // Created only for its constructor's side effects
        new onPictureInPictureModeChanged(0);
        EMPTY = new long[0];
    }

    /**
     * Returns the same zero-length array every time. With no elements, it has nothing to change.
     */
    public static final long[] getEmpty() {
        return EMPTY;
    }
}
