/*
 * Tests whether a model can be decoded, then decodes it at a given width and height.
 */
package o;

import java.io.IOException;

public interface onVisibilityChanged<T, Z> {
   boolean canDecode(T model, hasDefaultId id) throws IOException;

   withModels<Z> decode(T model, int width, int height, hasDefaultId id) throws IOException;
}
