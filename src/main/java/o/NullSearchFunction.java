/*
 * Fallback copier that ignores the given throwable and returns null; one shared instance is
 * exposed as getDefaultImpl.
 */
package o;

// Always yields no copy.
final class NullSearchFunction implements getOnPerformSearch {
    public static final NullSearchFunction getDefaultImpl = new NullSearchFunction();

    @Override
    public final Object invoke(Object obj) {
        Throwable th = (Throwable) obj;
        return null;
    }
}
