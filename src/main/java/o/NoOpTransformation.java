/*
 * One stateless instance serves every type argument through an unchecked cast. transform hands
 * back the same handle whatever the requested size, and nothing is added to the digest.
 */
package o;

import android.content.Context;

import java.security.MessageDigest;

// Transformation that returns the resource unchanged.
public final class NoOpTransformation<T>
implements ResourceTransformation<T> {
    private static final ResourceTransformation<?> INSTANCE = new NoOpTransformation();

    public static <T> NoOpTransformation<T> get() {
        // The cast holds for any T because the shared instance keeps no type-dependent state.
        return (NoOpTransformation) INSTANCE;
    }

    private NoOpTransformation() {
    }

    @Override
    public final ResourceHandle<T> transform(Context context, ResourceHandle<T> resource, int width, int height) {
        return resource;
    }

    /**
     * Writes no bytes, so this transformation contributes nothing to the digest.
     */
    @Override
    public final void updateDigest(MessageDigest messageDigest) {
    }
}
