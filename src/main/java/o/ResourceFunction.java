/*
 * Function that ignores its input and always returns the stored resource id as a boxed Integer.
 */
package o;

public final class ResourceFunction implements getFirstInstalledVersion {
    public final int resourceId;

    public ResourceFunction(int resourceId) {
        this.resourceId = resourceId;
    }

    @Override
    public final Object apply(Object input) {
        int resourceId = this.resourceId;
        return Integer.valueOf(resourceId);
    }
}
