/*
 * Maps a TargetHolder to the simple class name of its target's runtime class.
 */
package app;

public final class SimpleClassNameMapper implements Mapper {
    @Override
    public final Object apply(Object obj) {
        return ((TargetHolder) obj).getTarget().getClass().getSimpleName();
    }
}
