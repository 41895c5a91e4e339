/*
 * Turns a withModels of lambdainitViews0 into byte data by decoding a read-only view of a nested
 * buffer and wrapping the result in Rmenu.
 */
package o;

import java.nio.ByteBuffer;

public final class signOutAccount implements refreshSocialStatue<lambdainitViews0, byte[]> {
    @Override
    public final withModels<byte[]> asBinder(withModels<lambdainitViews0> models, hasDefaultId id) {
        // asReadOnlyBuffer shares content with the source but has its own position, so reading
        // here leaves the source untouched.
        ByteBuffer buffer = models.getDefaultImpl().onTransact.asBinder.AudioAttributesCompatParcelizer.getDefaultImpl().asReadOnlyBuffer();
        return new Rmenu(getHeaderBar.asBinder(buffer));
    }
}
