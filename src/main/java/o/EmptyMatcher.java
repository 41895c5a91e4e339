/*
 * Singleton setTrackResource that holds no keys: getDefaultImpl answers false for every key, and
 * each onTransact lookup throws IllegalStateException.
 */
package o;

public final class EmptyMatcher extends setTrackResource {
    public static final EmptyMatcher INSTANCE = new EmptyMatcher();

    @Override // o.setTrackResource
    public final boolean getDefaultImpl(ResourceKey<?> key) {
        return false;
    }

    private EmptyMatcher() {
        super(null);
    }

    @Override // o.setTrackResource
    public final <T> T onTransact(ResourceKey<T> key) {
        throw new IllegalStateException("".toString());
    }
}
