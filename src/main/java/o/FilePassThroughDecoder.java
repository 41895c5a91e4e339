/*
 * Accepts any File without looking at it and returns it wrapped unchanged in an Rxml result, so a
 * File source passes straight through this decoder.
 */
package o;

import java.io.File;
import java.io.IOException;

public final class FilePassThroughDecoder implements onVisibilityChanged {
    @Override // o.onVisibilityChanged
    public final boolean accept(Object obj, hasDefaultId hasdefaultid) throws IOException {
        File file = (File) obj;
        return true;
    }

    @Override // o.onVisibilityChanged
    public final withModels getDefaultImpl(Object obj, int i, int i2, hasDefaultId hasdefaultid) throws IOException {
        File file = (File) obj;
        return new Rxml(file);
    }
}
